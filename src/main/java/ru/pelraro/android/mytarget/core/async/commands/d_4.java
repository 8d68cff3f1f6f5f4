package ru.pelraro.android.mytarget.core.async.commands;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The registered ad services, requested by ServiceRequestCommand after its container.
public final class d_4 {
	private static final List<ru.pelraro.android.mytarget.core.models.c> services = new CopyOnWriteArrayList<ru.pelraro.android.mytarget.core.models.c>();

	// The live list: services are registered by adding to it.
	public static List<ru.pelraro.android.mytarget.core.models.c> b() {
		return services;
	}
}
