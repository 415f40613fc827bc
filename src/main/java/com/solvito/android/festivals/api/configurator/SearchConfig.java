package com.solvito.android.festivals.api.configurator;

import android.content.Context;

import com.solvito.android.database.Condition;
import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.model.Event;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.Place;
import com.solvito.android.festivals.api.util.SectionsStrategies;
import com.solvito.android.festivals.api.util.SectionsStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.Article;

/**
 * What a search screen lists and how: the entity searched, a base condition, the sort options,
 * which controls show (search box, categories, date picker, status bar, map) and the paging.
 * Passed to the search screens as the SEARCH_CONFIG_EXTRA extra.
 */
public class SearchConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Rows read per page while paging. */
    public static final int PAGE_SIZE = 10;

    public enum SortBy {
        Name, Date, Distance, DistanceAndDate, Oid, Custom
    }

    public enum SortOrder {
        Ascending, Descending
    }

    /**
     * One way of ordering the results: the column (or, for Custom, the ORDER BY text) used when no
     * location is known, with its label, status bar indicator and menu item.
     */
    public static class SortOption implements Serializable {
        private static final long serialVersionUID = 1L;

        public final SortBy sortBy;
        public final SortOrder sortOrder;
        public final String column;
        public final boolean ignoreCase;
        public final int titleId;
        public final int indicatorId;
        public final int menuItemId;

        public SortOption(SortBy sortBy, SortOrder sortOrder, String column, boolean ignoreCase, int titleId,
                int indicatorId, int menuItemId) {
            this.sortBy = sortBy;
            this.sortOrder = sortOrder;
            this.column = column;
            this.ignoreCase = ignoreCase;
            this.titleId = titleId;
            this.indicatorId = indicatorId;
            this.menuItemId = menuItemId;
        }
    }

    public static SortOption byName(String column) {
        return new SortOption(SortBy.Name, SortOrder.Ascending, column, true, StringIds.search_refine_sortby_name,
                StringIds.sortindicator_alpha, FestivalViewIds.sort_order_alpha_menuitem);
    }

    public static SortOption byTime() {
        return new SortOption(SortBy.Date, SortOrder.Ascending, "Performance.startTime", false,
                StringIds.search_refine_sortby_time, StringIds.sortindicator_now, 0);
    }

    /** Nearest first; by name while no location is known. */
    public static SortOption nearby() {
        return new SortOption(SortBy.Distance, SortOrder.Ascending, "Listing.name", true,
                StringIds.search_refine_sortby_distance, StringIds.sortindicator_nearby,
                FestivalViewIds.sort_order_nearby_menuitem);
    }

    /** Nearest first, then earliest; by time while no location is known. */
    public static SortOption nearbyAndNow() {
        return new SortOption(SortBy.DistanceAndDate, SortOrder.Ascending, "Performance.startTime", false,
                StringIds.search_refine_sortby_nearby_and_now, StringIds.sortindicator_nearby_and_now,
                FestivalViewIds.sort_order_nearby_menuitem);
    }

    /** Shows A to Z, in sections by initial letter, with text search (names and credits) and categories. */
    public static SearchConfig shows() {
        SearchConfig config = new SearchConfig(Event.class, StringIds.search_title_shows, byName("Listing.name"));
        config.searchEnabled = true;
        config.searchCredits = true;
        config.categorySelectionEnabled = true;
        config.statusBarEnabled = true;
        config.sectioned = true;
        config.indexed = true;
        config.hintId = StringIds.search_cell_shows_hint;
        return config;
    }

    /** Performances from the date picked in the action bar, by time or nearby. */
    public static SearchConfig performancesByDate() {
        SearchConfig config = new SearchConfig(Performance.class, StringIds.search_title_performances, byTime(),
                nearbyAndNow());
        config.searchEnabled = true;
        config.categorySelectionEnabled = true;
        config.statusBarEnabled = true;
        config.dateSearch = true;
        config.mapEnabled = true;
        config.sectioned = true;
        config.timeWindow = 24 * 60 * 60;
        config.hintId = StringIds.search_cell_performances_hint;
        return config;
    }

    /** Performances starting within three hours from now (or the time picked), nearest first. */
    public static SearchConfig nearbyNow() {
        SearchConfig config = new SearchConfig(Performance.class, StringIds.search_title_nearby_now, nearbyAndNow());
        config.statusBarEnabled = true;
        config.scheduleSearch = true;
        config.mapEnabled = true;
        config.timeWindow = 3 * 60 * 60;
        return config;
    }

    /** Venues A to Z in sections, or nearest first. */
    public static SearchConfig venues() {
        SearchConfig config = new SearchConfig(Place.class, StringIds.search_title_places, byName("Listing.name"),
                nearby());
        config.searchEnabled = true;
        config.statusBarEnabled = true;
        config.sectioned = true;
        config.hintId = StringIds.search_cell_venues_hint;
        return config;
    }

    /** Performances with a Half Price Hut offer, by time, listed as the live sync brings them. */
    public static SearchConfig halfPriceHut() {
        SearchConfig config = new SearchConfig(Performance.class, StringIds.search_title_half_price_hut, byTime());
        config.baseFilter = new Condition("SpecialOffer.joinOid IS NOT NULL");
        config.liveSearch = true;
        return config;
    }

    /** News articles A to Z. */
    public static SearchConfig news() {
        return new SearchConfig(Article.class, StringIds.news_title, byName("Article.title"));
    }

    private final Class<? extends Entity> entityClass;
    private final List<SortOption> sortOptions;
    private SortOption sortOption;
    private int titleId;
    private String title;
    protected int hintId;
    protected Condition baseFilter;
    protected Long parentCategory;
    protected Date fromDate;
    /** Seconds after the from date that a nearby search reaches. */
    protected double timeWindow;
    protected boolean searchEnabled;
    protected boolean searchCredits;
    protected boolean liveSearch;
    protected boolean categorySelectionEnabled;
    protected boolean statusBarEnabled;
    protected boolean dateSearch;
    protected boolean scheduleSearch;
    protected boolean mapEnabled;
    protected boolean sectioned;
    protected boolean indexed;
    protected boolean loadAll;
    private boolean pagingEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean active;

    public SearchConfig(Class<? extends Entity> entityClass, int titleId, SortOption... sortOptions) {
        this.entityClass = entityClass;
        this.titleId = titleId;
        this.sortOptions = new ArrayList<SortOption>(Arrays.asList(sortOptions));
        this.sortOption = sortOptions[0];
    }

    public Class getEntityClass() {
        return entityClass;
    }

    /**
     * The class whose simple name is the search type of the configuration (cell and viewer).
     */
    public Class<? extends Entity> getResultClass() {
        return entityClass;
    }

    /** The title over the list, or null for none. */
    public String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    /** The screen title. */
    public String getTitle(Context context) {
        return titleId == 0 ? null : context.getString(titleId);
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

    public boolean hasSearchHint() {
        return hintId != 0;
    }

    public String getSearchHint(Context context) {
        return context.getString(hintId);
    }

    public Condition getBaseFilter() {
        return baseFilter;
    }

    public Long getParentCategory() {
        return parentCategory;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public double getTimeWindow() {
        return timeWindow;
    }

    public List<SortOption> getSortOptions() {
        return sortOptions;
    }

    public SortOption getSortOption() {
        return sortOption;
    }

    public void setSortOption(SortOption sortOption) {
        this.sortOption = sortOption;
    }

    /**
     * Selects the sort option of the menu item, if one has it.
     */
    public void selectSortOptionForMenuItem(int menuItemId) {
        for (SortOption option : sortOptions) {
            if (option.menuItemId != 0 && option.menuItemId == menuItemId) {
                sortOption = option;
            }
        }
    }

    public boolean isNearbySearch() {
        return sortOption.sortBy == SortBy.Distance || sortOption.sortBy == SortBy.DistanceAndDate;
    }

    public boolean isDistanceAndDate() {
        return sortOption.sortBy == SortBy.DistanceAndDate;
    }

    /** Nearby sorts measure from the place joined as "l". */
    public boolean needsPlaceJoin() {
        return isNearbySearch();
    }

    /** The page size of the sort orders; 0 reads all rows at once. */
    public int getPageSize() {
        return pagingEnabled ? PAGE_SIZE : 0;
    }

    /** The order of a Custom sort option: its column holds the ORDER BY text. */
    public com.solvito.android.database.SortOrder getCustomOrder() {
        return DatabaseHelper.orderBy(getPageSize(), sortOption.column);
    }

    public SectionsStrategy getSectionsStrategy() {
        if (sectioned && sortOption.sortBy == SortBy.Name) {
            return new SectionsStrategies.Sqlite3InitialLetterSection();
        }
        if (sectioned && sortOption.sortBy == SortBy.Date) {
            return new SectionsStrategies.DaySection();
        }
        return SectionsStrategies.NONE;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public boolean isSearchCredits() {
        return searchCredits;
    }

    /** A live search lists nothing until its source refreshes it (the Half Price Hut sync). */
    public boolean isLiveSearch() {
        return liveSearch;
    }

    public boolean isCategorySelectionEnabled() {
        return categorySelectionEnabled;
    }

    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    public boolean isSortShownInStatusBar() {
        return sortOptions.size() > 1 || isNearbySearch();
    }

    public boolean isCategoryShownInStatusBar() {
        return categorySelectionEnabled;
    }

    public boolean isDateSearch() {
        return dateSearch;
    }

    public boolean isScheduleSearch() {
        return scheduleSearch;
    }

    public boolean isMapEnabled() {
        return mapEnabled;
    }

    /** Whether the whole list of ids is read at once and shown as an A to Z index. */
    public boolean isIndexed() {
        return indexed;
    }

    /** Whether each page is followed at once by the next, until all are read. */
    public boolean loadsAllResults() {
        return loadAll;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /** Takes the paging setting into use. */
    public void applySettings() {
        loadMoreEnabled = pagingEnabled;
    }

    /** Gets the configuration ready for its screen: the first sort option unless one is chosen. */
    public void prepare() {
        if (sortOption == null && !sortOptions.isEmpty()) {
            sortOption = sortOptions.get(0);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
