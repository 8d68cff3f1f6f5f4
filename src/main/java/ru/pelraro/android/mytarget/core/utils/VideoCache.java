/*
 * Reuses ImageCache's package helpers for the folder, the MD5 file name and the temp-then-rename
 * save. getPath only checks that the file exists and returns its absolute path instead of decoding
 * it.
 */
package ru.pelraro.android.mytarget.core.utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

// Video cache: one file per URL, as in ImageCache, in <files dir>/mytarget/videos.
public final class VideoCache {
	private final File dir;

	private VideoCache(File dir) {
		this.dir = dir;
	}

	// Null when the folder cannot be made.
	public static VideoCache get(Context context) {
		File dir = ImageCache.dir(context, "videos");
		return dir == null ? null : new VideoCache(dir);
	}

	// The local path of the URL's video, or null when it is not cached.
	public String getPath(String url) {
		// Names follow ImageCache's scheme but live in the videos folder, so the two caches never
		// collide.
		File f = ImageCache.file(dir, url);
		return f.isFile() ? f.getAbsolutePath() : null;
	}

	// Stores the stream as the file of the URL; null on failure.
	public File put(InputStream in, String url) {
		return ImageCache.save(in, ImageCache.file(dir, url));
	}
}
