/*
 * Forwards ad-log events (registration, role creation, orders, purchases) and lifecycle calls to
 * an IAdLog plugin held by a lazily created singleton. init only loads the plugin, and initSdk
 * must be called afterwards to start it. Each forwarding method returns early when the plugin is
 * missing and catches and logs any exception, so plugin failures in these calls are logged rather
 * than thrown. Getters turn null into "".
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IAdLog;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.log.Log;
import com.zallazo.sdk.utils.XGUtils;

import java.util.Random;

public class OnlyAdLog {
    private IAdLog iAdLog;

    private static OnlyAdLog instance;
    private OnlyAdLog(){
    }

    public static OnlyAdLog getInstance(){
        if(instance == null){
            instance = new OnlyAdLog();
        }
        return instance;
    }

    /**
     * Only resolves the plugin; unlike OnlyAdChannel it does not start it, so initSdk has to
     * follow or the plugin is never initialized from here.
     */
    public void init() {
        iAdLog = (IAdLog) PluginFactory.getInstance().initPlugin(IAdLog.PLUGIN_TYPE);
    }

    public String getExtension() {
        if (iAdLog == null){
            return "";
        }

        try {
            return iAdLog.getExtension() == null ? "" : iAdLog.getExtension();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog getExtension error:" + e.toString());
        }
        return "";
    }

    public void initSdk(){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.init();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog init error:" + e.toString());
        }
    }

    /**
     * Unlike the other methods this has no try, so a plugin exception propagates to the caller.
     */
    public boolean isSupport(String methodName){
        if (iAdLog == null){
            return false;
        }
        return iAdLog.isSupportMethod(methodName);
    }

    public void onDestroy(){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.setOnDestroy ();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog onDestroy error:" + e.toString());
        }
    }

    public void onResume(){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.setOnResume();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog onResume error:" + e.toString());
        }
    }

    public void onPause(){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.setOnPause();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog onPause error:" + e.toString());
        }
    }

    /**
     * Passes all five arguments to the plugin unchanged.
     */
    public void register(String playerId, String encryptGuid, boolean isNewGuest, String playerType, boolean useOauth){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.register (playerId, encryptGuid, isNewGuest, playerType, useOauth);
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog register error:" + e.toString());
        }
    }

    /**
     * A null payParams throws inside the try and is only logged, so nothing is reported.
     */
    public void createOrder(PayParams payParams){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.createOrder (payParams.getOrderID(), payParams.getPrice());
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog createOrder error:" + e.toString());
        }
    }

    public void createRole(String nickName){
        if (iAdLog == null){
            return;
        }

        try {
            iAdLog.createRole (nickName);
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog createOrder error:" + e.toString());
        }
    }

    public void pay(String orderId, String amount, int payType, String goodsName, boolean paySuccess){
        if (iAdLog == null){
            return;
        }

        try {
            // Reads an integer setting named adLostRate from the SDK context through XGUtils;
            // getRandomBoolean turns it into the last argument passed to purchase.
            int adLostRate = XGUtils.getInteger(OnlySDK.getInstance().getContext(), "adLostRate");
            Log.e("OnlySDK", "adLostRate:" + adLostRate);
            boolean report = getRandomBoolean(adLostRate);
            // orderId fills both of the first two parameters, and the constant 1, the "H5" tag and
            // the "¥" sign are the same for every purchase. With adLostRate 3000, about 30% of
            // calls pass report as true.
            iAdLog.purchase(orderId, orderId, amount, 1, "H5", "¥", paySuccess, payType, goodsName, report);
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog pay error:" + e.toString());
        }
    }

    public String getAdsCode(){
        if (iAdLog == null){
            return "";
        }

        try {
            return iAdLog.getAdsCode() == null ? "" : iAdLog.getAdsCode();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog getAdsCode error:" + e.toString());
        }
        return "";
    }
    /**
     * Valid range is 0..10000, and anything outside it gives false. nextInt(10000) draws 0..9999,
     * so the result is true in adLostRate of 10000 draws. For example, 2500 gives 2500/10000, 0
     * never gives true, and 10000 always gives true.
     */
    private boolean getRandomBoolean(int adLostRate) {
        if (adLostRate < 0 || adLostRate > 10000) {
            return false;
        }
        Random random = new Random();
        int randomNumber = random.nextInt(10000);
        return adLostRate > randomNumber;
    }
}
