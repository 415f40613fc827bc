/*
 * Limits login tries per user name, keeping the count and the time of the last try in a
 * CardSelectionStore. recordLoginAttempt stores the time and raises the count up to 10.
 * canAttemptLogin refuses only while the count has reached 10 and less than 30 minutes have passed
 * since the last try. Once that time has passed, it clears the record. getLockoutMessage builds
 * the wait text from the same numbers.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import android.content.Context;

import com.solvito.android.festivals.api.model.CardSelectionStore;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class LoginAttemptLimiter {
    /**
     * 30 minutes in milliseconds.
     */
    private static final long LOCKOUT_DURATION = 1800000;
    private static final int MAX_LOGIN_ATTEMPTS = 10;
    private CardSelectionStore attemptStore;

    public LoginAttemptLimiter(Context context) {
        this.attemptStore = new CardSelectionStore(context);
    }

    public final boolean canAttemptLogin(String str) {
        // Despite its name this holds the end of the lockout; e.g. count 10, last try at t, asked
        // at t+20min: end t+30min is later, so false; at t+31min the record is reset and true.
        long lastAttemptTime = this.attemptStore.getLastAttemptTime(str) + LOCKOUT_DURATION;
        long currentTimeMillis = System.currentTimeMillis();
        if (lastAttemptTime <= currentTimeMillis || this.attemptStore.getAttemptCount(str) < MAX_LOGIN_ATTEMPTS) {
            if (lastAttemptTime < currentTimeMillis) {
                this.attemptStore.resetAttempts(str);
            }
            return true;
        }
        return false;
    }

    public final String getLockoutMessage(String str) {
        if (canAttemptLogin(str)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The remaining time is formatted as minutes and seconds in UTC, then ":" becomes "m":
        // 754000 ms left gives "12:34", then "12m34s".
        return "You have failed to login " + (MAX_LOGIN_ATTEMPTS) + " times\nYou will be able to try again in " + format.format(Long.valueOf(((this.attemptStore.getLastAttemptTime(str) + LOCKOUT_DURATION) - System.currentTimeMillis()))).replace(":", "m") + "s";
    }

    public final void recordLoginAttempt(String str) {
        // At 10 neither count nor time changes, so the lockout runs from the tenth recorded try.
        if (this.attemptStore.getAttemptCount(str) < MAX_LOGIN_ATTEMPTS) {
            this.attemptStore.setLastAttemptTime(str, System.currentTimeMillis());
            int count = this.attemptStore.getAttemptCount(str) + 1;
            this.attemptStore.setAttemptCount(str, count);
            new StringBuilder("login count :: ").append(count).append(" for user :: ").append(str);
        }
    }

    public final void clearAttempts(String str) {
        this.attemptStore.resetAttempts(str);
    }

    public final boolean isOnFinalAttempt(String str) {
        // True at a count of 9, when the next failure would start the lockout, unless the store
        // already reports the user locked.
        return this.attemptStore.getAttemptCount(str) == MAX_LOGIN_ATTEMPTS - 1 && !this.attemptStore.isLocked(str);
    }

    public final void forgetUser(String str) {
        this.attemptStore.forget(str);
    }
}
