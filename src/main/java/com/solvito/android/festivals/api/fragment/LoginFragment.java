/*
 * Login form for ticket purchase. It pre-fills email and password from CardSelectionStore, enables
 * continue only for plausible input, and sends the credentials to the AccountManager of the bound
 * FringeService. onStart binds the service, and onConnected registers a LoginHandler on the
 * account manager; onStop undoes both. On success, LoginHandler saves preferences and moves on
 * through terms, ticket information and the purchase screen, which return through onActivityResult
 * under the request codes declared at the bottom. LoginAttemptLimiter decides whether an email may
 * try again.
 */
package com.solvito.android.festivals.api.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.activity.InfoCollectingTicketsActivity;
import com.solvito.android.festivals.api.activity.InfoScreenActivity;
import com.solvito.android.festivals.api.activity.YourPurchaseActivity;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.model.Performance;
import com.solvito.android.festivals.api.ticketpurchase.AccountManager;
import com.solvito.android.festivals.api.ticketpurchase.ConnectedListener;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.LoginAttemptLimiter;
import com.solvito.android.festivals.api.util.LoadingProgressDialog;
import com.solvito.android.ui.activity.BaseFragment;
import com.solvito.util.Logger;

import unnamed.HttpUtils;

/**
 * The login screen. This class shows a form with two fields: email
 * address and password. It's pre-filled with the last saved data.
 */
public class LoginFragment extends BaseFragment implements ConnectedListener {
    /** Log tag. */
    private static final String tag = Logger.makeTag("LoginScreenActivity", LoginFragment.class);

    /**
     * Inflates the login form with the email and password fields.
     */
    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(LayoutIds.login_main_activity, container, false);

        this.emailField = (EditText) view.findViewById(FestivalViewIds.login_screen_email);
        this.passwordField = (EditText) view.findViewById(FestivalViewIds.login_screen_password);
        // Gives the password field the email field's typeface so both fields render alike.
        this.passwordField.setTypeface(this.emailField.getTypeface());
        this.autoLoginBox =
                (CheckBox) view.findViewById(FestivalViewIds.login_screen_checkbox_auto_login);
        this.continueButton = (Button) view.findViewById(FestivalViewIds.login_screen_continue);
        this.createAccountButton = view.findViewById(FestivalViewIds.login_screen_create_account);
        this.forgottenPasswordButton = view.findViewById(FestivalViewIds.login_screen_password_forgotten);

        // Both stores are created only here, so saveLoginPreferences, attemptLogin and
        // performLogin need the view to have been built first.
        userSettings = new CardSelectionStore(getActivity());
        accountHelper = new LoginAttemptLimiter(getActivity());

        // pre-fill the textfield from the previous login
        this.emailField.setText(userSettings.getSavedEmail());
        this.autoLoginBox.setChecked(userSettings.isAutoLoginEnabled());
        // The text is set before the watchers are attached, so pre-filling does not run
        // updateContinueState; the explicit call further down covers it.
        this.passwordField.setText(userSettings.getSavedPassword());

        // Reads lightweight and customLoginText, which initialise must already have filled. The
        // lightweight form hides the account-creation header, the divider and the title.
        if (lightweight) {
            view.findViewById(FestivalViewIds.login_with_your_edfringe_account).setVisibility(View.GONE);
            view.findViewById(FestivalViewIds.login_screen_create_account).setVisibility(View.GONE);
            view.findViewById(FestivalViewIds.login_screen_header_divider).setVisibility(View.GONE);
            this.createAccountButton.setVisibility(View.GONE);
            view.findViewById(FestivalViewIds.fringe_box_office_title).setVisibility(View.GONE);
        }

        // Without CUSTOM_LOGIN_TEXT, the custom text view keeps whatever visibility the layout
        // gives it.
        if (customLoginText != null) {
            TextView text = (TextView) view.findViewById(FestivalViewIds.login_custom_text);
            text.setText(customLoginText);
            text.setVisibility(View.VISIBLE);
        }

        // One watcher serves both fields, because a change in either can flip the continue button.
        TextWatcher watcher = new LoginTextWatcher(this);
        this.emailField.addTextChangedListener(watcher);
        this.passwordField.addTextChangedListener(watcher);
        // Adding Continue button functionality
        this.continueButton.setOnClickListener(new LoginClickListener(this));
        // Adding Create Account button functionality
        this.createAccountButton.setOnClickListener(new RegisterClickListener(this));
        // Adding Forgotten Password button functionality
        this.forgottenPasswordButton.setOnClickListener(new ForgotPasswordClickListener(this));

