/*
 * Decides, without drawing anything, whether the host activity should show login or purchase data.
 * onStart binds the FringeService. onConnected attaches PurchaseHandler to the account manager,
 * then reports ready data at once, attempts an auto login with stored credentials, or asks for
 * login. PurchaseHandler settles the auto-login case once the manager's requests finish, and
 * onStop detaches the handler and unbinds.
 */
package com.solvito.android.festivals.api.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.ui.activity.BaseFragment;

public class PurchaseFragment extends BaseFragment implements ConnectedListener {

    public PurchaseFragment() {

    }

    @Override
    protected final void initialise(Bundle savedInstanceState) {
        super.initialise(savedInstanceState);

        // The listener is fixed here; an activity that does not implement PurchaseListener gets no
        // callbacks at all.
        this.listener = this.getActivity() instanceof PurchaseListener
                ? (PurchaseListener) this.getActivity()
                : null;
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        // A new view asks the activity to show loading until data is known; once dataLoaded is
        // set, rebuilding the view does not.
        if (!this.dataLoaded) {
            if (this.listener != null) {
                this.listener.showLoading();
            }
        }
        // A blank view: all visible content belongs to the activity.
        return new View(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing session makes PurchaseHandler ignore any message that arrives after the stop.
        if (this.session != null) {
            this.session.removeHandler(handler);
            this.session = null;
        }
        this.serviceConnector.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        this.serviceConnector.bind(this.getActivity(), this);
    }

    /*
     * (non-Javadoc)
     * @see com.solvito.android.festivals.api.ticketpurchase.ConnectedListener#onConnected()
     */
    @Override
    public final void onConnected() {
        this.session =
                serviceConnector.getService().getAccountManager();
        this.session.addHandler(handler);

        if (this.session.isLoggedIn()) {
            this.dataLoaded = true;
            if (this.listener != null) {
                this.listener.onPurchaseDataReady();
            }
        }
        else {
            CardSelectionStore store =
                    new CardSelectionStore(this.getActivity());
            if (store.isAutoLoginEnabled()) {
                // The outcome of this login is left to PurchaseHandler rather than reported here.
                this.session.login(store.getSavedEmail(), store.getSavedPassword());
            }
            else {
                notifyNotLoggedIn();
            }
        }
    }

    final void notifyNotLoggedIn() {
        if (this.listener != null) {
            this.listener.showLogin();
        }
    }

    private FringeServiceConnection serviceConnector =
            new FringeServiceConnection();
    AccountManager session;
    boolean dataLoaded = false;
    PurchaseListener listener;
    private Handler handler = new PurchaseHandler(this);
}
