/*
 * Shows one info entry whose title and HTML body arrive as intent extras, rendering them in a
 * WebView. initialize reads TITLE_EXTRA and CONTENT_EXTRA into fields before initViews passes them
 * to HtmlPageBuilder, so the page depends on that order of calls.
 */
package com.solvito.android.festivals.api.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.util.HtmlPageBuilder;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

public class InfoDetailPlistActivity extends SolvitoBaseActivity {

	private String title;
	private String content;

	@Override
	protected final String getActionBarTitle() {
		return getIntent().getStringExtra("TITLE_EXTRA");
	}
	
	@Override
	protected final void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		
		title = getIntent().getStringExtra("TITLE_EXTRA");
		content = getIntent().getStringExtra("CONTENT_EXTRA");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(LayoutIds.info_detail_plist);
		String html = HtmlPageBuilder.build(this, title, content);
		WebView webview = (WebView) findViewById(FestivalViewIds.info_detail_webview);
		// A null base URL loads the built page straight from the string, read as UTF-8.
		webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		// transparent background
		webview.setBackgroundColor(0);
	}
}
