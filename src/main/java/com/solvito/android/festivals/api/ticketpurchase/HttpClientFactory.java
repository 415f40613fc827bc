package com.solvito.android.festivals.api.ticketpurchase;

import java.net.URI;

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
	 * non-empty. They apply only to the host and port of the given URL.
	 */
	public final HttpClient createClient(String url) {
		UsernamePasswordCredentials credentials = null;
		DefaultHttpClient client = new DefaultHttpClient();

		if (!HttpUtils.isEmpty(this.username) && !HttpUtils.isEmpty(this.password)) {
			credentials = new UsernamePasswordCredentials(this.username,
					this.password);
		}
		if (credentials != null) {
			URI server = URI.create(url);
			client.getCredentialsProvider().setCredentials(new AuthScope(server.getHost(), server.getPort()),
					credentials);
		}

		return client;
	}
}
