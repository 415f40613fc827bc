package com.solvito.android.festivals.api.ticketpurchase;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.HttpUtils;

public final class HttpClientFactory {
	public HttpClientFactory(String username, String password) {
		this.password = password;
		this.username = username;
	}

	private final String password;

	private final String username;

	/**
	 * Each call builds a new client. Credentials are set only when both username and password are
	 * non-empty. AuthScope.ANY applies them to any host, port and realm that asks.
	 */
	public final HttpClient createClient() {
		UsernamePasswordCredentials credentials = null;
		DefaultHttpClient client = new DefaultHttpClient();

		if (!HttpUtils.isEmpty(this.username) && !HttpUtils.isEmpty(this.password)) {
			credentials = new UsernamePasswordCredentials(this.username,
					this.password);
		}
		if (credentials != null) {
			client.getCredentialsProvider().setCredentials(AuthScope.ANY,
					credentials);
		}

		return client;
	}
}
