/*
 * Provides the class with one method, which returns a new empty SparseArray on every call.
 */
package android.app.wallpaper;

import android.util.SparseArray;

/** Robolectric 4.18.1's WallpaperManager shadow names this API-36 class, which android-all 15 lacks. */
public class WallpaperDescription {
	public SparseArray<?> getCropHints() {
		return new SparseArray<Object>();
	}
}
