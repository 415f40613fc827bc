/*
 * About screen. It shows a fixed layout, keeps an analytics session open while visible, and logs
 * an analytics event for each contact or donation tap before opening the matching email or web
 * link.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

public class InfoAboutActivity extends SolvitoBaseActivity {

    @Override
    protected final String getActionBarTitle() {
        return getString(StringIds.info_title_about);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        setContentView(LayoutIds.info_about);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.startSession(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }

    public void contactUsClicked(View v) {
        Analytics.logEvent("InfoAboutTheFringeEmailTap");

        // Uri.fromParts encodes the address as a mailto URI. ACTION_SENDTO with mailto matches
        // only apps that send email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(StringIds.info_about_contact_email), null));
        // Without an email app the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void makeADonationClicked(View v) {
        Analytics.logEvent("InfoAboutTheFringeMakeADonationTap");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(StringIds.info_about_donation_link)));

        // If no app can view the donation link, only the analytics event is recorded.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
