/*
 * Builds and posts a JSON login with email and password, then turns the server's reply into a
 * LoginResult. post checks the URL and the body and reports "-1" to the listener straight away if
 * either is unusable; otherwise it hands a LoginPostTask and the stored client to the executor. On
 * a 200 reply the task calls parseResponse, which uses parseViaCustomerId on success and
 * parseErrorCode otherwise.
 */
package com.solvito.android.festivals.api.ticketpurchase;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpUtils;

public final class LoginRequest {
	private TaskRunner executor;
	LoginResultListener listener;

	public LoginRequest(String username, String password, HttpClient client) {
		this.email = username;
		this.password = password;
		this.httpClient = client;
	}

	public final void setExecutor(TaskRunner executor) {
		this.executor = executor;
	}

	public final void setListener(LoginResultListener listener) {
		this.listener = listener;
	}

	/**
	 * setListener and setExecutor must both be called first, because the listener and executor are
	 * dereferenced without checks.
	 */
	public final void post(String url) {
		if (HttpUtils.isEmpty(url)) {
			this.listener.onLoginFailed("-1");
			return;
		}
		HttpPost request = new HttpPost(url);
		request.addHeader("Content-Type", "application/json");
		HttpEntity entity = this.buildBody();
		if (entity == null) {
			this.listener.onLoginFailed("-1");
			return;
		}
		request.setEntity(entity);
		LoginPostTask task = new LoginPostTask(this, request);
		// The listener is notified later through LoginPostTask.onResult, not within this call.
		this.executor.execute(task, this.httpClient);
	}

	private final String email;
	final private String password;
	private final int failureCode = -1;
	private final HttpClient httpClient;

	/**
	 * Returns the UTF-8 bytes of a JSON object with "email" and "password" keys, or null if either
	 * step throws, which post treats as failure.
	 */
	private HttpEntity buildBody() {
		JSONObject srcEntity = new JSONObject();

		try {
			srcEntity.put("email", this.email);
			srcEntity.put("password", this.password);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return null;
		}
		try {
			return new ByteArrayEntity(srcEntity.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A missing key, malformed JSON or a read error all fall through to the generic failure with
	 * code "-1".
	 */
	static LoginResult parseResponse(HttpResponse response) {
		HttpEntity entity = response.getEntity();
		JSONObject json;
		try {
			json = new JSONObject(EntityUtils.toString(entity));
			Object objSuccess = json.get("success");
			boolean hasSuccess = false;

			// Success counts only as Boolean true or Integer 1; any other type or value, such as
			// the string "true", takes the error-code path.
			if (objSuccess instanceof Boolean) {
				hasSuccess = ((Boolean) objSuccess).booleanValue() == true;
			} else if (objSuccess instanceof Integer) {
				hasSuccess = ((Integer) objSuccess).intValue() == 1;
			}

			if (hasSuccess) {
				int viaCustomerId = parseViaCustomerId(json);
				// A success reply without a usable customer id is still reported as a failure.
				if (viaCustomerId == -1)
					// Unable to extract valid VIA customer id or customer doesn't have one.
					return new LoginResult(0, null, "-1");
				else
					// OK!
					return new LoginResult(viaCustomerId);
			} else {
				// We were unable to log the user in.
				return parseErrorCode(json);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new LoginResult(0, null, "-1");
	}

	/**
	 * Only the "code" of the first errorMessages entry is read. "invalid_username_password" and
	 * "invalid_username_password_via" map to "4"; any other code, an empty array or a missing key
	 * gives "-1".
	 */
	private static LoginResult parseErrorCode(JSONObject json) {
		int errorCode = -1;
		try {
			// Extract the error message
			JSONArray errorMessages = json.getJSONArray("errorMessages");
			// Extract the first error message JSONObject
			if (errorMessages.length() > 0) {
				Object errorMessage = errorMessages.get(0);
				if (errorMessage instanceof JSONObject) {
					// Extract the string and match to errorcode
					Object message = ((JSONObject) errorMessage).get("code");
					if (message instanceof String) {
						// Map the error strings to actual error codes
						if ("invalid_username_password".equals(message))
							errorCode = 4;
						else if ("invalid_username_password_via".equals(message))
							errorCode = 4;
						else if ("api_error_box_office_offline".equals(message))
							errorCode = -1;
						else if ("api_error_via_duplicate".equals(message))
							errorCode = -1;
						else if ("api_error_generic".equals(message))
							errorCode = -1;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return new LoginResult(0, null, String.valueOf(errorCode));
	}

	/**
	 * For example, 123 or "123" yield 123, while "", "12a" or a value of another JSON type leave
	 * -1, which the caller treats as no customer id.
	 */
	private static int parseViaCustomerId(JSONObject json)
			throws JSONException {
		int viaCustomerId = -1;
		Object viaCustomerIdObj = json.get("viaCustomerId");
		// The customer id may arrive either as a number or as a string.
		if (viaCustomerIdObj instanceof Integer) {
			viaCustomerId = ((Integer) viaCustomerIdObj).intValue();
		}
		if (viaCustomerIdObj instanceof String) {
			// We have a string for the viaCustomerId. Check it's not empty and try parsing it to an int.
			String viaCustomerIdStr = (String) viaCustomerIdObj;
			if (!HttpUtils.isEmpty(viaCustomerIdStr))
				try {
					viaCustomerId = Integer.valueOf(viaCustomerIdStr);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
		}
		return viaCustomerId;
	}
}
