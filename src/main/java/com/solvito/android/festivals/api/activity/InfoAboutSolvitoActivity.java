package com.solvito.android.festivals.api.activity;

import android.view.View;

import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.ui.about.AboutSolvitoActivity;

/**
 * Here the analytics session starts before super.onStart and ends before super.onStop. Each
 * website or email tap is logged before the inherited handler runs.
 */
public class InfoAboutSolvitoActivity extends AboutSolvitoActivity {

    @Override
    public void onStart() {
        Analytics.startSession(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Analytics.endSession(this);
        super.onStop();
    }

    @Override
    public void webClicked(View view) {
        Analytics.logEvent("InfoAboutSolvitoWebsiteTap");
        super.webClicked(view);
    }

    @Override
    public void contactClicked(View view) {
        Analytics.logEvent("InfoAboutSolvitoEmailTap");
        super.contactClicked(view);
    }
}
