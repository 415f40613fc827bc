/*
 * Shows the performances saved to My Festival in a calendar-backed list, and adds the performances
 * from the user's purchased tickets to that saved set. Each resume reloads the list through
 * PerformanceLoadTask, using an oid condition over the saved ids. On start the ticket service is
 * bound. Once connected, PurchaseResultHandler is registered and orders are fetched, after logging
 * in with saved card details if needed. The handler shares ticketSession, purchaseModel,
 * pendingOrderIds and currentOrderId with this fragment and walks the orders one at a time through
 * fetchNextOrder.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solvito.android.database.Condition;
import com.solvito.android.database.ComplexCondition;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.PerformanceCalendarAdapter;
import com.solvito.android.festivals.api.ScreenClassLocator;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.ExternallyStoredTicket;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketCache;
import com.solvito.android.festivals.api.util.MyFestivalStore;
import com.solvito.android.ui.activity.BaseListFragment;
import com.solvito.android.ui.calendar.CalendarView;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import unnamed.HttpUtils;

public class PerformanceListFragment extends BaseListFragment implements ConnectedListener {

  CalendarView calendarView;
  PerformanceCalendarAdapter adapter;

  AccountManager ticketSession;
  private FringeServiceConnection connection = new FringeServiceConnection();
  TicketCache purchaseModel;
  String currentOrderId;
  List pendingOrderIds = new LinkedList();

  /**
   * Guards startOrderFetch so that only one order-list request starts per resume; onResume clears
   * it.
   */
  private boolean loading = false;
  public Handler handler = new PurchaseResultHandler(this);

  // Internal id of the performance a ticket belongs to, or null if it has no mapping.
  static Long findPerformanceId(ExternallyStoredTicket ticket) {
    // The mapping type comes from the first ExternalMapping row whose internalType is Performance,
    // and the ticket's external id is then looked up under that type.
    String externalId = ticket.getExternalId();
    ExternalMapping mapping = ExternalMapping.find(externalId,
        ((ExternalMapping) ExternalMapping.findFirst(ExternalMapping.class,
            ComplexCondition.compare("internalType", "=", "'Performance'"))).externalType);
    // Example: if that type maps the ticket's external id to internal id 42, the result is 42.
    return mapping != null ? Long.valueOf(mapping.internalId) : null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Analytics.startSession(getActivity());
    connection.bind(getActivity(), this);
  }

  @Override
  public void onStop() {
    super.onStop();
    Analytics.endSession(getActivity());
    if (ticketSession != null) {
      // Clearing ticketSession makes the handler skip any later messages.
      ticketSession.removeHandler(handler);
      ticketSession = null;
    }
    connection.unbind();
  }

  @Override
  public final void onConnected() {
    ticketSession = connection.getService().getAccountManager();
    ticketSession.addHandler(handler);
    // When not logged in, a login is tried with the saved details. The handler then starts the
    // order fetch once a message arrives while the session is logged in.
    if (ticketSession.isLoggedIn()) {
      startOrderFetch();
    } else {
      CardSelectionStore cardStore = new CardSelectionStore(getActivity());
      if (cardStore.hasLoginDetails()) {
        ticketSession.login(cardStore.getSavedEmail(), cardStore.getSavedPassword());
      }
    }
  }

  @Override
  protected final int getLayoutId() {
    return LayoutIds.my_festival_planner;
  }

  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup container) {
    View view = super.createView(inflater, container);

    calendarView = (CalendarView) view.findViewById(FestivalViewIds.calendar);
    calendarView.setListView(getList());
    adapter = new PerformanceCalendarAdapter(getActivity());
    calendarView.setAdapter(adapter);

    final Calendar calendar = Calendar.getInstance();
    // Calendar.MONTH is zero-based, so March is passed as 2.
    calendarView.setMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
    calendarView.setSelectedDate(calendar.getTime());

    return view;
  }

  @Override
  protected final void onItemClicked(ListView l, View v, int position, long id) {
    // The row object is taken from the list view and cast to Performance.
    Performance item = (Performance) l.getItemAtPosition(position);
    Class viewerClass = ScreenClassLocator.getViewerClass("Performance");
    Intent viewEntityIntent = new Intent(getActivity(), viewerClass);
    viewEntityIntent.putExtra("VIEW_ENTITY_EXTRA", item);
    startActivity(viewEntityIntent);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Clearing the flag allows one new order fetch after each resume.
    loading = false;
    // The query runs in the background, and the adapter receives the result on the UI thread.
    new PerformanceLoadTask(this).execute(new Condition[]{buildPerformanceQuery()});
  }

  final Condition buildPerformanceQuery() {
    MyFestivalStore.getInstance();
    List oids = MyFestivalStore.getSavedIds(Performance.class, getActivity());
    if (oids.size() == 0) {
      // A null condition tells PerformanceLoadTask to use an empty list instead of querying.
      return null;
    }
    String commaSeparatedOIDQueryFragment = HttpUtils.join(oids, ",");
    // The joined ids are wrapped in parentheses so the condition reads as oid in (…).
    return ComplexCondition.compare("oid", "in", "(" + commaSeparatedOIDQueryFragment + ")");
  }

  /**
   * Fetches one order at a time; currentOrderId names the order whose reply is awaited. Once the
   * queue is empty or the cache is finished, the cache is saved.
   */
  public final void fetchNextOrder() {
    if (!pendingOrderIds.isEmpty() && !purchaseModel.isFinished()) {
      currentOrderId = (String) pendingOrderIds.remove(0);
      ticketSession.fetchOrder(currentOrderId);
    } else {
      purchaseModel.save();
    }
  }

  /**
   * Synchronized, so that two callers cannot both pass the loading check and start two fetches.
   */
  final synchronized void startOrderFetch() {
    if (!loading) {
      loading = true;
      // A fresh cache for the logged-in user on each fetch; the handler fills it as orders arrive.
      purchaseModel = new TicketCache(getActivity(), ticketSession.getUserId());
      ticketSession.fetchOrders();
    }
  }
}
