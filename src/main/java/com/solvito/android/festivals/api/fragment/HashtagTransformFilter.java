package com.solvito.android.festivals.api.fragment;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Linkify filter to assign links correctly to hashtags
 */
final class HashtagTransformFilter implements Linkify.TransformFilter {

	@Override
	public final String transformUrl(Matcher match,
			String url) {
		// Transform #hashtags (strip #, url encode)
    	return "%23" + url.substring(1, url.length());
	}

}
