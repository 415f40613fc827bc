/*
 * Builds a complete UTF-8 HTML page with a transparent background, text in the app's colour, an
 * optional heading and an optional body fragment.
 */
package com.solvito.android.festivals.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.solvito.android.festivals.api.R;

/**
 * Wraps a title and an HTML fragment in a whole HTML page for a WebView with a transparent
 * background.
 */
public final class HtmlPageBuilder {

	private HtmlPageBuilder() {
	}

	public static String build(Context context, String title, String content) {
		// Masking drops the alpha byte of the ARGB colour so that %06X prints exactly six digits,
		// e.g. 0xFF333333 becomes "#333333".
		String textColour = String.format("#%06X", context.getResources().getColor(R.color.html_page_text) & 0xFFFFFF);
		StringBuilder page = new StringBuilder();
		page.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
			.append("<meta name=\"viewport\" content=\"width=device-width\">")
			.append("<style>body{font-family:sans-serif;color:").append(textColour)
			.append(";background:transparent;}</style></head><body>");
		if (title != null) {
			// The title is HTML-escaped, while the content below is appended raw as markup.
			page.append("<h2>").append(TextUtils.htmlEncode(title)).append("</h2>");
		}
		if (content != null) {
			page.append(content);
		}
		return page.append("</body></html>").toString();
	}
}
