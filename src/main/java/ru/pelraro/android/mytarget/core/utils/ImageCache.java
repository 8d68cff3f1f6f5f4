/*
 * Stores and looks up files by URL, so the same URL always maps to the same file and no index is
 * kept. get makes the folder on each call. getBitmap decodes from disk every time, and put copies
 * a stream in through save. The package-level dir, file and save helpers are shared with
 * VideoCache.
 */
package ru.pelraro.android.mytarget.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import ru.pelraro.android.mytarget.Tracer;

// Image cache: one file per URL (named by the URL's MD5) in <files dir>/mytarget/images.
public final class ImageCache {
	private final File dir;

	private ImageCache(File dir) {
		this.dir = dir;
	}

	// Null when the folder cannot be made.
	public static ImageCache get(Context context) {
		File dir = dir(context, "images");
		return dir == null ? null : new ImageCache(dir);
	}

	// The cached bitmap of the URL, or null.
	public Bitmap getBitmap(String url) {
		File f = file(dir, url);
		return f.isFile() ? BitmapFactory.decodeFile(f.getAbsolutePath()) : null;
	}

	// Stores the stream as the file of the URL; null on failure.
	public File put(InputStream in, String url) {
		return save(in, file(dir, url));
	}

	static File dir(Context context, String name) {
		File dir = new File(context.getFilesDir(), "mytarget/" + name);
		// isDirectory is tested first because mkdirs returns false for a folder that already
		// exists.
		return dir.isDirectory() || dir.mkdirs() ? dir : null;
	}

	static File file(File dir, String url) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			// %032x keeps the leading zeros that BigInteger drops, so every name has 32 hex
			// digits.
			return new File(dir, String.format("%032x", new BigInteger(1, md5)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// Written to a temporary file first, so a broken download never looks cached.
	static File save(InputStream in, File f) {
		File tmp = null;
		try {
			// The temp file sits in the target folder, so renameTo stays within one file system.
			tmp = File.createTempFile("load", null, f.getParentFile());
			OutputStream out = new FileOutputStream(tmp);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
			} finally {
				out.close();
				// The caller's stream is closed here too, even when reading fails.
				in.close();
			}
			if (tmp.renameTo(f))
				return f;
		} catch (Exception e) {
			Tracer.d("cache error: " + e.getMessage());
		}
		// Reached on an exception or a failed rename; the partial temp file is removed.
		if (tmp != null)
			tmp.delete();
		return null;
	}
}
