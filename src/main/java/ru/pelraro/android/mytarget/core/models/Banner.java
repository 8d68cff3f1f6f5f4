/*
 * Keeps sections in an EnumMap keyed by SectionType and creates each one on first request.
 */
package ru.pelraro.android.mytarget.core.models;

import java.util.EnumMap;

import ru.pelraro.android.mytarget.core.enums.SectionType;
import ru.pelraro.android.mytarget.core.models.sections.SlotsSection;

// The banner an ad request yields: its sections by type.
public final class Banner {
	private final EnumMap<SectionType, SlotsSection> sections = new EnumMap<SectionType, SlotsSection>(SectionType.class);

	// The section of the type, empty until the parser fills it.
	public SlotsSection getSection(SectionType type) {
		SlotsSection s = sections.get(type);
		if (s == null)
			sections.put(type, s = new SlotsSection());
		return s;
	}
}
