/*
 * Hosts the My Festival tab screen with favourites and planner tabs. A tickets tab is added only
 * when ticket purchase is enabled in Configurator; its fragment class and arguments may come from
 * the launching intent. The activity listens for purchase and login events from the tab fragments.
 * It answers them with managed dialogs, built in onCreateDialog by numeric id, or by replacing the
 * tickets tab's fragment under the tag "tickets". The login-starting dialog and the progress
 * dialog are kept in fields so later callbacks can dismiss them when data is ready or login fails.
 */
package com.solvito.android.festivals.api.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvito.android.festivals.api.BuildSettings;
import com.solvito.android.festivals.api.DrawableResources;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.festivals.api.configurator.SearchFavouritesConfig;
import com.solvito.android.festivals.api.fragment.EventListFragment;
import com.solvito.android.festivals.api.fragment.LoginFragment;
import com.solvito.android.festivals.api.fragment.LoginListener;
import com.solvito.android.festivals.api.fragment.MyFestivalTicketsFragment;
import com.solvito.android.festivals.api.fragment.PerformanceListFragment;
import com.solvito.android.festivals.api.fragment.PurchaseFragment;
import com.solvito.android.festivals.api.fragment.PurchaseListener;
import com.solvito.android.festivals.api.util.LoadingProgressDialog;

public class MyFestivalActivity extends FestivalsTabFragmentActivity implements PurchaseListener, LoginListener {
    /**
     * Ids of the managed dialogs built in onCreateDialog. Any other id is passed to the
     * superclass.
     */
    private static final int DIALOG_AUTO_LOGIN = 1;
    private static final int DIALOG_FAILED_LOGIN = 2;
    private static final int DIALOG_CONNECTION_ERROR = 3;
    private static final int DIALOG_PASSWORD_RESET = 4;
    private static final int DIALOG_ACCOUNT_LOOKUP = 5;
    private static final int DIALOG_LOGIN_STARTING = 6;
    private static final int DIALOG_LOGIN_PROGRESS = 7;
    /**
     * Managed dialogs are created once per id, so these fields hold the instances built then. Each
     * stays null until its dialog is first shown.
     */
    private LoadingProgressDialog ticketsDialog;
    private ProgressDialog loginProgressDialog;
    /**
     * The fragment to show in the ticket tab
     */
    private Class ticketsFragmentClass;

    /**
     * The arguments to pass to the ticket tab fragment
     */
    private Bundle ticketsFragmentArgs;

    /**
     * The index of the tab that should be shown initially
     */
    private int currentTabIndex;

    @Override
    protected final String getActivityTitle() {
        return this.getString(StringIds.my_festival_title);
    }

    @Override
    protected final void initState(final Bundle intentExtras) {
       super.initState(intentExtras);

        // Missing extras give a null class, a null bundle and tab index 0.
        this.ticketsFragmentClass = (Class) this.getIntent().getSerializableExtra("EXTRA_TICKETS_FRAGMENT_CLASS");
        this.ticketsFragmentArgs = this.getIntent().getBundleExtra("EXTRA_TICKETS_FRAGMENT_BUNDLE");
        this.currentTabIndex = this.getIntent().getIntExtra("EXTRA_CURRENT_TAB_INDEX", 0);

        // Falls back to PurchaseFragment when the caller supplied no tickets fragment.
        if (ticketsFragmentClass == null) {
            ticketsFragmentClass = PurchaseFragment.class;
        }
    }

