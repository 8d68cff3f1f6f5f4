package ru.pelraro.android.mytarget.core.async;

import android.content.Context;

import ru.pelraro.android.mytarget.core.async.commands.c;

// Stats: sends the event to the stat URL as "?event=<name>", on the calling (queue) thread; a
// service without a stat URL sends none.
public final class a_2 {
	public static void a(String statUrl, String event, Context context) {
		if (statUrl != null)
			new c.a_2().a(statUrl + (statUrl.indexOf('?') < 0 ? "?" : "&") + "event=" + event);
	}
}
