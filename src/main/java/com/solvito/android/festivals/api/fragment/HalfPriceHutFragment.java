/*
 * Search list that, for a live search, takes its data from the bound service's SyncManager. After
 * connecting it registers offerHandler and starts updates, re-adds the handler on resume and
 * removes it on pause. Its header holds an about button that is enabled only once the service is
 * there. hasMoreItems feeds SearchFragment.showLoadingRow, and detail intents get one extra
 * boolean on top of the base intent.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.view.ListingDetailButton;

import unnamed.SyncManager;

public final class HalfPriceHutFragment extends MapItemSearchFragment implements ConnectedListener
{
	/**
	 * Stays null unless onConnected ran for a live search, which is why onResume, onPause and
	 * hasMoreItems all check it before use.
	 */
	private SyncManager offerSource;
	private ListingDetailButton aboutButton;
	/**
	 * Created with the fragment, so the same handler instance is added and removed across connect,
	 * resume and pause.
	 */
	private Handler offerHandler = new HalfPriceHutHandler(this);

	@Override
	public final void onConnected()
	{
		super.onConnected();
		if (searchConfig.isLiveSearch())
		{
			offerSource = connection.getService().getSyncManager();
			offerSource.addHandler(offerHandler);
			offerSource.startUpdates();
		}
		// aboutButton is only assigned in createHeaderView, so that must have run first; this
		// re-enables the button once the bind that may have been missing at header time has
		// happened.
		aboutButton.setEnabled(connection.getService() != null);
	}

	@Override
	protected final View createHeaderView()
	{
		View headerWrapper = layoutInflater.inflate(
				LayoutIds.half_price_hut_header, null);
		aboutButton = (ListingDetailButton) headerWrapper
				.findViewById(FestivalViewIds.half_price_hut_about);
		// The listener gets this fragment, so clicks on the about button are handled with its
		// state.
		aboutButton.setOnClickListener(new PlaceDetailClickListener(this));

		// Enabled if the service is bound, disabled otherwise.
		aboutButton.showIcon();
		aboutButton.setIconResource(DrawableResources.half_price_hut_about);
		aboutButton.setText(StringIds.half_price_hut_about);
		aboutButton.setEnabled(connection.getService() != null);

		// No click feedback so it doesn't appear clickable
		headerWrapper.setClickable(false);
		headerWrapper.setOnClickListener(null);
		return headerWrapper;
	}

	/**
	 * Create a view for the loading row.
	 * 
	 * @return The inflated view that contains the loading indicator
	 */
	@Override
	protected final View createLoadingRow()
	{
		// Both loading row factories return the same layout, so the top and bottom loading rows
		// look alike here and there is no divider variant.
		return layoutInflater.inflate(LayoutIds.search_loading_row_hph, null);
	}

	@Override
	protected final View createLoadingRowWithDivider()
	{
		return layoutInflater.inflate(LayoutIds.search_loading_row_hph, null);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Resume live data updates
		if (offerSource != null)
		{
			offerSource.addHandler(offerHandler);
		}
	}

	/**
	 * Pause the activity. We use this opportunity to stop receiving live offer updates.
	 * 
	 */
	@Override
	public final void onPause()
	{
		super.onPause();
		if (offerSource != null)
		{
			offerSource.removeHandler(offerHandler);
		}
	}

	@Override
	protected final boolean hasMoreItems()
	{
		// Example: live search before connecting (offerSource null) gives true; connected and no
		// longer updating gives false; a search that is not live gives false.
		return searchConfig.isLiveSearch()
				&& (offerSource == null || offerSource.isUpdating());
	}

	@Override
	protected final Intent createDetailIntent(Entity entity)
	{
		// The base intent already holds the entity and the viewer class; only the extra flag is
		// added here.
		Intent result = super.createDetailIntent(entity);
		result.putExtra("SHOW_OFFER_PRICE_EXTRA", true);
		return result;
	}
}
