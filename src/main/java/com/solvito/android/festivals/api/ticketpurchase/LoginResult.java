package com.solvito.android.festivals.api.ticketpurchase;

/**
 * The public constructors pass their arguments to the private one in a different order, so field
 * meanings differ between success and failure.
 */
public final class LoginResult {

	public final int viaCustomerId; // HTTP status code of a failed request, otherwise 0
	public final int status; // -999 on failure, otherwise the customer id
	public final String reason; // Any reason that the server might give for the login
									// failure
	public final String errorCode; // Error code on failure, null on success

	// Create a LoginResult object for a failed login
	public LoginResult(int status, String reason, String errorCode) {
		// The first argument lands in viaCustomerId and -999 in status.
		this(status, reason, errorCode, -999);
	}

	// Create a LoginResult object for a successful login
	public LoginResult(int viaCustomerId) {
		// The customer id lands in status, leaving viaCustomerId at 0.
		this(0, null, null, viaCustomerId);
	}

	private LoginResult(int viaCustomerId, String reason, String errorCode,
			int status) {
		this.viaCustomerId = viaCustomerId;
		this.status = status;
		this.reason = reason;
		this.errorCode = errorCode;
	}
}
