package ru.pelraro.android.mytarget.core.parsers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.a_2;
import ru.pelraro.android.mytarget.core.models.c;
import ru.pelraro.android.mytarget.core.models.sections.f;

// Parses an ad answer, {"slots":[{...}, ...]}, adding its slots to the banner's slots section.
public final class b {
	public static void a(String answer, ru.pelraro.android.mytarget.core.models.b banner, a_2 receiver, c service, Context context) {
		try {
			JSONArray slots = new JSONObject(answer).optJSONArray("slots");
			f section = banner.c(ru.pelraro.android.mytarget.core.enums.a_2.f);
			for (int i = 0; slots != null && i < slots.length(); i++) {
				JSONObject slot = slots.getJSONObject(i);
				section.a().add(slot);
				if (receiver != null)
					receiver.a(service, slot);
			}
		} catch (Exception e) {
			// Not JSON: nothing more is added.
			Tracer.d("bad answer from " + service.a() + ": " + e.getMessage());
		}
	}
}
