/*
 * Two-step task contract: onResult receives what execute returned.
 */
package com.solvito.android.festivals.api.ticketpurchase;

public interface BackgroundTask {
	Object execute(Object... params);

	void onResult(Object result);
}
