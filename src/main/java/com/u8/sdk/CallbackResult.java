/*
 * Immutable result holding a code, message, user id, token and raw JSON text; the string getters
 * return empty text rather than null.
 */
package com.u8.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackResult {
	private int code;
	private String message;
	private String userId;
	private String accessToken;
	private String dataJson;
	
	public CallbackResult(int code, String message, String userId,
			String accessToken, String dataJson) {
		this.code = code;
		this.message = message;
		this.userId = userId;
		this.accessToken = accessToken;
		this.dataJson = dataJson;
	}

	public int getCode() {
		return code;
	}
	
	public JSONObject getDataJson() {
		try {
			// Parses the text anew on each call, so each caller gets a fresh object; malformed
			// text prints a stack trace and yields null.
			return new JSONObject(dataJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String getMessage() {
		return message == null? "":message;
	}
	
	public String getToken() {
		return accessToken == null? "":accessToken;
	}
	
	public String getUserId() {
		return userId == null? "":userId;
	}


}
