/*
 * Turns the current search state into a database query description for a search fragment. Setters
 * such as setCategory and setSearchText store a value and then call refreshResults. refreshResults
 * ANDs together the conditions that are set, picks a SortOrder from the fragment's SearchConfig
 * and the last known location, and hands both to the fragment. Flags for showing everything and
 * for resetting the list position are set here and read and cleared by their owner.
 */
package com.solvito.android.festivals.api;

import android.location.Location;
import android.widget.Toast;

import com.solvito.android.database.ComplexCondition;
import com.solvito.android.database.Condition;
import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.database.SortOrder;
import com.solvito.android.database.Point;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.fragment.SearchFragment;
import com.solvito.android.festivals.api.model.Category;
import com.solvito.android.festivals.api.util.SearchCallback;
import com.solvito.android.festivals.api.view.SearchViewListener;
import com.solvito.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.DateMath;
import unnamed.LocationHelper;

/**
 * Combines the base condition, filter, search text, category and date into one Condition, picks a
 * SortOrder, and passes both to the fragment. The fragment must be non-null, because refreshResults
 * dereferences it.
 */
public class SearchPresenter implements SearchCallback, SearchViewListener {
	private static final String LOG_TAG = Logger.makeTag("festival-api", SearchPresenter.class);

	/**
	 * A null category, or one whose oid is -1, adds no category clause.
	 */
	private Category category;
	/** An extra condition applied to the search listings */
	private Condition filterCondition;
	private SearchFragment fragment;
	private Condition baseCondition;
	private Date date;
	private String searchText;
	/**
	 * Set only by clearSearch and cleared by clearShowAll. refreshResults does not read this flag.
	 */
	private boolean showAll = false;
	private boolean resetPosition = false;

	public SearchPresenter(final SearchFragment fragment, final Condition baseCondition) {
		this.fragment = fragment;
		this.baseCondition = baseCondition;
	}

	public final boolean isShowAll() {
		return this.showAll;
	}

	public final void clearShowAll() {
		this.showAll = false;
	}

	@Override
	public final void setCategory(final Category category) {
		this.category = category;
		refreshResults();
	}

	@Override
	public final void setSearchText(final String text) {
		// Doubling single quotes keeps the text inside the '%…%' literal built in refreshResults,
		// and semicolons become spaces. For example, "Bob's;x" becomes "Bob''s x". A null text
		// throws NullPointerException.
		this.searchText = text.replace("'", "''").replace(";", " ");
		refreshResults();
	}

	@Override
	public final void clearSearch() {
		showAll = true;
		// The empty text makes refreshResults skip the text clause, so only the other conditions
		// apply.
		setSearchText("");
	}

	public final void setDate(final Date date, final boolean refresh) {
		this.date = date;
		// When refresh is false, the date is only stored and takes effect at the next
		// refreshResults.
		if(refresh) {
			refreshResults();
		}
	}

	public final void setFilterCondition(final Condition condition) {
		// Does not refresh, so the new filter applies from the next refreshResults.
		this.filterCondition = condition;
	}

