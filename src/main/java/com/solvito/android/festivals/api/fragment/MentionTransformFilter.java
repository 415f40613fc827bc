package com.solvito.android.festivals.api.fragment;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Linkify filter to assign links correctly to mentions 
 */
final class MentionTransformFilter implements Linkify.TransformFilter {

	@Override
	public final String transformUrl(Matcher match,
			String url) {
    	// "@name" becomes "name", which is appended to the base page address given to Linkify.
    	return url.substring(1, url.length());
	}

}
