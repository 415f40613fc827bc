/*
 * Callbacks PurchaseFragment makes on a host activity that implements them.
 */
package com.solvito.android.festivals.api.fragment;

public interface PurchaseListener {
    void showLoading();
    void showLogin();
    void onPurchaseDataReady();
}