	/**
	 * With no conditions set, searchCondition stays null and is passed to the fragment as null.
	 */
	public final void refreshResults() {
		//Build whole search condition
		List<Condition> searchConditions = new ArrayList<Condition>();

		if(baseCondition != null)
			searchConditions.add(baseCondition);
		if(filterCondition != null)
			searchConditions.add(filterCondition);

		final SearchConfig config = fragment.getSearchConfig();

		if(searchText != null && searchText.length() > 0)  {
			final Condition clause = ComplexCondition.or(
					ComplexCondition.compare("Listing.name",
							"LIKE", "'%"+searchText+"%'"),
					ComplexCondition.compare("Listing.nameShadow", "LIKE", "'%"+searchText+"%'")
					);
			//Also search event credits
			if(config.isSearchCredits()) {
				// With credits searching on, the clause becomes name OR nameShadow OR
				// Event.credits, all matched with the same LIKE pattern.
				searchConditions.add(ComplexCondition.or(clause,
						ComplexCondition.compare("Event.credits", "LIKE", "'%"+searchText+"%'")
						));
			} else {
				searchConditions.add(clause);
			}
		}

		if(category != null && category.oid != -1L) {
			searchConditions.add(ComplexCondition.compare("ListingCategory.category", "=", Long.valueOf(category.oid)));
		}

		if(date != null) {
			//Add from date
			searchConditions.add(ComplexCondition.compare("Performance.startTime", ">=", date));

			//Add to date
			if(config.isNearbySearch()) {
				// The upper bound is the date plus the time window in seconds, narrowed to int.
				// For example, a window of 3600 takes a 20:00 date up to 21:00.
				searchConditions.add(ComplexCondition.compare("Performance.startTime", "<=", DateMath.add(date, Calendar.SECOND, (int)config.getTimeWindow())));
			}
		}

		//Collapse the conditions
		Condition searchCondition = null;
		// Folds the list from the left, so conditions a, b and c become (a AND b) AND c.
		for(Condition condition : searchConditions) {
			if(searchCondition == null) {
				searchCondition = condition;
			} else {
				searchCondition = ComplexCondition.and(searchCondition, condition);
			}
		}

		//Build sort parameter
		int pageSize = config.getPageSize();

		//Use the last location if we have one
		Location location = null;
		if(config.isNearbySearch()) {
			location = LocationHelper.getLastLocation(fragment.getActivity());
			if(location == null) {
				// On a missing location, a toast is shown and sorting falls through to the
				// non-distance branches below.
				Toast.makeText(fragment.getActivity(), StringIds.error_location_unknown, Toast.LENGTH_LONG).show();
			}
		}

		//Build sort order
		final SearchConfig.SortOption option = config.getSortOption();
		boolean sortAscending = option.sortOrder == SearchConfig.SortOrder.Ascending;

		String direction;
		if(sortAscending) {
			direction = "";
		} else {
			// The suffix applies only to the Date, DistanceAndDate and Oid branches. The final
			// else orders by option.column alone.
			direction = " DESC";
		}
		SortOrder order = null;

		if(location != null && config.isNearbySearch()) {
			Point last = new Point(location.getLatitude(), location.getLongitude());
			if(config.isDistanceAndDate()) {
				// Distance ordering takes the page size and the last location as a Point, and
				// isDistanceAndDate picks the combined distance and date order.
				order = DatabaseHelper.orderByDistanceAndDate(pageSize, last);
			} else {
				order = DatabaseHelper.orderByDistance(pageSize, last);
			}
		} else {
			//Ensure order by is set correctly
			if(config.getSortOption().sortBy == SearchConfig.SortBy.Date ||
					config.getSortOption().sortBy == SearchConfig.SortBy.DistanceAndDate) {
				order = DatabaseHelper.orderBy(pageSize, option.column+direction);
			} else if(config.getSortOption().sortBy == SearchConfig.SortBy.Custom) {
				// The custom order comes from the config as it is, and pageSize is not applied in
				// this branch.
				order = config.getCustomOrder();
			} else if(config.getSortOption().sortBy == SearchConfig.SortBy.Oid) {
				order = DatabaseHelper.orderByIgnoreCase(pageSize, "oid"+direction);
			}
			else {
				if(option.ignoreCase) {
					order = DatabaseHelper.orderByIgnoreCase(pageSize, option.column);
				} else {
					order = DatabaseHelper.orderBy(pageSize, option.column);
				}
			}
		}

		fragment.updateAdapterState(searchCondition, order);
	}

	/**
	 * Refreshes the results, and the list goes back to its first row when they arrive.
	 */
	public final void search() {
		// The flag is set before the refresh, so the fragment can read it through
		// shouldResetPosition when the results arrive, and clear it with clearResetPosition.
		resetPosition = true;
		refreshResults();
	}

	public final boolean shouldResetPosition() {
		return resetPosition;
	}

	public final void clearResetPosition() {
		resetPosition = false;
	}

	/**
	 * Sets the date and refreshes the results.
	 */
	public final void setDateAndRefresh(final Date date) {
		setDate(date, true);
	}
}
