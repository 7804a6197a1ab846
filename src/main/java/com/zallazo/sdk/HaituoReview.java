/*
 * Five entries forward straight to the matching FzGameSdk static call, and getPrice adapts the
 * listener through a method reference. isSupportMethod answers from a fixed list of names, so a
 * caller can check a name before invoking it.
 */
package com.zallazo.sdk;

import android.app.Activity;

import com.quarivik.hw.api.FzGameSdk;
import com.zallazo.sdk.utils.Arrays;

/**
 * IReview backed by FzGameSdk: review, customer page, user centre, language, share and prices.
 * The store and Facebook page entries are not offered by this channel.
 */
public class HaituoReview implements IReview {
    /**
     * isSupportMethod passes these names to Arrays.contain. openStoreReview and the three Facebook
     * open methods, whose bodies are empty, are not in the list, so update it whenever a method
     * starts forwarding.
     */
    private final String[] supportedMethods = {"showInAppReview", "showFacebookHome", "startHome", "switchLanguage", "showShare", "getPrice"};

    @Override
    public void showInAppReview(Activity activity) {
        FzGameSdk.showInAppReview(activity);
    }

    @Override
    public void showFacebookHome(Activity activity) {
        FzGameSdk.showFacebookHome(activity);
    }

    @Override
    public void startHome(Activity activity) {
        FzGameSdk.startHome(activity);
    }

    @Override
    public void switchLanguage(Activity activity, String languageCode) {
        FzGameSdk.switchLanguage(activity, languageCode);
    }

    @Override
    public void showShare(Activity activity) {
        FzGameSdk.showShare(activity);
    }

    @Override
    public void openStoreReview() {
    }

    @Override
    public void openFacebookShare() {
    }

    @Override
    public void openFacebookFans() {
    }

    @Override
    public void openFacebookPage() {
    }

    @Override
    public void getPrice(Activity context, OnlyPriceListener listener) {
        // listener::onPrice adapts OnlyPriceListener to FzGameSdk's callback type; the listener
        // hears only what FzGameSdk reports.
        FzGameSdk.getPrice(context, listener::onPrice);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
}
