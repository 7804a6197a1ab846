package com.u8.sdk.utils;

import android.content.Context;

import com.zallazo.sdk.base.PluginFactory;

import java.util.Map;

/**
 * 配置读取
 */
public class SDKTools {

	/**
	 * A flat JSON object in assets as a map of strings; empty when the file is missing or not JSON.
	 */
	public static Map<String, String> getAssetPropConfig(Context context, String assetFile) {
		return PluginFactory.readAssetConfig(context, assetFile);
	}
}
