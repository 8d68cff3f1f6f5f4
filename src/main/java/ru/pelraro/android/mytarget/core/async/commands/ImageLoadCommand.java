/*
 * Fills in the bitmap of a given ImageData, first from the image cache and otherwise by
 * downloading the URL into that cache and decoding the saved file. It runs as an AsyncCommand, so
 * the callback receives the same ImageData object, updated in place.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.utils.ImageCache;
import ru.pelraro.android.mytarget.nativeads.models.ImageData;

public final class ImageLoadCommand extends AsyncCommand<ImageData> {

	public ImageLoadCommand(ImageData img, Context context) {
		super(context);
		this.result = img;
	}


	@Override
	protected final void performWork() {
		// The cache lookup is tried only when no bitmap is set yet. The network is tried only
		// if that still finds nothing.
		if (result.getBitmap() == null) {
			ImageCache cache = ImageCache.get(context);
			if (cache != null) {
				Bitmap bm = cache.getBitmap(result.getUrl());
				if (bm != null) {
					result.setBitmap(bm);
					// Sizes are set only where they are still 0, so preset values win. With width
					// 300, height 0 and a 600x400 bitmap, width stays 300 and height becomes 400.
					if (result.getHeight() == 0)
						result.setHeight(bm.getHeight());
					if (result.getWidth() == 0)
						result.setWidth(bm.getWidth());
				}
			}
		}
		
		if (result.getBitmap() == null) {
			HttpURLConnection conn = null;
			try {
				Tracer.d("send image request: " + result.getUrl());
				conn = (HttpURLConnection) new URL(result.getUrl()).openConnection();
				// Both timeouts are 20 seconds; redirects are followed and the connection is asked
				// to close after the reply.
				conn.setReadTimeout(20000);
				conn.setConnectTimeout(20000);
				conn.setInstanceFollowRedirects(true);
				conn.setRequestProperty("connection", "close");
				
				conn.connect();
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					// The body is written to the cache first and the bitmap is decoded from the
					// stored file. Any other status code leaves the bitmap null.
					File f = ImageCache.get(context).put(is, result.getUrl());
					if (f != null) {
						Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath());
						if (bm != null) {
							result.setBitmap(bm);
							if (result.getHeight() == 0)
								result.setHeight(bm.getHeight());
							if (result.getWidth() == 0)
								result.setWidth(bm.getWidth());
						}
					}
				}
				conn.disconnect();
				
			} catch (Throwable t) {
				// Any failure is only logged. The command still completes, and the callback gets
				// the ImageData without a bitmap.
				Tracer.d("Error: " + t.getMessage());
				
				if (conn != null)
					conn.disconnect();
			}
		}
	}
	
}
