/*
 * Fires one stat request through HttpRequest and discards its answer, so a failed send leaves
 * nothing but HttpRequest's own log line.
 */
package ru.pelraro.android.mytarget.core.async;

import android.content.Context;

import ru.pelraro.android.mytarget.core.async.commands.AdRequestCommand;

// Stats: sends the event by adding "event=<name>" to the stat URL's query, on the calling (queue)
// thread; a service without a stat URL sends none.
public final class Stats {
	public static void send(String statUrl, String event, Context context) {
		// '&' is used when the URL already has a query, e.g. s?a=1 with event show gives
		// s?a=1&event=show.
		if (statUrl != null)
			new AdRequestCommand.HttpRequest().send(statUrl + (statUrl.indexOf('?') < 0 ? "?" : "&") + "event=" + event);
	}
}
