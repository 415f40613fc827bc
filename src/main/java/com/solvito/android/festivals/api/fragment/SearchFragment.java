/*
 * Search result list driven by a SearchConfig and a SearchPresenter. loadArguments fills the
 * config and any saved dataset, filter, order and date; createView builds the loading rows, refine
 * controls, search cell, status bar and header, and wires the selectors to the presenter. Steps
 * that need the bound FringeService (date picker, result cell and viewer classes, adapter) run in
 * createView if the service is already bound, or later in onConnected. onStart binds and onStop
 * unbinds, and onSaveInstanceState writes the keys that loadState reads back.
 */
package com.solvito.android.festivals.api.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.database.Entity;
import com.solvito.android.database.Condition;
import com.solvito.android.database.ModelFilterParser;
import com.solvito.android.database.SortOrder;
import com.solvito.android.festivals.api.AnimationResourceIds;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.MenuIds;
import com.solvito.android.festivals.api.ScreenClassLocator;
import com.solvito.android.festivals.api.SearchPresenter;
import com.solvito.android.festivals.api.BoolIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.activity.MapViewActivity;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.configurator.SearchConfig;
import com.solvito.android.festivals.api.exception.InterfaceConstructionException;
import com.solvito.android.festivals.api.model.Category;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.util.MenuUtil;
import com.solvito.android.festivals.api.view.BaseResultCell;
import com.solvito.android.festivals.api.view.CategorySelector;
import com.solvito.android.festivals.api.view.DatePickerActionBarView;
import com.solvito.android.festivals.api.view.NoResultsCell;
import com.solvito.android.festivals.api.view.OnCategorySelectedListener;
import com.solvito.android.festivals.api.view.OnDateChangedListener;
import com.solvito.android.festivals.api.view.OnSortOptionSelectedListener;
import com.solvito.android.festivals.api.view.SearchCell;
import com.solvito.android.festivals.api.view.SearchStatusBar;
import com.solvito.android.festivals.api.view.SortOrderSelector;
import com.solvito.android.ui.activity.BaseListFragment;

import com.solvito.util.Logger;
import com.solvito.util.StringUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.LocationHelper;

/**
 * A fragment that features an automatically loading list.
 * 
 */