        updateContinueState();

        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    /**
     * Reads the performance and the login options from the arguments or the
     * activity's extras.
     */
    @Override
    protected final void initialise(Bundle savedState) {
        super.initialise(savedState);

        Bundle data;

        // Arguments win over the activity's extras. A fragment with an empty arguments bundle
        // never looks at the extras, and so ends up with a null performance.
        if (getArguments() != null) {
            data = getArguments();
        }
        else {
            data = getActivity().getIntent().getExtras();
        }

        if (data != null) {
            this.performance =
                    (Performance) data.getSerializable("PERFORMANCE_EXTRA");

            this.lightweight = data.getBoolean("LIGHTWEIGHT_LOGIN_EXTRA", false);

            // customLoginText stays null when the key is missing, which createContentView reads as
            // no custom text.
            if (data.containsKey("CUSTOM_LOGIN_TEXT")) {
                this.customLoginText = data.getString("CUSTOM_LOGIN_TEXT");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes this fragment as the ConnectedListener, so onConnected is the point where the
        // account manager becomes available.
        this.serviceConnector.bind(this.getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The handler is detached before unbinding so login results stop reaching a stopped
        // fragment; session stays null until the next onConnected.
        if (this.session != null) {
            this.session.removeHandler(handler);
            this.session = null;
        }
        this.serviceConnector.unbind();
    }

    /*
     * (non-Javadoc)
     * @see com.solvito.android.festivals.api.ticketpurchase.ConnectedListener#onConnected()
     */
    @Override
    public final void onConnected() {
        this.session =
                serviceConnector.getService().getAccountManager();
        // The LoginHandler registered here turns the account manager's status codes into dialog
        // dismissal, analytics and navigation.
        this.session.addHandler(handler);
    }

    /**
     * Enables the continue button only for a valid email and a non-empty password.
     */
    final void updateContinueState() {
        if (!emailField.getText().toString()
                .matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")) {
            setContinueEnabled(false);
        }
        else {
            // A valid email with an empty password still leaves the button disabled.
            if (HttpUtils.isEmpty(passwordField.getText())) {
                setContinueEnabled(false);
            }
            else {
                setContinueEnabled(true);
            }
        }
    }

    private void setContinueEnabled(boolean b) {
        this.continueButton.setEnabled(b);
    }

    /**
     * Saves the user data in a persistent storage (auto-login if checkbox is
     * checked).
     */
    final void saveLoginPreferences() {
        // The checkbox value is stored either way. When it is unchecked, any earlier saved email
        // and password are erased.
        userSettings.setAutoLoginEnabled(autoLoginBox.isChecked());

        if (autoLoginBox.isChecked()) {
            userSettings.saveEmail(emailField.getText().toString());
            userSettings.savePassword(passwordField.getText().toString());
        } else {
            userSettings.clearEmail();
            userSettings.clearPassword();
        }
    }

    /**
     * Utility method to start fetching the user's details from account helper.
     */
    public final void attemptLogin() {
        // only start looking up the user's details if they're about to
        // be barred from logging in.
        if (this.accountHelper.isOnFinalAttempt(this.emailField.getText().toString())) {
            if (getActivity() instanceof LoginListener) {
                ((LoginListener) this.getActivity()).onAccountLookupStarted();
            }
            // The record dropped is keyed by the email currently typed in the field.
            accountHelper.forgetUser(this.emailField.getText().toString());
        }
    }

    public final void refreshPreferences() {
        saveLoginPreferences();
    }

    /**
     * The dialog is kept in progressDialog so LoginHandler can dismiss it whatever the outcome.
     * Its message is formatted with the typed email.
     */
    public final LoadingProgressDialog createLoadingDialog() {
        progressDialog = new LoadingProgressDialog(getActivity(), "", getString(
                StringIds.login_screen_dialog_logging_you_in,
                emailField.getText().toString()));
        return progressDialog;
    }

    public final void retryLogin() {
        performLogin();
    }

    final void performLogin() {
        // check the user can try to login.
        if (accountHelper.canAttemptLogin(emailField.getText().toString())) {
            if (this.getActivity() instanceof LoginListener) {
                ((LoginListener) this.getActivity()).onLoginStarted();
            }

            // LoginServiceTask reads both fields when the service calls it, not now. The outcome
            // arrives as a status message handled by LoginHandler.
            serviceConnector.runWhenConnected(new LoginServiceTask(this, serviceConnector));
        }
        else {
            // A locked-out email gets the limiter's lockout text as a long toast; neither
            // onLoginStarted nor a login call happens.
            Toast.makeText(getActivity(),
                    accountHelper.getLockoutMessage(emailField.getText().toString()),
                    Toast.LENGTH_LONG).show();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * android.support.v4.app.Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        switch (requestCode) {
            // Registration results copy the new credentials into the fields, and the text watcher
            // then re-evaluates the continue button.
            case REGISTER_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    this.emailField.setText(data.getStringExtra("EMAIL_EXTRA"));
                    this.passwordField.setText(data.getStringExtra("PASSWORD_EXTRA"));
                }
                break;
            // 3277 is the request code LoginHandler uses when it starts TermsAndCondActivity.
            case 3277:
                // result code 2 from the terms screen means the terms were accepted
                if (resultCode == 2) {
                    proceedToPurchase();
                }
                break;
            case COLLECTING_TICKETS_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // After the collecting-tickets information, the booking advice screen follows,
                    // and its result returns under BOOKING_ADVICE_REQUEST.
                    Intent bookingAdvice = new Intent(this.getActivity(), InfoScreenActivity.class);
                    bookingAdvice.putExtra(
                            "TITLE_EXTRA", StringIds.info_title_booking_advice);
                    bookingAdvice.putExtra(
                            "TEXT_RESOURCE_EXTRA", StringIds.info_booking_advice);
                    bookingAdvice.putExtra(
                            "SHOW_FOOTER_EXTRA",
                            0);
                    this.startActivityForResult(bookingAdvice, BOOKING_ADVICE_REQUEST);
                }
                break;
            case BOOKING_ADVICE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    CardSelectionStore store = new CardSelectionStore(getActivity());
                    // The ticket information is marked as shown before proceedToPurchase runs,
                    // because that method's isTicketInfoShown check chooses its branch.
                    store.setTicketInfoShown();
                    proceedToPurchase();
                }
            default:
                break;
        }
    }

    final void proceedToPurchase() {
        CardSelectionStore store = new CardSelectionStore(getActivity());
        // The ticket-information chain runs collecting tickets, then booking advice, then this
        // method again through onActivityResult. On the direct path the host activity is finished,
        // leaving YourPurchaseActivity in its place.
        if (store.isTicketInfoShown()) {
            Intent yourPurchase = new Intent(this.getActivity(), YourPurchaseActivity.class);
            yourPurchase.putExtra("PERFORMANCE_EXTRA", this.performance);
            this.startActivity(yourPurchase);
            this.getActivity().finish();
        }
        else {
            Intent collectingTickets =
                    new Intent(this.getActivity(), InfoCollectingTicketsActivity.class);
            this.startActivityForResult(collectingTickets, COLLECTING_TICKETS_REQUEST);
        }
    }

    /**
     * utility method to return the user's currently entered email
     *
     * @return the entered email
     */
    public final String getEmail() {
        return emailField.getText().toString();
    }

    /**
     * The email textfield.
     */
    EditText emailField;

    /**
     * The password textfield.
     */
    EditText passwordField;

    /**
     * The persistent user preferences
     */
    private CardSelectionStore userSettings;

    /**
     * The checkbox holding the status of the auto login preference.
     */
    CheckBox autoLoginBox;

    private Button continueButton;
    private View createAccountButton;
    private View forgottenPasswordButton;

    /**
     * Bound in onStart and unbound in onStop. It supplies the FringeService both to onConnected
     * and to LoginServiceTask.
     */
    private FringeServiceConnection serviceConnector =
            new FringeServiceConnection();
    private AccountManager session;
    /**
     * Nothing in this fragment assigns it. It only matters through LoginHandler's null check, and
     * lightweight takes precedence over it.
     */
    LoginCallback loginCallback;
    /**
     * Read from LIGHTWEIGHT_LOGIN_EXTRA. Besides hiding the account-creation views, it makes a
     * successful login stop after onPurchaseDataReady, with no terms or purchase navigation.
     */
    boolean lightweight = false;
    /**
     * May be null when neither the arguments nor the extras carried it; it is passed unchanged to
     * YourPurchaseActivity.
     */
    private Performance performance;
    private String customLoginText;

    /**
     * Codes 3277 to 3280 must stay distinct, because onActivityResult tells returning screens
     * apart only by them.
     */
    private static final int COLLECTING_TICKETS_REQUEST = 3279;
    static final int REGISTER_REQUEST = 3278;
    private static final int BOOKING_ADVICE_REQUEST = 3280;

    /**
     * Null until createLoadingDialog runs, which is why LoginHandler checks it before dismissing.
     */
    LoadingProgressDialog progressDialog;

    /**
     * Gates performLogin; LoginHandler records failures in it and clears it on success, all keyed
     * by the typed email.
     */
    LoginAttemptLimiter accountHelper;

    private Handler handler = new LoginHandler(this);
}
