/*
 * Wraps one private SharedPreferences file named "user". It reads each value on demand and writes
 * each change through apply, so nothing is cached in this object. Per-user entries (terms, attempt
 * count, attempt time) join a prefix to a normalised key: trimmed, lower-cased in Locale.US, with
 * null as the empty string, so " ABC " and "abc" share one entry. isLocked only reads the attempt
 * count and time that callers set. The saved address is stored as three strings and rebuilt into
 * an Address on read.
 */
package com.solvito.android.festivals.api.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;

import java.util.Locale;

/**
 * The app's stored preferences (SharedPreferences "user"): saved login and session, auto-login,
 * terms accepted per e-mail, the ticket-info flag, the selected card, login attempts per user and
 * the saved (custom) address.
 */
public class CardSelectionStore {
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String SESSION = "session";
    private static final String AUTO_LOGIN = "autoLogin";
    private static final String TERMS = "terms.";
    private static final String TICKET_INFO_SHOWN = "ticketInfoShown";
    private static final String CARD_TOKEN = "selectedCardToken";
    private static final String ATTEMPT_COUNT = "attempts.";
    private static final String ATTEMPT_TIME = "attemptTime.";
    private static final String ADDRESS_LINE = "address.line";
    private static final String ADDRESS_LATITUDE = "address.latitude";
    private static final String ADDRESS_LONGITUDE = "address.longitude";
    /** Ten attempts lock a user out for 30 minutes after the last one. */
    private static final int MAX_ATTEMPTS = 10;
    private static final long LOCKOUT_MILLIS = 1800000;

    private final SharedPreferences preferences;

    public CardSelectionStore(Context context) {
        // Every instance opened from the same application uses the same file, so separate stores
        // see each other's writes.
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isAutoLoginEnabled() {
        return preferences.getBoolean(AUTO_LOGIN, false);
    }

    public void setAutoLoginEnabled(boolean enabled) {
        // apply updates the in-memory values at once and writes to disk in the background; it
        // reports no failure.
        preferences.edit().putBoolean(AUTO_LOGIN, enabled).apply();
    }

    public String getSavedEmail() {
        return preferences.getString(EMAIL, null);
    }

    public String getSavedPassword() {
        return preferences.getString(PASSWORD, null);
    }

    public void saveEmail(String email) {
        preferences.edit().putString(EMAIL, email).apply();
    }

    public void savePassword(String password) {
        preferences.edit().putString(PASSWORD, password).apply();
    }

    public void clearEmail() {
        preferences.edit().remove(EMAIL).apply();
    }

    public void clearPassword() {
        preferences.edit().remove(PASSWORD).apply();
    }

    public boolean hasLoginDetails() {
        // Only presence is checked; empty strings count as saved.
        return getSavedEmail() != null && getSavedPassword() != null;
    }

    public void clearSavedLogin() {
        // A single editor removes both keys in one commit.
        preferences.edit().remove(EMAIL).remove(PASSWORD).apply();
    }

    public void clearSavedSession() {
        preferences.edit().remove(SESSION).apply();
    }

    public void acceptTerms(String email) {
        preferences.edit().putBoolean(TERMS + key(email), true).apply();
    }

    public boolean hasAcceptedTerms(String email) {
        return preferences.getBoolean(TERMS + key(email), false);
    }

    public void setTicketInfoShown() {
        preferences.edit().putBoolean(TICKET_INFO_SHOWN, true).apply();
    }

    public boolean isTicketInfoShown() {
        return preferences.getBoolean(TICKET_INFO_SHOWN, false);
    }

    public void saveSelectedCardToken(String token) {
        preferences.edit().putString(CARD_TOKEN, token).apply();
    }

    public boolean hasSavedCard() {
        // Only presence of the token is checked; its value is not read.
        return preferences.getString(CARD_TOKEN, null) != null;
    }

    /**
     * Forgets the selected card.
     */
    public void clear() {
        preferences.edit().remove(CARD_TOKEN).apply();
    }

    public long getLastAttemptTime(String user) {
        // An unset time reads as 0, which puts any lockout window far in the past.
        return preferences.getLong(ATTEMPT_TIME + key(user), 0);
    }

    public void setLastAttemptTime(String user, long time) {
        preferences.edit().putLong(ATTEMPT_TIME + key(user), time).apply();
    }

    public int getAttemptCount(String user) {
        return preferences.getInt(ATTEMPT_COUNT + key(user), 0);
    }

    public void setAttemptCount(String user, int count) {
        preferences.edit().putInt(ATTEMPT_COUNT + key(user), count).apply();
    }

    public void resetAttempts(String user) {
        // The last attempt time is kept, but a count of 0 is enough to make isLocked false.
        setAttemptCount(user, 0);
    }

    public boolean isLocked(String user) {
        // With count 10 and last attempt at time t, the user is locked until t + 1800000; at
        // exactly that time the strict comparison unlocks. A count of 9 never locks, whatever the
        // time.
        return getAttemptCount(user) >= MAX_ATTEMPTS
                && System.currentTimeMillis() < getLastAttemptTime(user) + LOCKOUT_MILLIS;
    }

    /**
     * Forgets the saved login details when they are this user's.
     */
    public void forget(String user) {
        // Both sides are normalised, so case and spacing are ignored. With no saved e-mail, a null
        // or blank user matches the empty key and the login, including any password, is cleared.
        if (key(user).equals(key(getSavedEmail()))) {
            clearSavedLogin();
        }
    }

    public void save(Address address) {
        // An address with no lines stores a null line, which SharedPreferences treats as removing
        // the key. The coordinates go in as strings because preferences have no double type.
        preferences.edit().putString(ADDRESS_LINE, address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0))
                .putString(ADDRESS_LATITUDE, Double.toString(address.getLatitude()))
                .putString(ADDRESS_LONGITUDE, Double.toString(address.getLongitude())).apply();
    }

    public boolean hasSavedAddress() {
        // The latitude key alone marks a saved address.
        return preferences.contains(ADDRESS_LATITUDE);
    }

    /**
     * @return the saved address (its first line and position), or null
     */
    public Address getSavedAddress() {
        if (!hasSavedAddress()) {
            return null;
        }
        Address address = new Address(Locale.getDefault());
        // A missing line reads as null.
        address.setAddressLine(0, preferences.getString(ADDRESS_LINE, null));
        // Latitude is known to be present from the check above; longitude is written in the same
        // edit by save.
        address.setLatitude(Double.parseDouble(preferences.getString(ADDRESS_LATITUDE, null)));
        address.setLongitude(Double.parseDouble(preferences.getString(ADDRESS_LONGITUDE, null)));
        return address;
    }

    /**
     * Forgets the saved address.
     */
    public void reset() {
        // All three keys go in one edit, so hasSavedAddress turns false together with the rest.
        preferences.edit().remove(ADDRESS_LINE).remove(ADDRESS_LATITUDE).remove(ADDRESS_LONGITUDE).apply();
    }

    private static String key(String user) {
        // Shared by every per-user key and by forget.
        return user == null ? "" : user.trim().toLowerCase(Locale.US);
    }
}
