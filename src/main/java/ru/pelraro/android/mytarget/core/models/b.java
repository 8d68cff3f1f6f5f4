package ru.pelraro.android.mytarget.core.models;

import java.util.EnumMap;

import ru.pelraro.android.mytarget.core.enums.a_2;
import ru.pelraro.android.mytarget.core.models.sections.f;

// The banner an ad request yields: its sections by type.
public final class b {
	private final EnumMap<a_2, f> sections = new EnumMap<a_2, f>(a_2.class);

	// The section of the type, empty until the parser fills it.
	public f c(a_2 type) {
		f s = sections.get(type);
		if (s == null)
			sections.put(type, s = new f());
		return s;
	}
}
