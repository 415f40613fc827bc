/*
 * Base for the detail screens. It binds a FringeServiceConnection, with itself as the
 * ConnectedListener, while the activity is started, and keeps an analytics session open for the
 * same span, so subclasses only implement onConnected. loadDescription renders an HTML page into
 * the description WebView.
 */
package com.solvito.android.festivals.api.activity;

import android.webkit.WebView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.util.HtmlPageBuilder;
import com.solvito.android.ui.activity.SolvitoBaseActivity;
import com.solvito.util.Logger;

public abstract class DetailBaseActivity extends
        SolvitoBaseActivity implements ConnectedListener {

    @SuppressWarnings("unused")
    private static final String TAG = Logger.makeTag("DetailBaseActivity",
            DetailBaseActivity.class);

    protected FringeServiceConnection
            connection = new FringeServiceConnection();

    @Override
    public void onStart() {
        super.onStart();
        this.connection.bind(this, this);
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.connection.unbind();
        Analytics.endSession(this);
    }

    protected final void loadDescription(String source) {

        // The current layout must contain listing_detail_description_text, so subclasses call this
        // only after setContentView.
        WebView webView = (WebView) findViewById(FestivalViewIds
                .listing_detail_description_text);

        String page = HtmlPageBuilder.build(
                this,
                "Overview", source);

        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        // Color 0 is fully transparent, which lets the layout background show through the page.
        webView.setBackgroundColor(0);
    }
}
