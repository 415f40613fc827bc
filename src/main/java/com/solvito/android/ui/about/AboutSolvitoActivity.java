package com.solvito.android.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

/**
 * The "about Solvito" screen: a short text, a button opening the web site and one writing an
 * e-mail.
 */
public class AboutSolvitoActivity extends SolvitoBaseActivity {

	@Override
	protected String getActionBarTitle() {
		return getString(StringIds.about_solvito_title);
	}

	@Override
	protected void initViews() {
		super.initViews();
		setContentView(LayoutIds.about_solvito);
	}

	public void webClicked(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringIds.about_solvito_full_url))));
	}

	public void contactClicked(View view) {
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.fromParts("mailto", getString(StringIds.about_solvito_contact_email), null));
		// Without an email app the tap does nothing.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}
}
