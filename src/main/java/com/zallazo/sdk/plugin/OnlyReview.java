/*
 * Lazily created singleton that forwards review, share, home page, language and price calls to the
 * type-13 plugin. Methods that take an Activity pass it through for the plugin to present UI on;
 * the others take no arguments. Each method checks for the plugin first, so before init or without
 * a configured plugin every call silently does nothing, and getPrice then never calls its listener
 * back.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IReview;
import com.zallazo.sdk.base.PluginFactory;
import android.app.Activity;
import com.zallazo.sdk.OnlyPriceListener;

/**
 * 评价、分享、主页与价格插件入口
 */
public class OnlyReview {
    private IReview plugin;
    private static OnlyReview instance;

    private OnlyReview() {
    }

    public static OnlyReview getInstance() {
        if (instance == null) {
            instance = new OnlyReview();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 13); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IReview) PluginFactory.getInstance().initPlugin(IReview.PLUGIN_TYPE);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    public void showInAppReview(Activity activity) {
        if (plugin != null) {
            plugin.showInAppReview(activity);
        }
    }

    public void showFacebookHome(Activity activity) {
        if (plugin != null) {
            plugin.showFacebookHome(activity);
        }
    }

    public void startHome(Activity activity) {
        if (plugin != null) {
            plugin.startHome(activity);
        }
    }

    /**
     * The language string is handed over unvalidated.
     */
    public void switchLanguage(Activity activity, String language) {
        if (plugin != null) {
            plugin.switchLanguage(activity, language);
        }
    }

    public void showShare(Activity activity) {
        if (plugin != null) {
            plugin.showShare(activity);
        }
    }

    public void openStoreReview() {
        if (plugin != null) {
            plugin.openStoreReview();
        }
    }

    public void openFacebookShare() {
        if (plugin != null) {
            plugin.openFacebookShare();
        }
    }

    public void openFacebookFans() {
        if (plugin != null) {
            plugin.openFacebookFans();
        }
    }

    public void openFacebookPage() {
        if (plugin != null) {
            plugin.openFacebookPage();
        }
    }

    /**
     * The listener is reached only through the plugin; isSupport tells callers beforehand whether
     * a plugin is there to answer.
     */
    public void getPrice(Activity activity, OnlyPriceListener listener) {
        if (plugin != null) {
            plugin.getPrice(activity, listener);
        }
    }
}
