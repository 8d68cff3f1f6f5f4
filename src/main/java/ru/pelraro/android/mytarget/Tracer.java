/*
 * Writes debug messages to the Android log under the tag mytarget.
 */
package ru.pelraro.android.mytarget;

import android.util.Log;

// Debug log of the ad commands.
public final class Tracer {
	public static void d(String message) {
		Log.d("mytarget", message);
	}
}
