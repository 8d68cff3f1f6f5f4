package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.models.b;

// Requests the ad answer of its container and parses it into a new banner, the result (null when
// the request fails).
public class c extends AsyncCommand<b> {
	protected final ru.pelraro.android.mytarget.core.models.c d;
	// Gets each slot the parser adds.
	protected final ru.pelraro.android.mytarget.core.a_2 e;

	public c(ru.pelraro.android.mytarget.core.models.c container, ru.pelraro.android.mytarget.core.a_2 receiver, Context context) {
		super(context);
		d = container;
		e = receiver;
	}

	@Override
	protected void performWork() {
		a_2 request = new a_2();
		request.a(d.a());
		if (request.a) {
			result = new b();
			ru.pelraro.android.mytarget.core.parsers.b.a(request.c, result, e, d, context);
		}
	}

	// One GET request: a tells whether it was answered with 200, c holds that answer.
	public static final class a_2 {
		public boolean a;
		public String c;

		public void a(String url) {
			a = false;
			c = null;
			HttpURLConnection conn = null;
			try {
				Tracer.d("send request: " + url);
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setReadTimeout(20000);
				conn.setConnectTimeout(20000);
				conn.setRequestProperty("connection", "close");
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;)
						out.write(buf, 0, n);
					c = out.toString("UTF-8");
					a = true;
				}
			} catch (Exception x) {
				Tracer.d("Error: " + x.getMessage());
			} finally {
				if (conn != null)
					conn.disconnect();
			}
		}
	}
}
