/*
 * Lists the tickets the logged-in user has bought, loaded through the ticket service. onStart
 * binds the service connection. onConnected then registers MyFestivalTicketsHandler with the
 * account manager, creates a TicketCache for the user and asks for the order list; when no one is
 * logged in, it only shows the failure text. The handler reads and fills adapter, pendingOrderIds
 * and currentOrderId directly, fetching one order at a time. onStop unregisters the handler and
 * drops ticketSession, which makes the handler ignore any later messages. Tapping a ticket opens
 * the detail screen of its performance.
 */
package com.solvito.android.festivals.api.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.activity.PerformanceDetailActivity;
import com.solvito.android.festivals.api.configurator.Analytics;
import com.solvito.android.festivals.api.model.ExternalMapping;
import com.solvito.android.festivals.api.model.ExternallyStoredTicket;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.model.TicketCache;
import com.solvito.android.ui.activity.BaseListFragment;

import java.util.LinkedList;
import java.util.List;

import unnamed.SyncHelper;

public final class MyFestivalTicketsFragment extends BaseListFragment implements ConnectedListener {

  // Status codes for the empty list text.
  static final int STATUS_NO_TICKETS = 0;
  static final int STATUS_FAILED = 2;
  static final int STATUS_CLEARED = 3;

  /**
   * Recreated for the user on each connect; the handler looks up and stores orders in it.
   */
  TicketCache purchaseModel;
  /**
   * The order whose details were last requested; reply lines are stored under this id.
   */
  String currentOrderId;
  TicketListAdapter adapter;

  AccountManager ticketSession;
  private FringeServiceConnection connection = new FringeServiceConnection();
  /**
   * Order ids still to fetch, taken from the front by the handler.
   */
  List pendingOrderIds = new LinkedList();

  TextView emptyText;
  private TextView headerText;
  private LinearLayout loadingRow;
  private LinearLayout loadingRowWithDivider;

  /**
   * Added to the account manager on each connect and removed on each stop.
   */
  public Handler handler = new MyFestivalTicketsHandler(this);

  @Override
  protected final int getLayoutId() {
    return LayoutIds.my_festival_tickets;
  }

  @Override
  protected final View createView(LayoutInflater inflater, ViewGroup container) {
    View view = super.createView(inflater, container);

    List<ExternallyStoredTicket> tickets = new LinkedList<ExternallyStoredTicket>();
    adapter = new TicketListAdapter(this, tickets);

    emptyText = (TextView) view.findViewById(android.R.id.empty);

    headerText = (TextView) view.findViewById(
        FestivalViewIds.my_festival_header);
    headerText.setText(StringIds.my_festival_purchased_tickets);

    // Loading rows shown in the list footer.
    View v = View.inflate(getActivity(), LayoutIds.search_loading_row, null);
    this.loadingRow =
      (LinearLayout) v.findViewById(FestivalViewIds.search_loading_row_layout);
    // The footer is added before setAdapter, as older ListView versions require, and passed false
    // so it cannot be selected or clicked.
    getList().addFooterView(v, null, false);
    View loadingLayout =
      View.inflate(getActivity(), LayoutIds.search_loading_row_with_divider, null);
    if (loadingLayout != null) {
      v = loadingLayout;
    }
    this.loadingRowWithDivider =
      (LinearLayout) v.findViewById(FestivalViewIds.search_loading_row_layout);
    getList().addFooterView(v, null, false);

    setAdapter(adapter);
    // The empty text starts blank so that no message shows before loading ends.
    setStatusText(STATUS_CLEARED);

    return view;
  }

  @Override
  public final void onStart() {
    super.onStart();
    Analytics.startSession(getActivity());
    connection.bind(getActivity(), this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    Analytics.endSession(getActivity());
    if (ticketSession != null) {
      // Clearing ticketSession turns later handler messages into no-ops, because the handler
      // checks this field first.
      ticketSession.removeHandler(handler);
      ticketSession = null;
    }
    connection.unbind();
    setStatusText(STATUS_CLEARED);
  }

  @Override
  public final void onConnected() {
    // Shows a loading row before the first request goes out.
    updateLoadingRows(true);
    ticketSession = connection.getService().getAccountManager();
    ticketSession.addHandler(handler);
    if (ticketSession.isLoggedIn()) {
      setStatusText(STATUS_CLEARED);
      purchaseModel = new TicketCache(getActivity(), ticketSession.getUserId());
      ticketSession.fetchOrders();
    } else {
      setStatusText(STATUS_FAILED);
    }
  }

  /**
   * Any value other than the three status codes leaves the text unchanged.
   */
  void setStatusText(int loadStatus) {
    switch (loadStatus) {
    case STATUS_NO_TICKETS:
      emptyText.setText(StringIds.my_festival_no_purchased_tickets);
      break;
    case STATUS_FAILED:
      emptyText.setText(StringIds.my_festival_failed_loading_tickets);
      break;
    case STATUS_CLEARED:
      emptyText.setText("");
      break;
    default:
      break;
    }
  }

  void updateLoadingRows(boolean load) {
    // A missing adapter counts as empty.
    final boolean empty = adapter == null || adapter.getCount() == 0;
    // When this runs on the UI thread, the posted visibilities apply at once, and the direct sets
    // below then decide the final state.
    if (!load && empty) {
      setLoadingVisibility(View.VISIBLE, View.GONE);
    } else {
      setLoadingVisibility(View.GONE, View.VISIBLE);
    }

    // Examples: loading with no tickets shows only the plain row, loading with tickets shows only
    // the divider row, and not loading hides both.
    final int loadVisible = load && empty ? View.VISIBLE : View.GONE;
    final int loadWithDividerVisible = load && !empty ? View.VISIBLE : View.GONE;
    this.loadingRow.findViewById(FestivalViewIds.search_loading_row_indicator).setVisibility(
        loadVisible);
    this.loadingRow.setVisibility(loadVisible);
    this.loadingRowWithDivider.setVisibility(loadWithDividerVisible);
    this.loadingRowWithDivider.findViewById(
        FestivalViewIds.search_loading_row_indicator).setVisibility(loadWithDividerVisible);
  }

  private void setLoadingVisibility(final int loadingRowVisible,
      final int loadingRowWithDividerVisible) {
    // runOnUiThread runs the block at once when already on the UI thread and posts it otherwise.
    getActivity().runOnUiThread(new Runnable() {
      public void run() {
        loadingRow.setVisibility(loadingRowVisible);
        loadingRowWithDivider.setVisibility(loadingRowWithDividerVisible);
      }
    });
  }

  @Override
  protected final void onItemClicked(ListView l, View v, int position, long id) {
    super.onItemClicked(l, v, position, id);

    // position indexes the adapter's tickets; the footer rows are not selectable, so they never
    // reach here.
    ExternallyStoredTicket ticket = adapter.getTicket(position);
    ExternalMapping mapping = ExternalMapping.find(
        ticket.getExternalId(), "performance");
    // A ticket without a performance mapping opens nothing.
    if (mapping != null) {
      Performance performance = SyncHelper.getInstance().getPerformance(mapping.internalId);
      Intent intent = new Intent(getActivity(), PerformanceDetailActivity.class);
      intent.putExtra("VIEW_ENTITY_EXTRA", performance);
      startActivity(intent);
    }
  }
}
