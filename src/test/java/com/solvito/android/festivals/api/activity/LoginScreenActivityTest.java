/*
 * Runs LoginScreenActivity end to end against LoginServer and BoxOfficeServer, which StandIns
 * starts and which reply on other threads. Every step that depends on a reply therefore waits
 * through await, awaitStarted or awaitDialog while the main looper is idled. setUp resets both
 * servers before each test, registers one account, binds FringeService and opens a fresh screen.
 * CardSelectionStore is read alongside the screen to check the saved email, password, auto-login
 * flag and failed-attempt counts.
 */
package com.solvito.android.festivals.api.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.StandIns;
import com.solvito.android.festivals.api.model.CardSelectionStore;
import com.solvito.android.festivals.api.ticketpurchase.FringeService;
import com.solvito.android.festivals.api.ticketpurchase.FringeServiceConnection;
import com.solvito.android.festivals.api.ticketpurchase.HttpClientFactory;
import com.solvito.standin.BoxOfficeServer;
import com.solvito.standin.LoginServer;

import org.apache.http.auth.AuthScope;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.TimeZone;
import java.util.function.Supplier;

import unnamed.SoapRequest;

/**
 * The login screen against the sign-in and box office stand-ins: login, terms, failures, lockout,
 * auto-login and registration.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenActivityTest {

    /**
     * The only account registered in setUp, with password secret1 and user id 1042.
     */
    private static final String EMAIL = "ann@example.com";

    /**
     * The bound FringeService; its account manager reports user id -1 whenever no login has
     * succeeded in these tests.
     */
    private FringeService service;
    private LoginScreenActivity screen;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // Both servers are reset for every test, so accounts, error codes and delays from one test
        // do not carry into the next.
        BoxOfficeServer.reset();
        LoginServer.reset();
        LoginServer.addAccount(EMAIL, "secret1", 1042);
        service = StandIns.connectServices();
        screen = open();
    }

    @Test
    public void loginShowsTermsOncePerEmail() throws Exception {
        logIn(EMAIL, "secret1");
        // The progress message is read straight after the click and names the email that was
        // typed.
        assertEquals("Logging you in as ann@example.com…", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Intent terms = awaitStarted(TermsAndCondActivity.class);
        assertEquals(1042, service.getAccountManager().getUserId());
        assertEquals(EMAIL, terms.getStringExtra("EXTRA_EMAIL"));

        TermsAndCondActivity declined = Robolectric.buildActivity(TermsAndCondActivity.class, terms).setup().get();
        declined.findViewById(FestivalViewIds.terms_button_dont_accept).performClick();
        click(awaitDialog("Decline the terms?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(declined.isFinishing());
        // Declining cancels the terms screen, so nothing follows and the next login shows the
        // terms again.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());

        logIn(EMAIL, "secret1");
        terms = awaitStarted(TermsAndCondActivity.class);
        TermsAndCondActivity accepted = Robolectric.buildActivity(TermsAndCondActivity.class, terms).setup().get();
        accepted.findViewById(FestivalViewIds.terms_button_accept).performClick();
        // Acceptance reports result code 2 rather than RESULT_OK (-1). receiveResult feeds that
        // code back to the login screen as onActivityResult, which then opens the tickets info
        // screen.
        assertEquals(2, shadowOf(accepted).getResultCode());
        shadowOf(screen).receiveResult(terms, 2, null);
        awaitStarted(InfoCollectingTicketsActivity.class);

        logIn(EMAIL, "secret1");
        awaitStarted(InfoCollectingTicketsActivity.class);
    }

    @Test
    public void wrongPasswordShowsFailureAndRecordsTheAttempt() throws Exception {
        logIn(EMAIL, "wrong");
        AlertDialog failure = awaitDialog("Login failed");
        // A failure increments the attempt counter stored for this email and leaves the user id at
        // -1, and dismissing the dialog starts nothing.
        assertEquals(1, new CardSelectionStore(screen).getAttemptCount(EMAIL));
        assertEquals(-1, service.getAccountManager().getUserId());
        click(failure, DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void tenWrongPasswordsLockTheUserOut() throws Exception {
        CardSelectionStore store = new CardSelectionStore(screen);
        // The email and password are saved beforehand so that the test can see the lockout clear
        // the saved email.
        store.saveEmail(EMAIL);
        store.savePassword("wrong");
        for (int i = 1; i <= 10; i++) {
            logIn(EMAIL, "wrong");
            click(awaitDialog("Login failed"), DialogInterface.BUTTON_POSITIVE);
            // After the ninth failure a help dialog follows the failure dialog, and the tenth
            // failure triggers the lockout.
            if (i == 9) {
                click(awaitDialog("Having trouble logging in?"), DialogInterface.BUTTON_POSITIVE);
            }
        }
        assertNull(store.getSavedEmail());

        TimeZone deviceZone = TimeZone.getDefault();
        // The correct password is tried under a zone with a +5:30 offset, restored in finally. The
        // remaining time must still read about 30 minutes, so the countdown must not move with the
        // offset.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            logIn(EMAIL, "secret1");
        } finally {
            TimeZone.setDefault(deviceZone);
        }
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().matches("You have failed to login 10 times\nYou will be able to try again in (29m[0-5][0-9]|30m00)s"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, service.getAccountManager().getUserId());
    }

    @Test
    public void aNewLoginKeepsNoDetailsAnsweredForThePreviousUser() throws Exception {
        // A previous user, Bob, is logged in, and setDelay(500) slows BoxOfficeServer so that his
        // details request is still waiting when the new login happens.
        StandIns.logInAs(service, Collections.<String, Object>singletonMap("firstname", "Bob"));
        BoxOfficeServer.setDelay(500);
        final SoapRequest previous = service.getAccountManager().fetchAccountDetails();
        logIn(EMAIL, "secret1");
        awaitStarted(TermsAndCondActivity.class);
        // The supplier yields null while the old request is waiting, because await loops until it
        // gets a non-null value. After that, a fresh fetch must still return a request, so the new
        // user is not treated as already answered by Bob's details.
        await(new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return previous.isWaiting() ? null : true;
            }
        });
        SoapRequest fresh = service.getAccountManager().fetchAccountDetails();
        assertNotNull(fresh);
        // Cancelled so that the request does not outlive the test.
        fresh.cancel();
    }

    @Test
    public void endPointCredentialsGoOnlyToTheEndPoint() {
        CredentialsProvider credentials = ((DefaultHttpClient) new HttpClientFactory("app", "key")
                .createClient("http://127.0.0.1:8083/login")).getCredentialsProvider();
        assertNotNull(credentials.getCredentials(new AuthScope("127.0.0.1", 8083)));
        assertNull(credentials.getCredentials(new AuthScope("example.org", 8083)));
    }

    @Test
    public void unbindingBeforeTheServiceConnectsReleasesTheConnection() {
        // connectionCount is static, so it is compared before and after. Binding and then
        // unbinding before any callback ran must leave it unchanged once the main looper's queued
        // work has run.
        int connections = FringeService.connectionCount;
        FringeServiceConnection connection = new FringeServiceConnection();
        connection.bind(screen, null);
        connection.unbind();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(connections, FringeService.connectionCount);
    }

    @Test
    public void serverErrorCodesMapToFailureOrConnectionError() throws Exception {
        // The error code set on LoginServer comes back on the next login. The box-office-offline
        // code produces a Connection error dialog whose negative button finishes the screen.
        LoginServer.setErrorCode("api_error_box_office_offline");
        logIn(EMAIL, "secret1");
        click(awaitDialog("Connection error"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.isFinishing());

        // A new screen is needed because the previous one is finishing. The invalid-credentials
        // code then maps to the ordinary Login failed dialog.
        screen = open();
        LoginServer.setErrorCode("invalid_username_password_via");
        logIn(EMAIL, "secret1");
        awaitDialog("Login failed");
    }

    @Test
    public void continueNeedsAnEmailAddressAndPassword() {
        type(FestivalViewIds.login_screen_password, "secret1");
        for (String email : new String[]{"", "ann@", "ann@example"}) {
            type(FestivalViewIds.login_screen_email, email);
            assertFalse(email, screen.findViewById(FestivalViewIds.login_screen_continue).isEnabled());
        }
        type(FestivalViewIds.login_screen_email, "ann@example.museum");
        assertTrue(screen.findViewById(FestivalViewIds.login_screen_continue).isEnabled());
        type(FestivalViewIds.login_screen_email, EMAIL);
        assertTrue(screen.findViewById(FestivalViewIds.login_screen_continue).isEnabled());
        type(FestivalViewIds.login_screen_password, "");
        assertFalse(screen.findViewById(FestivalViewIds.login_screen_continue).isEnabled());
    }

    @Test
    public void autoLoginSavesAndClearsTheCredentials() throws Exception {
        ((CheckBox) screen.findViewById(FestivalViewIds.login_screen_checkbox_auto_login)).setChecked(true);
        // With auto-login ticked, a successful login first asks for confirmation, and accepting it
        // stores the flag, email and password.
        logIn(EMAIL, "secret1");
        click(awaitDialog("Automatic login"), DialogInterface.BUTTON_POSITIVE);
        awaitStarted(TermsAndCondActivity.class);
        CardSelectionStore store = new CardSelectionStore(screen);
        assertTrue(store.isAutoLoginEnabled());
        assertEquals("secret1", store.getSavedPassword());

        // Reopening the screen prefills both fields and ticks the box from the store. Unticking it
        // and continuing clears all three saved values.
        screen = open();
        assertEquals(EMAIL, text(FestivalViewIds.login_screen_email));
        assertEquals("secret1", text(FestivalViewIds.login_screen_password));
        CheckBox autoLogin = (CheckBox) screen.findViewById(FestivalViewIds.login_screen_checkbox_auto_login);
        assertTrue(autoLogin.isChecked());
        autoLogin.setChecked(false);
        screen.findViewById(FestivalViewIds.login_screen_continue).performClick();
        awaitStarted(TermsAndCondActivity.class);
        assertFalse(store.isAutoLoginEnabled());
        assertNull(store.getSavedEmail());
        assertNull(store.getSavedPassword());
    }

    @Test
    public void registrationFillsTheLoginForm() throws Exception {
        // The email typed here is carried to RegisterActivity. Mismatched passwords raise an alert
        // and send no apiCreateAccount call; once they match, the result intent fills the login
        // form.
        type(FestivalViewIds.login_screen_email, "bob@example.com");
        screen.findViewById(FestivalViewIds.login_screen_create_account).performClick();
        Intent request = awaitStarted(RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, request).setup().get();
        assertEquals("bob@example.com", ((TextView) register.findViewById(FestivalViewIds.register_screen_email)).getText().toString());
        fill(register, FestivalViewIds.register_screen_forname, "Bob");
        fill(register, FestivalViewIds.register_screen_surname, "Brown");
        fill(register, FestivalViewIds.register_screen_email_confirm, "bob@example.com");
        fill(register, FestivalViewIds.register_screen_password, "hunter22");
        fill(register, FestivalViewIds.register_screen_password_confirm, "hunter23");
        register.findViewById(FestivalViewIds.register_screen_continue).performClick();
        assertEquals("The passwords must match.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(BoxOfficeServer.lastCall("apiCreateAccount"));

        fill(register, FestivalViewIds.register_screen_password_confirm, "hunter22");
        register.findViewById(FestivalViewIds.register_screen_continue).performClick();
        click(awaitDialog("Account created"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // receiveResult delivers the register screen's result intent to the login screen as
        // onActivityResult.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals("bob@example.com", text(FestivalViewIds.login_screen_email));
        assertEquals("hunter22", text(FestivalViewIds.login_screen_password));

        screen.findViewById(FestivalViewIds.login_screen_continue).performClick();
        awaitStarted(TermsAndCondActivity.class);
    }

    /**
     * Idling after setup lets anything posted during start-up run before a test reads or types
     * into the screen.
     */
    private static LoginScreenActivity open() {
        LoginScreenActivity activity = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Overwrites both fields on every call, so a repeated login starts from exactly the given
     * values.
     */
    private void logIn(String email, String password) {
        type(FestivalViewIds.login_screen_email, email);
        type(FestivalViewIds.login_screen_password, password);
        screen.findViewById(FestivalViewIds.login_screen_continue).performClick();
    }

    private void type(int field, String text) {
        fill(screen, field, text);
    }

    private static void fill(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private String text(int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    /**
     * Idles after the click so that the dialog's listener and anything it posts have run before
     * the next step.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity is consumed
     * once. The call fails unless the intent targets the expected class.
     */
    private Intent awaitStarted(final Class<? extends Activity> type) throws InterruptedException {
        Intent intent = await(new Supplier<Intent>() {
            @Override
            public Intent get() {
                return shadowOf(screen).getNextStartedActivity();
            }
        });
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Looks only at the latest alert dialog and returns it only while it is showing with exactly
     * this title.
     */
    private static AlertDialog awaitDialog(final String title) throws InterruptedException {
        return await(new Supplier<AlertDialog>() {
            @Override
            public AlertDialog get() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && title.contentEquals(shadowOf(dialog).getTitle()) ? dialog : null;
            }
        });
    }

    /** Runs the main looper until the value is there (the stand-ins answer on other threads). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Gives up after 10 seconds of wall time. It sleeps 10 ms between checks so server threads
        // can reply, then idles so their posted results reach the screen.
        long end = System.currentTimeMillis() + 10000;
        T result;
        while ((result = value.get()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }
}
