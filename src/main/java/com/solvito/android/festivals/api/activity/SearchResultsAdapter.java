/*
 * Holds its own copy of the found addresses and shows each one's first address line. setResults
 * replaces the whole content and clearResults empties it; both redraw the list.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Context;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses found by LocationActivity's search, one row each showing its first line.
 */
final class SearchResultsAdapter extends BaseAdapter {

	private final Context context;
	private final List<Address> results = new ArrayList<Address>();

	SearchResultsAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Clears before copying, so results from an earlier search never mix in. Later changes to the
	 * caller's list are not seen.
	 */
	void setResults(List<Address> addresses) {
		results.clear();
		results.addAll(addresses);
		notifyDataSetChanged();
	}

	void clearResults() {
		results.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Address getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change with each new set of results.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows are inflated with no parent; only a recycled row's text is replaced.
		View view = convertView != null ? convertView : View.inflate(context, LayoutIds.location_cell, null);
		((TextView) view.findViewById(FestivalViewIds.location_cell_address_text)).setText(getItem(position).getAddressLine(0));
		return view;
	}
}