    @Override
    protected final void setupTabs() {
        // Tab indexes follow the order the tabs are added: 0 is favourites, 1 is planner and 2 is
        // tickets when that tab is enabled.
        final String favouritesTabName = this.getString(StringIds.my_festivals_tab_title_favourites);
        final String plannerTabName = this.getString(StringIds.my_festivals_tab_title_planner);
        final String ticketsTabName = this.getString(StringIds.my_festivals_tab_title_purchased);

        final SearchFavouritesConfig favouritesConfig = new SearchFavouritesConfig();
        final Bundle favouritesArgs = new Bundle();
        favouritesArgs.putSerializable("SEARCH_CONFIG_EXTRA", favouritesConfig);
        // The favourites tab reuses the event list fragment, driven by a SearchFavouritesConfig
        // under SEARCH_CONFIG_EXTRA.
        this.addTab(EventListFragment.class, favouritesTabName, favouritesTabName,
                DrawableResources.tab_faves, favouritesArgs);

        this.addTab(PerformanceListFragment.class, plannerTabName, plannerTabName,
                DrawableResources.tab_planner, null);

      if (Configurator.getInstance().isEnabled("configuration.enable_ticket_purchase")) {
         // show ticket tab only when ticket purchase is enabled
         this.addTab(this.ticketsFragmentClass, ticketsTabName, ticketsTabName,
                  DrawableResources.tab_purchased_tickets, this.ticketsFragmentArgs);
      }

      // Set the current tab, if one has been specified on launch
        this.setCurrentTab(this.currentTabIndex);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog;
        switch(id) {
            case DIALOG_AUTO_LOGIN:
                // Both buttons are handled by listener classes that receive this activity.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(StringIds.login_screen_auto_login_dialog_title)
                    .setMessage(StringIds.login_screen_auto_login_dialog_message)
                    .setPositiveButton(StringIds.login_screen_auto_login_dialog_positive,
                    	new AutoLoginListener(this)
                    )
                    .setNegativeButton(StringIds.cancel,
                    	new AutoLoginCancelListener(this)
                    );

                dialog = alertDialogBuilder.create();
                break;
            case DIALOG_FAILED_LOGIN:
                final AlertDialog.Builder authDialogBuilder = new AlertDialog.Builder(this);
                authDialogBuilder.setTitle(StringIds.login_screen_dialog_login_failure_title)
                    .setMessage(StringIds.login_screen_dialog_login_failure_message)
                    .setCancelable(false)
                    .setPositiveButton(StringIds.login_screen_dialog_login_failure_positive,
                    	new LoginFailureListener(this)
                    );

                // The extra negative button is added only in debug builds.
                if (BuildSettings.debugMode) {
                    authDialogBuilder.setNegativeButton("ForceSaveDataTest",
                    	new ForceSaveDataListener(this));
                }

                dialog = authDialogBuilder.create();
                break;
            case DIALOG_CONNECTION_ERROR:
                final AlertDialog.Builder connectDialogBuilder = new AlertDialog.Builder(this);
                // The positive button has no listener, so it just closes the dialog. Cancel goes
                // to ConnectionErrorCancelListener.
                connectDialogBuilder.setTitle(StringIds.login_screen_dialog_error_title)
                    .setMessage(StringIds.boxoffice_response_connection_error)
                    .setPositiveButton(StringIds.login_screen_dialog_login_failure_positive,
                    	null)
                    .setNegativeButton(StringIds.cancel,
                    	new ConnectionErrorCancelListener(this)
                    );

                dialog = connectDialogBuilder.create();
                break;
            case DIALOG_PASSWORD_RESET:
                final AlertDialog.Builder passwordResetDialog = new AlertDialog.Builder(this);
                // The dialog is not cancelable, so it closes only through one of its two buttons.
                passwordResetDialog.setTitle(StringIds.login_screen_dialog_password_reset_title)
                    .setMessage(StringIds.login_screen_dialog_password_reset_message)
                    .setCancelable(false)
                    .setPositiveButton(StringIds.login_screen_dialog_password_reset_open_link,
                    	new PasswordResetListener(this))
                    .setNegativeButton(StringIds.login_screen_dialog_password_reset_cancel, null);
                dialog = passwordResetDialog.create();
                break;
            case DIALOG_ACCOUNT_LOOKUP:
                final AlertDialog.Builder accountLookupDialog = new AlertDialog.Builder(this);
                accountLookupDialog.setTitle(StringIds.login_screen_dialog_fringe_info_title)
                    .setMessage(StringIds.login_screen_dialog_fringe_info_message)
                    .setCancelable(false)
                    .setPositiveButton(StringIds.login_screen_dialog_fringe_info_positive, null);
                dialog = accountLookupDialog.create();
                break;
            case DIALOG_LOGIN_STARTING:
                // Expects the tickets tab to hold a LoginFragment under the tag "tickets", as
                // placed by showLogin. That fragment builds the dialog.
                final LoginFragment fragment = (LoginFragment) this.getSupportFragmentManager().findFragmentByTag("tickets");
                // Kept so dismissTicketsDialog can close it once purchase data arrives or login
                // fails.
                dialog = ticketsDialog = fragment.createLoadingDialog();
                break;
            case DIALOG_LOGIN_PROGRESS:
                loginProgressDialog = new ProgressDialog(this);
                loginProgressDialog.setMessage(this.getResources().getString(
                        StringIds.account_checking_login_status));
                // Cancelling this dialog is handled by LoginCancelListener.
                loginProgressDialog.setCancelable(true);
                loginProgressDialog.setOnCancelListener(new LoginCancelListener(this));
                dialog = loginProgressDialog;
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(final int id, final Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch(id) {
            // onPrepareDialog runs before every showing, unlike onCreateDialog. That lets the
            // message pick up the email currently held by the login fragment each time.
            case DIALOG_LOGIN_STARTING:
                final LoginFragment fragment = (LoginFragment) this.getSupportFragmentManager().findFragmentByTag("tickets");
                final AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.setMessage(fragment.getString(StringIds.login_screen_dialog_logging_you_in,
                        fragment.getEmail()));
                break;
        }
    }

    @Override
    public final void onPurchaseDataReady() {
        // Both login dialogs are closed before the tickets tab's content is replaced with
        // MyFestivalTicketsFragment.
        this.dismissTicketsDialog();
        this.dismissProgressDialog();
        this.addFragmentTab(new MyFestivalTicketsFragment(), "tickets");
    }

    @Override
    public final void showLoading() {
        // Shown as the managed DIALOG_LOGIN_PROGRESS dialog, which showLogin and
        // onPurchaseDataReady dismiss.
        this.showDialog(DIALOG_LOGIN_PROGRESS);
    }

    private void dismissProgressDialog() {
        // The null check covers the case where this dialog was never created.
        if (loginProgressDialog != null &&
            loginProgressDialog.isShowing()) {
            loginProgressDialog.dismiss();
        }
    }

    private void dismissTicketsDialog() {
        if (ticketsDialog != null &&
            ticketsDialog.isShowing()) {
            ticketsDialog.dismiss();
        }
    }

    @Override
    public final void showLogin() {
        this.dismissProgressDialog();
        // The login fragment takes the tickets tab's place under the tag "tickets", which
        // onCreateDialog and onPrepareDialog look up.
        final Fragment loginFragment = new LoginFragment();

        final Bundle args = new Bundle();
        // These arguments request the lightweight login form and supply the message it shows.
        args.putBoolean("LIGHTWEIGHT_LOGIN_EXTRA", true);
        args.putString("CUSTOM_LOGIN_TEXT", this.getResources().getString(StringIds.my_festival_login_message));
        loginFragment.setArguments(args);

        this.addFragmentTab(loginFragment, "tickets");
    }

    @Override
    public final void onAutoLoginRequested() {
        showDialog(DIALOG_AUTO_LOGIN);
    }

    @Override
    public final void onLoginFailed() {
        // The logging-in dialog is closed before the failure dialog is shown.
        this.dismissTicketsDialog();
        showDialog(DIALOG_FAILED_LOGIN);
    }

    @Override
    public final void onForgotPassword() {
        showDialog(DIALOG_PASSWORD_RESET);
    }

    @Override
    public final void onAccountLookupStarted() {
        showDialog(DIALOG_ACCOUNT_LOOKUP);
    }

    @Override
    public final void onLoginAborted() {
        // An aborted login is reported with the connection error dialog.
        showDialog(DIALOG_CONNECTION_ERROR);
    }

    @Override
    public final void onLoginStarted() {
        showDialog(DIALOG_LOGIN_STARTING);
    }
}
