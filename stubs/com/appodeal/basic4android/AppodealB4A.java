// Stand-in for the Appodeal ad service's B4A library: records what the app asks for and shows no ad.
package com.appodeal.basic4android;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class AppodealB4A {
	public static final int INTERSTITIAL = 1, SKIPPABLE_VIDEO = 2, NON_SKIPPABLE_VIDEO = 4;
	/** The ad types initialised, as bits. */
	public static int initialized;
	/** Each ad type shown, in order. */
	public static final ArrayList<Integer> shown = new ArrayList<Integer>();

	/** The stand-in needs no confirmation of ad types. */
	public static void confirm(int adTypes) {
	}

	public static void initialize(BA ba, String appKey, int adTypes) {
		initialized |= adTypes;
	}

	/** An initialised type counts as loaded. */
	public static boolean isLoaded(BA ba, int adType) {
		return (initialized & adType) == adType;
	}

	public static void show(BA ba, int adType) {
		shown.add(adType);
		BA.Log("ad stand-in: show " + adType);
	}
}
