/*
 * Serves the info menu: each public handler taking a View logs a named analytics event and then
 * opens a detail screen. Most open InfoScreenActivity, passing the title as a string resource id
 * in TITLE_EXTRA and either a drawable id in IMAGE_RESOURCE_EXTRA or a string id in
 * TEXT_RESOURCE_EXTRA, which that screen uses to choose between an image page and a text page. The
 * rest open InfoCollectingTicketsActivity, InfoAboutActivity or InfoAboutSolvitoActivity with no
 * extras. Analytics sessions follow onStart and onStop.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

public class InfoMenuActivity extends SolvitoBaseActivity {

	@Override
	protected final String getActionBarTitle() {
		return getString(StringIds.info_title);
	}	
	
	@Override
	protected final void initViews() {
		super.initViews();
		setContentView(LayoutIds.info_menu);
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
	
	public void howToBuyClicked(View v) {
        Analytics.logEvent("InfoHowToBuyTickets");
		Intent intent = new Intent(this, InfoScreenActivity.class);
		// Extras carry resource ids rather than text; InfoScreenActivity resolves them with
		// getString and setImageResource.
		intent.putExtra("TITLE_EXTRA", StringIds.info_title_how_to_buy);
		intent.putExtra("IMAGE_RESOURCE_EXTRA", DrawableResources.info_how_to_buy_tickets);
		startActivity(intent);
	}
	
	public void aboutFringeTimeClicked(View v) {
	    showAboutFringeTime(this);
	}
	
	/**
	 * Static so other screens can open the same page from any Context; the event is logged the
	 * same way from either route.
	 */
	public static void showAboutFringeTime(Context context) {
        Analytics.logEvent("InfoAboutFringeTime");
        Intent intent = new Intent(context, InfoScreenActivity.class);
        intent.putExtra("TITLE_EXTRA", StringIds.info_about_fringe_time);
        intent.putExtra("IMAGE_RESOURCE_EXTRA", DrawableResources.info_about_fringe_time);
        context.startActivity(intent);
	}
	
	public void collectingClicked(View v) {
	    Analytics.logEvent("InfoCollectingTickets");
	    // This entry has its own paged activity and takes no extras.
	    Intent intent = new Intent(this, InfoCollectingTicketsActivity.class);
		startActivity(intent);
	}
	
	public void bookingClicked(View v) {
	    Analytics.logEvent("InfoBookingAdvice");
	    Intent i = new Intent(this, InfoScreenActivity.class);
	    i.putExtra("TITLE_EXTRA", StringIds.info_title_booking_advice);
	    // Text-only entry: with no IMAGE_RESOURCE_EXTRA set, InfoScreenActivity takes its text
	    // branch and renders this string as HTML.
	    i.putExtra("TEXT_RESOURCE_EXTRA", StringIds.info_booking_advice);
	    i.putExtra("SHOW_FOOTER_EXTRA", 0);
	    startActivity(i);
	}
	
	public void myFestivalClicked(View v) {
        Analytics.logEvent("InfoMyFestival");
	    Intent i = new Intent(this, InfoScreenActivity.class);
	    i.putExtra("TITLE_EXTRA", StringIds.info_title_my_festival);
	    i.putExtra("IMAGE_RESOURCE_EXTRA", DrawableResources.info_how_to_myfest);
	    i.putExtra("SHOW_FOOTER_EXTRA", 0);
	    startActivity(i);
	}
	
	public void aboutClicked(View v) {
	    Analytics.logEvent("InfoAboutTheFringe");
	    Intent i = new Intent(this, InfoAboutActivity.class);
	    startActivity(i);
	}
	
	public void aboutSolvitoClicked(View v) {
        Analytics.logEvent("InfoAboutSolvito");
        Intent i = new Intent(this, InfoAboutSolvitoActivity.class);
        startActivity(i);
	}

	public void onClickViewingPerformancesByDateAndTime(View v){
        Analytics.logEvent("InfoViewingPerformancesByDateAndTime");
        Intent i = new Intent(this, InfoScreenActivity.class);
        i.putExtra("TITLE_EXTRA", StringIds.info_menu_viewing_performances_by_date_and_time);
        i.putExtra("IMAGE_RESOURCE_EXTRA", DrawableResources.info_viewing_performance_by_date_and_time);
        i.putExtra("SHOW_FOOTER_EXTRA", 0);
        startActivity(i);
	}
	
}
