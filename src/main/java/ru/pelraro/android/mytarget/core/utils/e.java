package ru.pelraro.android.mytarget.core.utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

// Video cache: one file per URL, as in d, in <files dir>/mytarget/videos.
public final class e {
	private final File dir;

	private e(File dir) {
		this.dir = dir;
	}

	// Null when the folder cannot be made.
	public static e a(Context context) {
		File dir = d.dir(context, "videos");
		return dir == null ? null : new e(dir);
	}

	// The local path of the URL's video, or null when it is not cached.
	public String a(String url) {
		File f = d.file(dir, url);
		return f.isFile() ? f.getAbsolutePath() : null;
	}

	// Stores the stream as the file of the URL; null on failure.
	public File a(InputStream in, String url) {
		return d.save(in, d.file(dir, url));
	}
}
