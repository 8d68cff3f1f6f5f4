/*
 * Runs one ad request as an AsyncCommand. performWork fetches the container's URL and, only on a
 * 200 answer, creates the inherited result. AnswerParser then fills that result's slots section
 * and passes each slot to the receiver along with the container. The nested HttpRequest does the
 * blocking GET, and Stats uses it too.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.SlotReceiver;
import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.core.models.Banner;
import ru.pelraro.android.mytarget.core.parsers.AnswerParser;

// Requests the ad answer of its container and parses it into a new banner, the result (null when
// the request fails).
public class AdRequestCommand extends AsyncCommand<Banner> {
	protected final AdService container;
	// Gets each slot the parser adds.
	protected final SlotReceiver receiver;

	public AdRequestCommand(AdService container, SlotReceiver receiver, Context context) {
		super(context);
		this.container = container;
		this.receiver = receiver;
	}

	@Override
	protected void performWork() {
		HttpRequest request = new HttpRequest();
		request.send(container.getUrl());
		if (request.answered) {
			// The banner exists before parsing, so an answer that is not JSON still yields an
			// empty banner, not null.
			result = new Banner();
			AnswerParser.parse(request.answer, result, receiver, container, context);
		}
	}

	// One GET request: answered tells whether it was answered with 200, answer holds that answer.
	public static final class HttpRequest {
		public boolean answered;
		public String answer;

		public void send(String url) {
			// Both fields are reset first, so a reused request never keeps an earlier answer after
			// a failure.
			answered = false;
			answer = null;
			HttpURLConnection conn = null;
			try {
				Tracer.d("send request: " + url);
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setReadTimeout(20000);
				conn.setConnectTimeout(20000);
				conn.setRequestProperty("connection", "close");
				// Any other status, other 2xx codes included, leaves answered false and the body
				// unread.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;)
						out.write(buf, 0, n);
					answer = out.toString("UTF-8");
					answered = true;
				}
			} catch (Exception x) {
				// Failures, timeouts after 20 seconds among them, are only logged and leave
				// answered false.
				Tracer.d("Error: " + x.getMessage());
			} finally {
				if (conn != null)
					conn.disconnect();
			}
		}
	}
}
