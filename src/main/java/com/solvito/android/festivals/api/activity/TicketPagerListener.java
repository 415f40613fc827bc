package com.solvito.android.festivals.api.activity;

import com.solvito.android.festivals.api.view.HorizontalPager;

/**
 * Keeps the numbered buttons of the collecting-tickets screen in step with the pager's page.
 */
final class TicketPagerListener implements HorizontalPager.PageListener {

	private final InfoCollectingTicketsActivity activity;

	TicketPagerListener(InfoCollectingTicketsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChanged(int page) {
		activity.selectButton(activity.buttons[page]);
	}
}
