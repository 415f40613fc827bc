/*
 * Shows one info page chosen by intent extras: TITLE_EXTRA gives the string id for the header and
 * the analytics event. IMAGE_RESOURCE_EXTRA, when present, picks an image page; otherwise
 * TEXT_RESOURCE_EXTRA supplies HTML text. Two images get extra handling: the fringe time image
 * fills its help text with the configured cutoff hour, and the viewing-by-date image reveals its
 * own help text. The OK button and, on small screens, an OK menu item close the screen with
 * RESULT_OK. Analytics sessions follow onStart and onStop.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Intent;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.MenuIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

import java.util.HashMap;
import java.util.Map;

public class InfoScreenActivity extends SolvitoBaseActivity {

	private TextView sectionHeader;
	private ImageView helpImage;
	private TextView helpText;
	private ViewGroup buttonLayout;
	private TextView viewingPerformanceHelpText;
	private TextView fringeTimeHelpText;
	
	@Override
	protected final String getActionBarTitle() {
		return getString(StringIds.info_title);
	}		

	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(LayoutIds.info_screen);
		sectionHeader = (TextView) findViewById(FestivalViewIds.section_header);
		helpImage = (ImageView) findViewById(FestivalViewIds.info_help_image);
		fringeTimeHelpText = (TextView) findViewById(FestivalViewIds.info_help_text_fringe_time);
		viewingPerformanceHelpText = (TextView) findViewById(FestivalViewIds.info_help_text_viewing_performance_by_date_and_time);
		helpText = (TextView) findViewById(FestivalViewIds.info_help_text);
		buttonLayout = (ViewGroup)findViewById(FestivalViewIds.buttonLayout);

		Intent i = getIntent();
		
		// log event
		Map<String, String> eventParams = new HashMap<String, String>();
		// A missing TITLE_EXTRA yields id 0, for which getString throws, so every caller must set
		// it.
		eventParams.put("Info Title", getString(i.getIntExtra("TITLE_EXTRA", 0)));
		Analytics.logEvent("ViewInfo", eventParams);
		
		// The presence of the extra, not its value, decides the branch; image pages hide the text
		// view and text pages hide the image.
		if (i.hasExtra("IMAGE_RESOURCE_EXTRA")) {
			int resourceId = i.getIntExtra("IMAGE_RESOURCE_EXTRA", 0);
			
			if (resourceId == DrawableResources.info_about_fringe_time){
				int cutoffHour = Configuration.getCutoffHour();
				// Fills two placeholders with the hour and the minute before it: a cutoff hour of
				// 6 gives "6" and "5:59".
				String newText = getString(StringIds.fringe_time_help_description, String.valueOf(cutoffHour), (cutoffHour - 1) + ":59");
				fringeTimeHelpText.setText(newText);
			}
			else if (resourceId == DrawableResources.info_viewing_performance_by_date_and_time){
				viewingPerformanceHelpText.setVisibility(View.VISIBLE);
			}
			helpImage.setImageResource(resourceId);
			helpText.setVisibility(View.GONE);
		}
		else {
			int resourceId = i.getIntExtra("TEXT_RESOURCE_EXTRA", 0);
			// The text resource is parsed as HTML, so its markup is rendered in the text view.
			helpText.setText(Html.fromHtml(getString(resourceId)));
			helpImage.setVisibility(View.GONE);
		}
		
		sectionHeader.setText(i.getIntExtra("TITLE_EXTRA", 0));
		
		//Only show the button row if the screen is large enough
		if (!isSmallScreen()) {
			buttonLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (isSmallScreen()) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(MenuIds.ok_button, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		int i = item.getItemId();
		if (i == FestivalViewIds.ok_button) {
			setResult(RESULT_OK);
			finish();
			result = true;
		}
		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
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

	private boolean isSmallScreen() {
		android.content.res.Configuration config = getResources().getConfiguration();
		// Only the size bits of screenLayout are compared, so just the SMALL bucket counts as
		// small.
		return (config.screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
				== android.content.res.Configuration.SCREENLAYOUT_SIZE_SMALL;
	}		
	
	public void okButtonClicked(View view) {
		setResult(RESULT_OK);
		finish();
	}
}
