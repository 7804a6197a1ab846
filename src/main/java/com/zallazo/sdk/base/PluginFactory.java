/*
 * Loads plugin class names and developer settings from JSON files in assets, and reads the app's
 * manifest meta-data. loadPluginInfo must run before initPlugin, because the type-to-class map
 * starts empty and initPlugin looks only there. Each initPlugin call reflectively creates a new
 * instance. Asset and meta-data reads swallow their failures and fall back to empty results, so a
 * missing asset just means no plugins or no parameters.
 */
package com.zallazo.sdk.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zallazo.sdk.SDKParams;
import com.zallazo.sdk.log.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * 插件工厂：assets/only_plugin_config.json 配置每种插件类型的实现类，
 * assets/only_developer_config.json 配置 SDK 参数（ONLY_APPID、ONLY_APPKEY 等）
 */
public class PluginFactory {
    private static final String PLUGIN_CONFIG = "only_plugin_config.json";
    private static final String DEVELOPER_CONFIG = "only_developer_config.json";
    private static PluginFactory instance;

    /**
     * Maps each plugin type number to a fully qualified class name; filled by loadPluginInfo.
     */
    private final Map<Integer, String> supportedPlugins = new HashMap<>();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    public void loadPluginInfo(Context context) {
        // Clearing first makes a reload replace the old mapping instead of merging with it.
        supportedPlugins.clear();
        for (Map.Entry<String, String> entry : readAssetConfig(context, PLUGIN_CONFIG).entrySet()) {
            // Keys must be decimal integers. A key like "pay" throws NumberFormatException out of
            // this method, because this parse sits outside readAssetConfig's catch.
            supportedPlugins.put(Integer.parseInt(entry.getKey()), entry.getValue());
        }
    }

    /**
     * Reads the developer file again on every call; no result is cached.
     */
    public SDKParams getSDKParams(Context context) {
        return new SDKParams(readAssetConfig(context, DEVELOPER_CONFIG));
    }

    public Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Absent meta-data gives an empty Bundle, so callers can read from it without null
            // checks.
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * A new instance of the class configured for the type; null when none is configured or it
     * cannot be made.
     */
    public Object initPlugin(int type) {
        String className = supportedPlugins.get(type);
        if (className == null) {
            Log.d("OnlySDK", "no plugin configured for type " + type);
            return null;
        }
        try {
            // The class needs a public no-argument constructor. Any failure, including a missing
            // class, is logged and returns null.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            Log.e("OnlySDK", "plugin " + className + " could not be made", e);
            return null;
        }
    }

    /**
     * A flat JSON object in assets as a map of strings; empty when the file is missing or not JSON.
     */
    public static Map<String, String> readAssetConfig(Context context, String file) {
        Map<String, String> config = new HashMap<>();
        try (InputStream in = context.getAssets().open(file)) {
            // The \A delimiter makes the scanner return the whole stream as one token. An empty
            // file makes next() throw, which is caught, leaving the map empty.
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns non-string values into text; for example, 1 becomes "1". If a
                // later key fails, the keys already read stay in the returned map.
                config.put(key, json.getString(key));
            }
        } catch (Exception e) {
            Log.e("OnlySDK", "cannot read assets/" + file, e);
        }
        return config;
    }
}
