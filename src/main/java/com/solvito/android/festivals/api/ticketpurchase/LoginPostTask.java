/*
 * Runs one login POST. execute sends the prepared request with the first supplied client and turns
 * the response into a LoginResult. onResult hands that result to the owning LoginRequest's
 * listener.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

final class LoginPostTask implements BackgroundTask {
	
	final LoginRequest owner;
	final HttpPost request;

	LoginPostTask(LoginRequest owner, HttpPost request) {
		super();
		this.owner = owner;
		this.request = request;
	}

	@Override
	public final void onResult(Object i) {
		LoginResult result = (LoginResult) i;

		// A failure result always carries -999 in status; any other status is the customer id,
		// which is what onLoggedIn receives.
		if (result.status == -999) {
			owner.listener.onLoginFailed(result.errorCode);
		} else {
			owner.listener.onLoggedIn(result.status);
		}
	}

	@Override
	public final Object execute(Object[] httpclients) {
		return this.executeRequest((HttpClient[]) httpclients);
	}

	private LoginResult executeRequest(HttpClient... clients) {
		LoginResult loginResult;
		try {
			HttpClient httpClient = clients[0];
			HttpResponse response = httpClient.execute(this.request);
			StatusLine status = response.getStatusLine();
			if (status.getStatusCode() == 200) {
				loginResult = LoginRequest.parseResponse(response);
			} else {
				String reason = status.getReasonPhrase();
				// A non-200 reply becomes a failure with error code "-1", and the HTTP status code
				// goes into the result's viaCustomerId field.
				loginResult = new LoginResult(status.getStatusCode(),
						reason, "-1");
			}
		} catch (IOException e) {
			e.printStackTrace();
			loginResult = new LoginResult(0, null, "-1");
		}
		return loginResult;
	}

}
