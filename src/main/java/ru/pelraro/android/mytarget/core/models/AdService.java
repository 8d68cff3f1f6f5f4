/*
 * All fields are final and set in the constructor, so a service tree is built bottom-up: a
 * fallback and the children must exist before the service that names them.
 */
package ru.pelraro.android.mytarget.core.models;

import java.util.Arrays;
import java.util.List;

// An ad service: the URL its answer is requested from, its stat URL, its child services and the
// fallback service tried when its answer adds nothing.
public final class AdService {
	private final String url, statUrl;
	private final AdService fallback;
	private final List<AdService> children;

	public AdService(String url, String statUrl, AdService fallback, AdService... children) {
		this.url = url;
		this.statUrl = statUrl;
		this.fallback = fallback;
		// The varargs array becomes a fixed-size list, so getChildren can be read, but adding to
		// it throws.
		this.children = Arrays.asList(children);
	}

	public String getUrl() {
		return url;
	}

	public String getStatUrl() {
		return statUrl;
	}

	public List<AdService> getChildren() {
		return children;
	}

	public AdService getFallback() {
		return fallback;
	}
}
