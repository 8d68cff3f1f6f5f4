package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.util.List;

public final class ServiceRequestCommand extends c {
	
	public ServiceRequestCommand(ru.pelraro.android.mytarget.core.models.c commandContainer, ru.pelraro.android.mytarget.core.a_2 commandReceiver, Context context) {
		super(commandContainer, commandReceiver, context);
	}
	
	@Override
	protected final void performWork() {
		// The service lookup runs only when the parent command produced a non-null result.
		super.performWork();
		List<ru.pelraro.android.mytarget.core.models.c> tcpServices;
		if (result != null) {
			c.a_2 tcpActive = new c.a_2();
			tcpServices = d_4.b();
			collectServices(tcpServices, result, tcpActive);
		}
	}
	
	// Requests each service and its children; while a request leaves the section unchanged, the service's fallback is tried next.
	private void collectServices(List<ru.pelraro.android.mytarget.core.models.c> services, ru.pelraro.android.mytarget.core.models.b banner, c.a_2 tcpActive) {
		for (ru.pelraro.android.mytarget.core.models.c service : services) {
			while (true) {
				tcpActive.a(service.a());
				// Stops trying this service, and any fallback of it, as soon as the flag is false.
				if (!tcpActive.a)
					break;

				ru.pelraro.android.mytarget.core.async.a_2.a(service.h(), "serviceRequested", context);
				
				ru.pelraro.android.mytarget.core.models.sections.f slots = banner.c(ru.pelraro.android.mytarget.core.enums.a_2.f);
				// The slot count is taken before the request and nested services, so a change
				// shows that some answer was added.
				int slotsSize = slots.b();
				ru.pelraro.android.mytarget.core.parsers.b.a(tcpActive.c, banner, e, service, context);

				// Children are handled recursively before the count is compared, so a filled child
				// also ends the fallback chain.
				collectServices(service.b(), banner, tcpActive);

				int slotsSizeAfter = slots.b();
				if (slotsSize != slotsSizeAfter)
					break;

				ru.pelraro.android.mytarget.core.async.a_2.a(service.h(), "serviceAnswerEmpty", context);
				
				ru.pelraro.android.mytarget.core.models.c tcpFallback = service.j();
				if (tcpFallback != null)
					service = tcpFallback;
				else
					break;
			}
		}
	}
}
