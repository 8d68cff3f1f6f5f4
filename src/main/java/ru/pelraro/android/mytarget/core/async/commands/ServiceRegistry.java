/*
 * Keeps one process-wide list in a static field; being copy-on-write, it can be added to while
 * another thread iterates over a snapshot.
 */
package ru.pelraro.android.mytarget.core.async.commands;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.pelraro.android.mytarget.core.models.AdService;

// The registered ad services, requested by ServiceRequestCommand after its container.
public final class ServiceRegistry {
	private static final List<AdService> services = new CopyOnWriteArrayList<AdService>();

	// The live list: services are registered by adding to it.
	public static List<AdService> getServices() {
		return services;
	}
}
