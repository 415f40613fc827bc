package com.solvito.android.festivals.api.fragment;

/**
 * When set on the login fragment, a successful login only hides the soft
 * keyboard instead of continuing to the purchase flow.
 */
public interface LoginCallback {
}
