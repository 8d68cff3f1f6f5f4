package ru.pelraro.android.mytarget.core.models;

import java.util.Arrays;
import java.util.List;

// An ad service: the URL its answer is requested from, its stat URL, its child services and the
// fallback service tried when its answer adds nothing.
public final class c {
	private final String url, statUrl;
	private final c fallback;
	private final List<c> children;

	public c(String url, String statUrl, c fallback, c... children) {
		this.url = url;
		this.statUrl = statUrl;
		this.fallback = fallback;
		this.children = Arrays.asList(children);
	}

	public String a() {
		return url;
	}

	public String h() {
		return statUrl;
	}

	public List<c> b() {
		return children;
	}

	public c j() {
		return fallback;
	}
}
