/*
 * One static method walks the answer's slots array, appends each object to the banner's f section
 * and then passes it to the receiver.
 */
package ru.pelraro.android.mytarget.core.parsers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.android.mytarget.Tracer;
import ru.pelraro.android.mytarget.core.SlotReceiver;
import ru.pelraro.android.mytarget.core.enums.SectionType;
import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.core.models.Banner;
import ru.pelraro.android.mytarget.core.models.sections.SlotsSection;

// Parses an ad answer, {"slots":[{...}, ...]}, adding its slots to the banner's slots section.
public final class AnswerParser {
	public static void parse(String answer, Banner banner, SlotReceiver receiver, AdService service, Context context) {
		try {
			// optJSONArray gives null when slots is missing or not an array, and the loop then
			// never runs; the section is still created, empty.
			JSONArray slots = new JSONObject(answer).optJSONArray("slots");
			SlotsSection section = banner.getSection(SectionType.f);
			for (int i = 0; slots != null && i < slots.length(); i++) {
				// A non-object element throws: slots before it stay added, and later ones are
				// dropped.
				JSONObject slot = slots.getJSONObject(i);
				section.getSlots().add(slot);
				if (receiver != null)
					receiver.onSlot(service, slot);
			}
		} catch (Exception e) {
			// Not JSON: nothing more is added.
			Tracer.d("bad answer from " + service.getUrl() + ": " + e.getMessage());
		}
	}
}
