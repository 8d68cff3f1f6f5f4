/*
 * Resolves a video URL to a local file path, taken from the video cache or, on a miss, by
 * downloading the file into that cache. The path becomes the command's result. It stays null when
 * the request fails, the status is not 200, or no cache is available.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.utils.VideoCache;

public final class VideoLoadCommand extends AsyncCommand<String> {

	private String url;
	
	public VideoLoadCommand(String url, Context context) {
		super(context);
		this.url = url;
	}


	@Override
	protected final void performWork() {
		
		VideoCache vc = VideoCache.get(context);
		
		if (vc != null)
			result = vc.getPath(url);
		
		if (result == null) {
			HttpURLConnection conn = null;
			try {
				Tracer.d("send video request: " + url);
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setReadTimeout(20000);
				conn.setConnectTimeout(20000);
				conn.setInstanceFollowRedirects(true);
				conn.setRequestProperty("connection", "close");
				
				conn.connect();
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					
					if (vc != null) {
						// The path comes only from the file the cache writes, so a null return
						// from put leaves result null.
						File f = vc.put(is, url);
						if (f != null) {
							result = f.getAbsolutePath();
						}
					}
				}
				conn.disconnect();
				
			} catch (Throwable t) {
				Tracer.d("Error: " + t.getMessage());
				
				if (conn != null)
					conn.disconnect();
			}
		}
	}
	
}
