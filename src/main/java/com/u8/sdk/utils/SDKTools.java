package com.u8.sdk.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 配置读取
 */
public class SDKTools {

	/**
	 * A flat JSON object in assets as a map of strings; empty when the file is missing or not JSON.
	 */
	public static Map<String, String> getAssetPropConfig(Context context, String assetFile) {
		Map<String, String> config = new HashMap<String, String>();
		try (InputStream in = context.getAssets().open(assetFile)) {
			JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
				String key = keys.next();
				config.put(key, json.getString(key));
			}
		} catch (Exception e) {
			android.util.Log.e("U8SDK", "cannot read assets/" + assetFile + ": " + e);
		}
		return config;
	}
}