public class SearchFragment extends BaseListFragment implements LocationListener,
    SearchKeyListener, ConnectedListener, OnCategorySelectedListener,
    OnDateChangedListener, OnSortOptionSelectedListener
{
  /**
   * These two keys, and the dataset, filter and order keys, are written in onSaveInstanceState and
   * must match the ones loadState reads.
   */
  private static final String SEARCH_CONFIG = "SEARCH_CONFIG_EXTRA";
  private static final String SEARCH_FROM_DATE = "SEARCH_FROM_DATE_EXTRA";

  static final String LOG_TAG = Logger
      .makeTag("festival-api", SearchFragment.class);

  // The search configuration and the initial search date
  protected SearchConfig searchConfig;
  private Date searchFromDate;

  // The controller that is responsible for loading the data
  protected SearchPresenter searchController;

  // The Adapter used to generate list items
  protected BaseSearchAdapter adapter;
  /**
   * Only used by initList, and only when hasSavedDataset is true, to refill the adapter after a
   * restore.
   */
  private List datasetItems; // Items stored in a saved instance

  // Layout stuff
  private DatePickerActionBarView datePicker;
  /**
   * The code treats a non-null getService() as the service being bound; bind is in onStart and
   * unbind in onStop.
   */
  protected FringeServiceConnection connection = new FringeServiceConnection();
  protected Menu optionsMenu;
  /**
   * Starts true; showLoadingRow uses it to decide whether the bottom loading row may be shown.
   */
  protected boolean canLoadMore = true;
  protected LayoutInflater layoutInflater;
  protected SearchCell searchCell;
  /**
   * Read from a resource in loadState. It picks the layout and decides whether the search cell is
   * a list header and whether the sort selector and refine dropdown are used.
   */
  protected boolean searchBoxInList;

  // Class constructors to generate cells
  private Class resultCellClass;
  private Class entityActivityClass;

  // The view in the Fragment
  private TextView titleView;

  // Does the list contain the previous dataset?
  private boolean hasSavedDataset;

  // Filtering (refine)
  private Button refineButton;
  LinearLayout refineDropdown;
  private SortOrderSelector sortOrderSelector;
  /**
   * Parsed from saved state, but applied to the adapter only when a saved dataset was restored as
   * well.
   */
  private Condition nextFilter;
  private SortOrder nextOrder;
  CategorySelector categorySelector;
  /**
   * Filled in createView with an "all categories" entry of oid -1 before CategoryLoadTask runs.
   */
  List categories;
  /**
   * Set by scrollToTop and cleared by finishScrollToTop once the smooth scroll reaches the first
   * row.
   */
  boolean scrollingToTop = false;

  private SearchStatusBar statusBar;

  private LinearLayout topLoadingRow;
  private LinearLayout bottomLoadingRow;
  private View emptyListView;

  protected final Object lock = new Object();
  /**
   * initList skips the first refreshResults call for a non-live search when this is true.
   */
  protected boolean refreshed = false;

  boolean updating = false;

  /**
   * Save the search config and the adapter state.
   * 
   * @param outState
   *          An outbundle to save the search config to
   */
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    // The config is stored even when null, while the from date needs a config. Filter and order go
    // in as serialized strings that loadState parses back.
    super.onSaveInstanceState(outState);
    // Save the adapter values across screen rotation
    outState.putSerializable(SEARCH_CONFIG, searchConfig);
    if (searchConfig != null)
    {
      outState
          .putSerializable(SEARCH_FROM_DATE, searchConfig.getFromDate());
    }
    if (adapter != null)
    {
      outState.putSerializable("STATE_LIST_ADAPTER_DATASET",
          adapter.getEntities());
      Condition filter = adapter
          .getFilter();
      if (filter != null)
      {
        outState.putSerializable("STATE_LIST_ADAPTER_NEXT_FILTER",
            filter.serialize());
      }
      SortOrder order = adapter.getSortOrder();
      if (order != null)
      {
        outState.putSerializable("STATE_LIST_ADAPTER_NEXT_ORDER",
            order.serialize());
      }
    }
  }

  /**
   * Set up the search config for this activity. Also attempt to restore our
   * saved state.
   * 
   * @param arguments
   *          Bundle to restore our saved state from
   */
  @Override
  protected final void loadArguments(Bundle arguments)
  {
    // Only the first non-null source is loaded: the passed bundle, then the fragment arguments,
    // then the activity's intent extras. onCreate and createView use searchConfig directly, so one
    // of them must supply SEARCH_CONFIG_EXTRA.
    super.loadArguments(arguments);
    if (arguments != null)
    {
      loadState(arguments);
    }
    else
    {
      arguments = getArguments();
      if (arguments != null)
      {
        loadState(arguments);
      }
      else
      {
        final Activity activity = getActivity();
        final Intent intent = activity.getIntent();
        if (intent != null)
        {
          arguments = intent.getExtras();
          if (arguments != null)
          {
            loadState(arguments);
          }
        }
      }
    }
  }

  /**
   * Load our state from a Bundle. All fields that we use in onSaveInstanceState
   * should have a counterpart here.
   * 
   * @param savedInstanceState
   */
  @SuppressWarnings("unchecked")
  private void loadState(Bundle savedInstanceState)
  {
    // A key that is missing gives null here. hasSavedDataset turns true only when the dataset key
    // was present.
    searchConfig = (SearchConfig) savedInstanceState
        .getSerializable(SEARCH_CONFIG);
    datasetItems = (ArrayList) savedInstanceState
        .getSerializable("STATE_LIST_ADAPTER_DATASET");
    nextFilter = new ModelFilterParser()
        .parse((String) savedInstanceState
            .getSerializable("STATE_LIST_ADAPTER_NEXT_FILTER"));
    nextOrder = new DatabaseHelper()
        .parseSortOrder((String) savedInstanceState
            .getSerializable("STATE_LIST_ADAPTER_NEXT_ORDER"));
    hasSavedDataset = datasetItems != null;
    searchFromDate = (Date) savedInstanceState
        .getSerializable(SEARCH_FROM_DATE);

    // getLayoutId depends on this flag, so loadState must run before the layout is chosen.
    searchBoxInList = getResources().getBoolean(
        BoolIds.search_results_search_box_in_list);
  }

  /**
   * From Honeycomb on, AsyncTask.execute runs tasks one at a time, so the thread pool executor is
   * used to let tasks run in parallel. Earlier versions already run execute on a pool.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static void executeTask(AsyncTask task, Object... params)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
    else
    {
      task.execute(params);
    }
  }

  @Override
  protected final int getLayoutId()
  {
    return searchBoxInList ? LayoutIds.search_in_list : LayoutIds.search;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // searchConfig must already be set by loadArguments at this point.
    searchConfig.setActive(true);
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container)
  {
    View parentView = super.createView(inflater, container);

    layoutInflater = inflater;
    Condition initialFilter = searchConfig
        .getBaseFilter();
    // The presenter must exist before the selectors and search cell below register it as a
    // listener.
    searchController = new SearchPresenter(this, initialFilter);
    getList().setOnScrollListener(
        new KeyboardHidingScrollListener(this));

    // Set up location listener through our location helper class.
    // We can enable and disable location updates when necessary.
    // Important: we must remember to clear it when the Fragment is paused to
    // avoid draining the battery.
    String provider = LocationHelper.getProvider(getActivity());
    // Location updates are only requested when a provider is found. They are removed in onPause
    // and after the first fix in onLocationChanged.
    if (!StringUtil.isBlank(provider))
    {
      LocationHelper.requestUpdates(getActivity(), provider, this);
    }

    // Both loading rows are added as footers, and the first one added sits right after the items.
    // So with an empty list the "top" row shows near the top of the screen.
    View listItem = createLoadingRow();
    topLoadingRow = (LinearLayout) listItem
        .findViewById(FestivalViewIds.search_loading_row_layout);
    if (searchConfig.isLoadMoreEnabled())
    {
      getList().addFooterView(listItem, null, false);
    }
    // If a subclass returns null here, bottomLoadingRow points into the same view as
    // topLoadingRow.
    View listItemDivider = createLoadingRowWithDivider();
    if (listItemDivider != null)
    {
      listItem = listItemDivider;
    }
    bottomLoadingRow = (LinearLayout) listItem
        .findViewById(FestivalViewIds.search_loading_row_layout);
    if (searchConfig.isLoadMoreEnabled())
    {
      getList().addFooterView(listItem, null, false);
    }

    // Hide the loading rows
    showLoadingRow(false);

    getList().setItemsCanFocus(true);

    refineButton = (Button) parentView.findViewById(FestivalViewIds.search_refine_button);
    refineDropdown = (LinearLayout) parentView
        .findViewById(FestivalViewIds.search_refine_dropdown);
    sortOrderSelector = (SortOrderSelector) parentView
        .findViewById(FestivalViewIds.search_refine_sort_order_selector);
    categorySelector = (CategorySelector) parentView
        .findViewById(FestivalViewIds.categoryselector);
    statusBar = (SearchStatusBar) parentView
        .findViewById(FestivalViewIds.search_status_bar);
    emptyListView = parentView
        .findViewById(FestivalViewIds.search_empty_list_loaded);
    titleView = (TextView) parentView.findViewById(FestivalViewIds.search_list_title);

    // The date picker needs the bound service; if it is not bound yet, onConnected sets it up.
    if (connection.getService() != null)
    {
      setupDatePicker();
    }

    // A null title hides the title view, and GONE also frees its space.
    int visibility = searchConfig.getTitle() == null ? View.GONE
        : View.VISIBLE;
    titleView.setText(searchConfig.getTitle());
    titleView.setVisibility(visibility);

    if (connection.getService() != null)
    {
      loadResultClasses();
    }

    if (searchConfig.isCategorySelectionEnabled())
    {

      if (searchBoxInList)
      {
        categorySelector.setVisibility(View.VISIBLE);
      }

      // The synthetic "all" category with oid -1 is always the first choice. Loaded categories
      // come from CategoryLoadTask, which runs through executeTask so it does not wait behind
      // other tasks.
      categories = new ArrayList();
      Category allCategory = new Category();
      allCategory.setName(getString(StringIds.search_all_categories));
      allCategory.oid = -1L;
      categories.add(allCategory);

      categorySelector.setCategories(categories);

      // The presenter is registered before this fragment, so it sees each selection first; this
      // fragment only closes the dropdown.
      categorySelector.addListener(searchController);
      categorySelector.addListener(this);
      executeTask(new CategoryLoadTask(this),
          new Void[0]);
    }
    else
    {
      categorySelector.setVisibility(View.GONE);
    }

    // With the search box in the list there is no refine dropdown, and sorting is picked from the
    // options menu through selectSortOptionForMenuItem.
    if (!searchBoxInList)
    {
      sortOrderSelector.addListener(this);
      sortOrderSelector.setSortOptions(
          searchConfig.getSortOptions(), searchConfig.getSortOption());
    }

    if (searchConfig.isSearchEnabled())
    {
      // As a list header the search cell starts hidden, and scrollToTop reveals it. Otherwise it
      // is a fixed view and shows the refine button next to it.
      if (searchBoxInList)
      {
        searchCell = new SearchCell(getActivity());
        getList().addHeaderView(searchCell, null, false);
        searchCell.setVisibility(View.GONE);
      }
      else
      {
        searchCell = (SearchCell) parentView
            .findViewById(FestivalViewIds.search_cell);
        searchCell.setVisibility(View.VISIBLE);
        refineButton.setVisibility(View.VISIBLE);
      }
      searchCell
          .setSearchListener(searchController);

      if (searchConfig.hasSearchHint())
      {
        searchCell.setHint(searchConfig.getSearchHint(getActivity()));
      }
    }

    if (searchConfig.isStatusBarEnabled())
    {
      statusBar.setVisibility(View.VISIBLE);
      // The status bar follows sort and category changes by listening to the same selectors,
      // unless the config hides that part.
      if (searchConfig.isSortShownInStatusBar())
      {
        statusBar.setSortOption(searchConfig.getSortOption());
        if (sortOrderSelector != null)
        {
          sortOrderSelector.addListener(statusBar);
        }
      }
      else
      {
        statusBar.hideSortOption();
      }
      if (searchConfig.isCategoryShownInStatusBar())
      {
        categorySelector.addListener(statusBar);
      }
      else
      {
        statusBar.hideCategory();
      }
    }

    // Added after the search cell header, so when both exist the search cell comes first in the
    // list.
    View headerView = createHeaderView();
    if (headerView != null)
    {
      getList().addHeaderView(headerView);
    }

    if (connection.getService() != null)
    {
      initList();
    }

    // ADJUST_PAN makes the keyboard pan the window instead of resizing it.
    getActivity().getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    return parentView;
  }

  private void initList()
  {
    // createAdapter needs resultCellClass, so loadResultClasses must run first. Subclasses set the
    // starting filter through getInitialFilter.
    createAdapter();
    searchController
        .setFilterCondition(getInitialFilter());
    if (hasSavedDataset)
    {
      adapter.setFilter(nextFilter);
      adapter.setSortOrder(nextOrder);
      adapter.addEntities(datasetItems);
    }
    setAdapter(adapter);

    // Example: after a rotation the restored items are shown and loadMore continues from them.
    // With no saved items, only a non-live search that is not already refreshed starts a fresh
    // query. A live search waits for its own data source.
    if (hasSavedDataset)
    {
      adapter.loadMore();
    }
    else if (!searchConfig.isLiveSearch() && !refreshed)
    {
      searchController.refreshResults();
    }
  }

  /**
   * Pause the activity. We use this opportunity to disconnect all location
   * updates and hide the loading rows.
   * 
   */
  @Override
  public void onPause()
  {
    super.onPause();
    LocationHelper.removeUpdates(getActivity(), this);
    // With load more disabled the rows are not in the list, and hideLoadingRows does nothing.
    hideLoadingRows();
  }

  /**
   * Hook for subclasses; null means createView adds no header.
   */
  protected View createHeaderView()
  {
    return null;
  }

  protected Condition getInitialFilter()
  {
    return null;
  }

  /**
   * When we start the activity, start tracking and bind to fringe.
   * 
   * @see FringeService
   */
  @Override
  public void onStart()
  {
    super.onStart();
    Analytics.startSession(getActivity());
    // The service is started with this action before binding, and bind gets this as the
    // ConnectedListener, so onConnected follows once it is bound.
    FringeService.start(getActivity(), "INTENT_ACTION_PERFORM_FULL_SYNC_IF_REQUIRED");
    connection.bind(getActivity(), this);
  }

  /**
   * Stop the activity. Release all resources and unbind from fringe.
   * 
   * @see FringeService
   */
  @Override
  public void onStop()
  {
    super.onStop();
    Analytics.endSession(getActivity());
    // Category loading is stopped before unbinding; onStop assumes createView ran, since
    // categorySelector is set there.
    categorySelector.stopLoading();
    connection.unbind();
  }

  final void hideLoadingRows()
  {
    if (searchConfig.isLoadMoreEnabled())
    {
      topLoadingRow.findViewById(
          FestivalViewIds.search_loading_row_indicator).setVisibility(View.GONE);
      topLoadingRow.setVisibility(View.GONE);
      bottomLoadingRow
          .findViewById(FestivalViewIds.search_loading_row_indicator).setVisibility(
              View.GONE);
      bottomLoadingRow.setVisibility(View.GONE);
    }
  }

  /**
   * Example with load more on: reset or no adapter shows the top row. canLoadMore true with 3
   * items shows the bottom row. canLoadMore false and hasMoreItems false leaves both hidden, and
   * so does an empty adapter when hasMoreItems is false.
   */
  protected final void showLoadingRow(boolean reset)
  {
    // Only do stuff if we care - if the adapter is
    // configured to load more items.
    if (searchConfig.isLoadMoreEnabled())
    {
      hideLoadingRows();
      boolean nearTheTop = true;
      if (reset)
      {
        // If there's nothing to present right now,
        // we're loading from the top
      }
      else if (adapter == null)
      {
        // If we don't have an adapter yet, we're loading
        // from the top
        nearTheTop = true;
      }
      else if ((canLoadMore || hasMoreItems())
          && (adapter.getCount() > 0 || hasMoreItems()))
      {
        // More items are appended at the bottom
        nearTheTop = false;
        if (adapter.getCount() > 0)
        {
        }
      }
      else
      {
        // Hide the loading rows
        return;
      }

      if (nearTheTop)
      {
        topLoadingRow.findViewById(
            FestivalViewIds.search_loading_row_indicator).setVisibility(
            View.VISIBLE);
        topLoadingRow.setVisibility(View.VISIBLE);
      }
      else
      {
        bottomLoadingRow.findViewById(
            FestivalViewIds.search_loading_row_indicator).setVisibility(
            View.VISIBLE);
        bottomLoadingRow.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Subclasses return true while more data is on its way, which keeps the bottom row visible even
   * with an empty list.
   */
  protected boolean hasMoreItems()
  {
    return false;
  }

  private String getSearchTypeName()
  {
    // The simple class name of the result type is the key ScreenClassLocator uses to find the cell
    // and viewer classes.
    return searchConfig.getResultClass().getSimpleName();
  }

  /**
   * Set up a listener for the date button.
   */
  private void setupDatePicker()
  {
    // Show the date picker if necessary.
    datePicker = new DatePickerActionBarView(
        getActivity(), this);
    // Schedule and date searches put the picker in the action bar, with the current date as
    // default. Other searches use a restored date only if one exists, and the picker stays out of
    // the action bar.
    boolean definitelyShowDatePicker = searchConfig.isScheduleSearch()
        || searchConfig.isDateSearch();
    if (definitelyShowDatePicker || searchConfig.isDateSearch())
    {
      if (searchFromDate == null)
      {
        searchFromDate = Configuration.getCurrentDate(true);
      }

      searchController.setDate(searchFromDate, false);

      ActionBar bar = ((ActionBarActivity) getActivity()).getSupportActionBar();
      bar.setDisplayShowCustomEnabled(true);
      bar.setCustomView(datePicker);
      datePicker.setTime(searchFromDate);
    }
    else if (searchFromDate != null)
    {
      searchController.setDate(searchFromDate, false);
      datePicker.setTime(searchFromDate);
    }
  }

  /**
   * Create a view for the loading row.
   * 
   * @return The inflated view that contains the loading indicator
   */
  protected View createLoadingRow()
  {
    return layoutInflater.inflate(
        LayoutIds.search_loading_row,
        null);
  }

  protected View createLoadingRowWithDivider()
  {
    return layoutInflater.inflate(
        LayoutIds.search_loading_row_with_divider, null);
  }

  protected View createNoResultsCell()
  {
    // Returns null once the fragment is detached from its activity.
    return getActivity() == null ? null : new NoResultsCell(
        getActivity());
  }

  private void loadResultClasses()
  {
    resultCellClass = ScreenClassLocator
        .getCellClass(getSearchTypeName());
    entityActivityClass = ScreenClassLocator
        .getViewerClass(getSearchTypeName());
  }

  protected ArrayList getMapItems()
  {
    return null;
  }

  final Constructor getResultCellConstructor()
  {
    try
    {
      // getConstructor finds only public constructors, so every result cell class needs a public
      // (Context) constructor. Otherwise the unchecked InterfaceConstructionException names the
      // class.
      return resultCellClass.getConstructor(Context.class);
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
      throw new InterfaceConstructionException(
          "Failed to retrieve resultCell constructor for the class "
              + resultCellClass.getSimpleName());
    }
  }

  protected final void showList()
  {
    emptyListView.setVisibility(View.GONE);
    getList().setVisibility(View.VISIBLE);
  }

  protected final void updateEmptyState()
  {
    // The empty view is only toggled when its image has a drawable. Otherwise list visibility is
    // left as it is.
    if (((ImageView) emptyListView
        .findViewById(FestivalViewIds.search_empty_list_image))
        .getDrawable() != null)
    {
      if (adapter == null || adapter.isEmpty())
      {
        emptyListView.setVisibility(View.VISIBLE);
        getList().setVisibility(View.GONE);
      }
      else
      {
        showList();
      }
    }
  }

  @Override
  public final void onCategorySelected(Category category)
  {
    if (!searchBoxInList)
    {
      hideRefineDropdown();
    }
  }

  @Override
  public final void onSortOptionSelected(SearchConfig.SortOption option)
  {
    // The option is stored in the config before the refresh, since the presenter reads the sort
    // from there.
    searchConfig.setSortOption(option);
    searchController.refreshResults();
    if (!searchBoxInList)
    {
      hideRefineDropdown();
    }
  }

  private void hideRefineDropdown()
  {
    Animation anim = AnimationUtils
        .loadAnimation(getActivity(), AnimationResourceIds.refine_dropdown_hide);
    anim.setAnimationListener(new HideOnAnimationEndListener(this));
    // The arrow is set back to pointing down while the dropdown runs its hide animation.
    refineButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
        DrawableResources.refine_down_arrow, 0);
    refineDropdown.startAnimation(anim);
  }

  @Override
  protected final void onItemClicked(ListView listView, View view, int position,
      long id)
  {
    // The cast needs every clicked row view to be a BaseResultCell; the hidden keyboard follows
    // the navigation.
    Intent viewIntent = createDetailIntent((Entity) ((BaseResultCell) view)
        .getEntity());
    startActivity(viewIntent);
    if (searchCell != null)
    {
      searchCell.hideKeyboard();
    }
  }

  private void scrollToTop()
  {
    if (searchBoxInList)
    {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO)
      {
        // Example: with row 50 first visible, the list jumps to row 10 and then smooth-scrolls
        // only ten rows to the top.
        if (getList().getFirstVisiblePosition() > 10)
        {
          getList().setSelection(10);
        }
        getList().smoothScrollToPosition(0);
        scrollingToTop = true;
      }
      else
      {
        getList().setSelection(0);
      }
    }
    // searchCell must be non-null, so callers only get here when search is enabled.
    searchCell.setVisibility(View.VISIBLE);
    searchCell.requestSearchFocus();
  }

  /**
   * Called once the smooth scroll of scrollToTop has reached the first row.
   */
  final void finishScrollToTop()
  {
    scrollingToTop = false;
  }

  protected Intent createDetailIntent(Entity entity)
  {
    Intent viewIntent = new Intent(getActivity(),
        entityActivityClass);
    viewIntent.putExtra(
        "VIEW_ENTITY_EXTRA", entity);
    return viewIntent;
  }

  public final SearchConfig getSearchConfig()
  {
    return searchConfig;
  }

  public final void updateAdapterState(
      Condition modelFilter, SortOrder sortOrder)
  {
    if (searchCell != null)
    {
      // INVISIBLE keeps the header's space, so rows do not jump when an empty, non-show-all search
      // hides the box.
      if (searchBoxInList && !searchCell.hasQuery()
          && !searchController.isShowAll())
      {
        searchCell.setVisibility(View.INVISIBLE);
      }
    }
    // A search box restored before the service binds has no adapter yet; initList searches then.
    if (adapter != null)
    {
      adapter.search(modelFilter, sortOrder);
    }
  }

  @Override
  public final void onDateChanged(Date newDate)
  {
    searchController.setDateAndRefresh(newDate);
  }

  @Override
  public void onConnected()
  {
    // Each step is guarded, so only the parts createView skipped while unbound run here, and a
    // second connection does not rebuild the adapter.
    if (datePicker == null)
    {
      // Must be done after the service is bound
      setupDatePicker();
    }

    if (resultCellClass == null || entityActivityClass == null)
    {
      loadResultClasses();
    }

    if (adapter == null)
    {
      initList();
    }
  }

  protected void createAdapter()
  {
    adapter = new BaseSearchAdapter(this,
        getResultCellConstructor());
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu)
  {
    // The menu is kept for later use.
    optionsMenu = menu;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater);
    if (searchConfig.isMapEnabled())
    {
      MenuUtil.inflate(
          MenuIds.map, menu, inflater);
    }
    // The search item is only needed when the search box lives in the list and can be reached
    // through scrollToTop.
    boolean searchIsInMenu = searchConfig.isSearchEnabled() && searchBoxInList;
    if (searchIsInMenu)
    {
      MenuUtil.inflate(
          MenuIds.search, menu, inflater);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    final Context context = getActivity();
    final SearchConfig.SortOption previousSortOption = searchConfig
        .getSortOption();

    // Every selected item first goes through the sort mapping. Example: sort A is active and the
    // item for sort B is chosen, so B differs from A and triggers a refresh and a status bar
    // update.
    searchConfig.selectSortOptionForMenuItem(item.getItemId());
    final SearchConfig.SortOption currentSortOption = searchConfig
        .getSortOption();
    if (currentSortOption != null
        && currentSortOption != previousSortOption)
    {
      onSortOptionSelected(currentSortOption);
      statusBar.setSortOption(currentSortOption);
    }

    // Handle item selection
    int id = item.getItemId();
    if (id == FestivalViewIds.map)
    {
      Intent intent = new Intent(context, MapViewActivity.class);
      // The base getMapItems returns null; MapItemSearchFragment supplies real items.
      ArrayList mapItems = getMapItems();
      intent.putExtra("MAP_ITEMS_EXTRA", mapItems);
      startActivity(intent);
      return true;
    }
    else if (id == FestivalViewIds.search)
    {
      scrollToTop();
      return true;
    }
    // Only a sort option is handled here; other items go on to the host and other fragments.
    return currentSortOption != null && currentSortOption.menuItemId == id;
  }

  @Override
  public void onLocationChanged(Location location)
  {
    // One fix is enough: updates stop at once, and the list is redrawn with the new location
    // known.
    LocationHelper.removeUpdates(getActivity(), this);
    if (adapter != null)
    {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras)
  {
  }

  @Override
  public void onProviderEnabled(String provider)
  {
  }

  @Override
  public void onProviderDisabled(String provider)
  {
  }

  @Override
  public final boolean onSearchKey(int keyCode)
  {
    boolean hnd = false;
    // Only the search key counts, and only when search is enabled, since scrollToTop needs
    // searchCell.
    if (keyCode == KeyEvent.KEYCODE_SEARCH && searchConfig.isSearchEnabled())
    {
      scrollToTop();
      hnd = true;
    }
    return hnd;
  }

  @Override
  public final boolean onBackPressed()
  {
    boolean hnd = false;
    // Back is consumed only to collapse an expanded category selector; otherwise the host handles
    // it.
    if (searchConfig.isCategorySelectionEnabled() && categorySelector.isExpanded())
    {
      categorySelector.collapse();
      hnd = true;
    }
    return hnd;
  }
}
