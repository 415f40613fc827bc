/*
 * Shows the events saved to My Festival as search results. The initial filter and each reload use
 * the same condition, an oid "in" list built from the saved event ids. Loading needs the bound
 * service. onStart loads at once when the service is already there, and otherwise sets pendingLoad
 * so that onConnected does the load once the connection comes up. createView also gives the
 * empty-list views an info background and image.
 */
package com.solvito.android.festivals.api.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvito.android.database.Condition;
import com.solvito.android.database.ComplexCondition;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.util.MyFestivalStore;

import java.util.List;

import unnamed.HttpUtils;

public class EventListFragment extends SearchFragment {
  /**
   * Set by onStart when the service is not yet bound; onConnected loads only while this is true.
   */
  protected boolean pendingLoad = false;

  public final void loadEvents() {
    // The filter is rebuilt before each search so that ids saved since the last load are included.
    searchController.setFilterCondition(buildEventQuery());
    searchController.search();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (connection.getService() != null) {
      loadEvents();
      pendingLoad = false;
    } else {
      pendingLoad = true;
    }
  }

  @Override
  public final void onConnected() {
    super.onConnected();
    if (pendingLoad) {
      loadEvents();
    }
  }

  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup container) {
    refreshed = true;
    View view = super.createView(inflater, container);
    View noSearchResultsCell = view.findViewById(
        FestivalViewIds.search_empty_list_loaded);
    noSearchResultsCell.setBackgroundDrawable(
        getResources().getDrawable(DrawableResources.info_screens_bg));
    ImageView noSearchResultsImage = (ImageView) view.findViewById(
        FestivalViewIds.search_empty_list_image);
    noSearchResultsImage.setImageDrawable(
        getResources().getDrawable(DrawableResources.info_how_to_myfest));
    return view;
  }

  @Override
  protected final View createNoResultsCell() {
    // No separate cell is supplied for empty results.
    return null;
  }

  @Override
  protected final Condition getInitialFilter() {
    return buildEventQuery();
  }

  private Condition buildEventQuery() {
    MyFestivalStore.getInstance();
    List oids = MyFestivalStore.getSavedIds(Event.class, getActivity());
    String commaSeparatedOIDQueryFragment = HttpUtils.join(oids, ",");
    // The joined id text is wrapped in parentheses so the condition reads as oid in (…).
    return ComplexCondition.compare("oid", "in", "(" + commaSeparatedOIDQueryFragment + ")");
  }
}
