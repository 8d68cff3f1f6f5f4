/*
 * AnswerParser calls it right after storing each slot in the section, and skips the call when the
 * receiver is null.
 */
package ru.pelraro.android.mytarget.core;

import org.json.JSONObject;

import ru.pelraro.android.mytarget.core.models.AdService;

// Receives each slot the parser adds to a banner, with the service whose answer held it
// (called on the command's queue thread).
public interface SlotReceiver {
	void onSlot(AdService service, JSONObject slot);
}
