/*
 * Wraps a plain ArrayList: getSlots hands out the live list, which AnswerParser appends to, and
 * size counts it.
 */
package ru.pelraro.android.mytarget.core.models.sections;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// The slots section of a banner: the slot objects of the answers, in the order parsed.
public final class SlotsSection {
	private final List<JSONObject> slots = new ArrayList<JSONObject>();

	public List<JSONObject> getSlots() {
		return slots;
	}

	public int size() {
		return slots.size();
	}
}
