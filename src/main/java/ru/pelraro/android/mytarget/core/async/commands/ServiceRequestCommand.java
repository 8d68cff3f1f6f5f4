package ru.pelraro.android.mytarget.core.async.commands;

import android.content.Context;

import java.util.List;

import ru.pelraro.android.mytarget.core.SlotReceiver;
import ru.pelraro.android.mytarget.core.async.Stats;
import ru.pelraro.android.mytarget.core.enums.SectionType;
import ru.pelraro.android.mytarget.core.models.AdService;
import ru.pelraro.android.mytarget.core.models.Banner;
import ru.pelraro.android.mytarget.core.models.sections.SlotsSection;
import ru.pelraro.android.mytarget.core.parsers.AnswerParser;

public final class ServiceRequestCommand extends AdRequestCommand {
	
	public ServiceRequestCommand(AdService commandContainer, SlotReceiver commandReceiver, Context context) {
		super(commandContainer, commandReceiver, context);
	}
	
	@Override
	protected final void performWork() {
		// The service lookup runs only when the parent command produced a non-null result.
		super.performWork();
		if (result != null)
			collectServices(ServiceRegistry.getServices(), result, new HttpRequest());
	}
	
	// Requests each service and its children; while a request leaves the section unchanged, the service's fallback is tried next.
	private void collectServices(List<AdService> services, Banner banner, HttpRequest request) {
		for (AdService service : services) {
			while (true) {
				request.send(service.getUrl());
				// Stops trying this service, and any fallback of it, as soon as a request goes unanswered.
				if (!request.answered)
					break;

				Stats.send(service.getStatUrl(), "serviceRequested", context);
				
				SlotsSection slots = banner.getSection(SectionType.f);
				// The slot count is taken before the answer and nested services are parsed, so a change
				// shows that some answer was added.
				int slotsSize = slots.size();
				AnswerParser.parse(request.answer, banner, receiver, service, context);

				// Children are handled recursively before the count is compared, so a filled child
				// also ends the fallback chain.
				collectServices(service.getChildren(), banner, request);

				if (slotsSize != slots.size())
					break;

				Stats.send(service.getStatUrl(), "serviceAnswerEmpty", context);
				
				AdService fallback = service.getFallback();
				if (fallback != null)
					service = fallback;
				else
					break;
			}
		}
	}
}
