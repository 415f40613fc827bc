/*
 * Shows a help screen on collecting purchased tickets as a horizontal pager with four numbered
 * page buttons. initViews gives each button its zero-based page index as a tag, so a click in
 * onClick moves the pager to that page, and page changes from the pager are passed to a
 * TicketPagerListener built with this activity. selectedButton holds the one highlighted button,
 * kept by selectButton. On small screens the button row is hidden and an OK item in the options
 * menu closes the screen with RESULT_OK, as okButtonClicked does for the layout's own button.
 * Analytics sessions follow onStart and onStop.
 */
package com.solvito.android.festivals.api.activity;

import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.MenuIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.view.HorizontalPager;
import com.solvito.android.ui.activity.SolvitoBaseActivity;

public class InfoCollectingTicketsActivity extends SolvitoBaseActivity implements OnClickListener {

	private HorizontalPager pager;
	/**
	 * Sized to four to match buttonIds; initViews indexes buttonIds with each slot of this array,
	 * so both must keep the same length.
	 */
	View[] buttons = new TextView[4];
	private View selectedButton;

	private static final int[] buttonIds = {
		FestivalViewIds.button1, 
		FestivalViewIds.button2,
		FestivalViewIds.button3, 
		FestivalViewIds.button4,
	};
	
	@Override
	protected final String getActionBarTitle() {
		return getString(StringIds.collecting_your_purchased_tickets_action_bar_title);
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The OK menu item is added only on small screens, where the on-screen button row is
		// hidden.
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
		// The OK item closes the screen with RESULT_OK; every other item goes to the base class.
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
	protected final void initViews()
    {
        super.initViews();
		setContentView(LayoutIds.info_collecting_tickets);

		// section title
		((TextView)findViewById(FestivalViewIds.section_header)).setText(
			getString(StringIds.collecting_your_purchased_tickets_subtitle));
		
	    //setup buttons
        for (int i = 0; i < buttons.length; i++){
    		Button button = (Button)findViewById(buttonIds[i]);
    		button.setOnClickListener(this);
    		button.setSelected(false);
    		// Labels run 1 to 4 while the tag keeps the zero-based index, so the button labelled 2
    		// has tag 1 and opens page 1.
    		button.setText(String.format("%d", i+1));
    		button.setTag(new Integer(i));
    		buttons[i] = button;
        }
		pager = (HorizontalPager)findViewById(FestivalViewIds.pager);
		
		// Only show the button layout if the screen is large enough
		findViewById(FestivalViewIds.buttonLayout)
			.setVisibility(isSmallScreen() ? View.GONE : View.VISIBLE);
		
		pager.setPageListener(new TicketPagerListener(this));	
		// The first button starts highlighted, so one button is selected as soon as the screen
		// appears.
		selectButton(buttons[0]);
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
		Configuration config = getResources().getConfiguration();
		// screenLayout packs several fields, so the mask keeps only the size bits before comparing
		// with SMALL; normal, large and xlarge screens give false.
		return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				== Configuration.SCREENLAYOUT_SIZE_SMALL;
	}	
	
	/**
	 * Clears the previous highlight before marking the new one, so selectedButton is the only
	 * button selected; view must not be null.
	 */
	final void selectButton(View view) {
		if (selectedButton != null) {
			selectedButton.setSelected(false);
		}
		view.setSelected(true);
		selectedButton = view;
	}

	@Override
	public void onClick(View v) {
		//first deselect all
		for (int i = 0; i < buttons.length; i++){
			buttons[i].setSelected(false);
		}
		// With every button already deselected, clearing selectedButton leaves selectButton
		// nothing to undo.
		selectedButton = null;
		
		selectButton(v);
		//get tag
		Integer i = (Integer) v.getTag();
		// v must be one of the four buttons, whose Integer tag set in initViews is the page index.
		pager.setCurrentPage(i.intValue());
	}
	
	public void okButtonClicked(View view) {
		setResult(RESULT_OK);
		finish();
	}
}
