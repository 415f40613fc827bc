package com.solvito.android.festivals.api.fragment;

import android.text.util.Linkify;

/**
 * Linkify filter to ensure mentions/hashtags only match whole words
 */
final class WordBoundaryMatchFilter implements Linkify.MatchFilter {

	@Override
	public final boolean acceptMatch(CharSequence s, int start,
			int end) {
		
		// A match counts only at the start of the text or right after a space, so "x #tag" links
		// and "x#tag" does not; a newline before it also rejects it.
		return start == 0 || s.charAt(start - 1) == ' ';
	}
}
