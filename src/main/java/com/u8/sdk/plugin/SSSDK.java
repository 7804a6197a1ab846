/*
 * Routes JSON-encoded analytics requests to a ThinkingAnalyticsSDK held in the static
 * sssdkinstance field. callFunName checks the static sdkinit flag, parses funName and data, and
 * calls one private wrapper per name. Each wrapper forwards to sssdkinstance and first turns
 * property strings into a JSONObject where the SDK call takes one.
 */
package com.u8.sdk.plugin;

import android.content.Context;
import android.util.Log;

import cn.thinkingdata.android.TDFirstEvent;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class SSSDK {
	public static SSSDK instance;
	public static ThinkingAnalyticsSDK sssdkinstance;

	public static SSSDK getInstance() {
		if (instance == null) {
			instance = new SSSDK();
		}
		return instance;
	}

	public static Boolean sdkinit = false;

	// Analytics stays disabled; callFunName returns "sdk_no_init" while sdkinit is false.
	public void initSDK(Context context) {

		sdkinit = false;
	}

	// Dispatches a JSON request {"funName": ..., "data": {...}} to the matching analytics call.
	public String callFunName(String jsonobj) {
		// Only getDistinctId and getSuperProperties put a value here, so every other name returns
		// the empty string, unknown ones included.
		String ret = "";
		if(!sdkinit){
			Log.d("U8SDK","数数sdk没有初始化，无需调用上报");
			return "sdk_no_init";
		}
		try {
			JSONObject params = new JSONObject(jsonobj);
			// A missing funName or data key, or malformed input, throws JSONException. The catch
			// below logs it and leaves ret as the empty string, so {"funName":"logout"} with no
			// data key fails here before logout runs.
			String funName = params.getString("funName");

			JSONObject data = params.getJSONObject("data");
			switch (funName) {
			case "setDistinctId":
				setDistinctId(data.getString("distinctId"));
				break;
			case "getDistinctId":
				ret = getDistinctId();
				break;
			case "login":
				login(data.getString("accountId"));
				break;
			case "logout":
				logout();
				break;
			case "track":
				// The key is read exactly as spelled, "propreties", so callers must send that key.
				track(data.getString("eventName"), data.getString("propreties"));
				break;
			case "firstTrack":
				firstTrack(data.getString("eventName"), data.getString("propreties"), data.getString("firstCheckId"));
				break;
			case "setSuperProperties":
				setSuperProperties(data.getString("propreties"));
				break;
			case "unsetSuperProperty":
				unsetSuperProperty(data.getString("property"));
				break;
			case "clearSuperProperties":
				clearSuperProperties();
				break;
			case "getSuperProperties":
				ret = getSuperProperties();
				break;
			case "timeEvent":
				timeEvent(data.getString("eventName"));
				break;
			case "user_set":
				user_set(data.getString("propreties"));
				break;
			case "user_setOnce":
				user_setOnce(data.getString("propreties"));
				break;
			case "user_add":
				user_add(data.getString("propreties"));
				break;
			case "user_delete":
				user_delete();
				break;
			default:
				Log.e("SSSDK", "调用未知方法");
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;

	}

	private void login(String accountId) {
		sssdkinstance.login(accountId);
	}

	private void logout() {
		sssdkinstance.logout();
	}

	/**
	 * Like every wrapper, this uses sssdkinstance, which nothing in this class assigns, so it must
	 * be set before sdkinit becomes true.
	 */
	private String getDistinctId() {
		return sssdkinstance.getDistinctId();
	}

	private void setDistinctId(String distinctid) {
		sssdkinstance.identify(distinctid);

	}

	private void unsetSuperProperty(String property) {
		sssdkinstance.unsetSuperProperty(property);
	}

	private void clearSuperProperties() {
		sssdkinstance.clearSuperProperties();
	}

	private String getSuperProperties() {
		// Returns the super properties as JSON text, for example {"level":3}.
		return sssdkinstance.getSuperProperties().toString();
	}

	private void timeEvent(String key) {
		sssdkinstance.timeEvent(key);
	}

	private void track(String eventName, String properties) {

		// If the properties JSON does not parse, the track call is skipped entirely.
		try {
			JSONObject p = new JSONObject(properties);
			sssdkinstance.track(eventName, p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// "default" means no explicit first-check id is set.
	private void firstTrack(String eventName, String properties, String firstCheckId) {
		JSONObject p;
		try {
			p = new JSONObject(properties);
			TDFirstEvent event = new TDFirstEvent(eventName, p);
			if (!firstCheckId.equals("default")) {
				event.setFirstCheckId(firstCheckId);
				System.out.println("设置了首次id " + firstCheckId);
			}
			// Uses the track overload that takes the TDFirstEvent rather than a name and
			// properties.
			sssdkinstance.track(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void setSuperProperties(String properties) {
		JSONObject p;
		try {
			p = new JSONObject(properties);
			sssdkinstance.setSuperProperties(p);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	private void user_set(String properties) {
		JSONObject p=null;
		try {
			p = new JSONObject(properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unlike track, this call runs even when parsing failed, and in that case p is still null.
		sssdkinstance.user_set(p);
	}

	private void user_setOnce(String properties) {
		JSONObject p=null;
		try {
			p = new JSONObject(properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sssdkinstance.user_setOnce(p);
	}

	private void user_add(String properties) {
		JSONObject p=null;
		try {
			p = new JSONObject(properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sssdkinstance.user_add(p);
	}
	private  void user_delete() {
		sssdkinstance.user_delete();
	}
}
