/*
 * Static facade through which a game reaches the SDK manager singleton for init, login, pay,
 * sharing, price lookup, reward ads, role reporting and Activity lifecycle events. One static
 * FzSDKListener, set by setSDKListener, receives init, login, pay and share results; init, login
 * and pay only log and return while it is unset, so it must be set first. Manager results arrive
 * as Kotlin function callbacks. Init, login, pay and reward-ad results are moved to the UI thread
 * with runOnUiThread, and dispatch methods then turn internal Code values into the listener's
 * numeric codes. pay and uploadPlayerInfo copy the game's FzPayParam or FzPlayInfo into the
 * manager's own types before calling it.
 */
package com.quarivik.hw.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.quarivik.hw.base.common.Code;
import com.quarivik.hw.core.FzPayInfo;
import com.quarivik.hw.core.FzRoleInfo;
import com.quarivik.hw.core.FzSDKManager;

import java.util.HashMap;

import kotlin.Unit;

/**
 * 游戏功能接口类
 */
public class FzGameSdk {
    public static final String TAG = "FzGameSdk";
    /**
     * Single process-wide receiver for init, login, pay and share results; null until
     * setSDKListener is called, and each call replaces it.
     */
    private static FzSDKListener listener;

    /**
     * Code.SUCCESS becomes onInitResult(1, ...) and Code.FAILED becomes 2, and any other code
     * produces no callback. A null code throws NullPointerException when it is unboxed for the
     * switch. The null check lets a result that arrives after setSDKListener(null) pass silently.
     */
    private static void dispatchInitResult(final Integer code) {
        switch (code) {
            case Code.SUCCESS:
                if (listener != null) {
                    listener.onInitResult(1, "渠道初始化成功");
                }
                break;

            case Code.FAILED:
                if (listener != null) {
                    listener.onInitResult(2, "渠道初始化失败");
                }
                break;
        }
    }

    /**
     * runOnUiThread runs the dispatch at once when already on the UI thread and posts it
     * otherwise, so listener callbacks land on the UI thread. The Kotlin function type served here
     * returns Unit, which this Java method satisfies by returning null.
     */
    private static Unit postInit(Activity activity, Integer code) {
        activity.runOnUiThread(() -> dispatchInitResult(code));
        return null;
    }

    /**
     * SUCCESS becomes onLoginResult(4, data), FAILED becomes 5 and CANCELED becomes 7. LOGOUT and
     * SWITCH call their own listener methods and drop data, and BIND passes the current openId
     * together with data. The listener is used without a null check, so it must still be set when
     * this runs; login() checks it only when the request starts.
     */
    private static void dispatchLoginResult(final Integer code, final String data) {
        switch (code) {
            case Code.SUCCESS:
                listener.onLoginResult(4, data);
                break;

            case Code.FAILED:
                listener.onLoginResult(5, data);
                break;

            case Code.CANCELED:
                listener.onLoginResult(7, data);
                break;

            case Code.LOGOUT:
                listener.onLogout();
                break;

            case Code.SWITCH:
                listener.onSwitchAccount();
                break;

            case Code.BIND:
                // openId is read from the manager when this result is dispatched, not when
                // bindAccount was called.
                listener.onBindAccount(FzGameSdk.getOpenId(), data);
                break;
        }
    }

    /**
     * Mode 1 is non-zero, so PendingCallbackTask.run() sends this result to handleLoginResult;
     * postPay uses mode 0 for handlePayResult.
     */
    private static Unit postLogin(Activity activity, Integer code, String data) {
        activity.runOnUiThread(new PendingCallbackTask(data, 1, code));
        return null;
    }

    /**
     * SUCCESS becomes onPayResult(10, data), FAILED becomes 11 and CANCELED becomes 30, and any
     * other code produces no callback. As with login, the listener is not null-checked here.
     */
    private static void dispatchPayResult(final Integer code, final String data) {
        switch (code) {
            case Code.SUCCESS:
                listener.onPayResult(10, data);
                break;

            case Code.FAILED:
                listener.onPayResult(11, data);
                break;

            case Code.CANCELED:
                listener.onPayResult(30, data);
                break;
        }
    }

    private static Unit postPay(Activity activity, Integer code, String data) {
        activity.runOnUiThread(new PendingCallbackTask(data, 0, code));
        return null;
    }

    /**
     * 获取游戏包分成id
     *
     * @return 游戏包分成ID
     */
    public static int getGamePackageId() {
        return FzSDKManager.Companion.getInstance().getGamePackageId();
    }

    /**
     * 获取openId
     *
     * @return openId
     */
    public static String getOpenId() {
        return FzSDKManager.Companion.getInstance().getOpenId();
    }

    /**
     * 游戏APP退出接口
     */
    public static void exit(Activity activity) {
        FzSDKManager.Companion.getInstance().exit(activity);
    }

    /**
     * SDK初始化，结果通过 FzSDKListener.onInitResult() 回调
     *
     * @param activity 上下文
     */
    public static void init(Activity activity) {
        // With no listener set, the manager is never asked to initialise and only a debug log
        // records the skip.
        if (listener != null) {
            // The manager reports a Code value, which postInit moves to the UI thread before
            // dispatchInitResult maps it.
            FzSDKManager.Companion.getInstance().init(activity, (code) -> FzGameSdk.postInit(activity, code));
        }
        else {
            Log.d(FzGameSdk.TAG, "请先设置回调接口！");
        }
    }

    /**
     * 生命周期onStart
     *
     * @param activity 上下文
     */
    public static void onStart(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onStart()");
        FzSDKManager.Companion.getInstance().onStart(activity);
    }

    /**
     * 生命周期onPause
     *
     * @param activity 上下文
     */
    public static void onPause(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onPause()");
        FzSDKManager.Companion.getInstance().onPause(activity);
    }

    public static void showShare(Activity activity) {
        // ShareResultFunction carries the manager's (success, data) result to notifyShareResult
        // and on to the listener. showShare does not check that a listener is set.
        FzSDKManager.Companion.getInstance().showShare(activity, new ShareResultFunction());
    }

    /**
     * Passes the result through untranslated, and because the listener is dereferenced directly it
     * must be set before a share result arrives.
     */
    private static Unit dispatchShareResult(Boolean success, String data) {
        listener.onShareResult(success, data);
        return null;
    }

    public static void switchLanguage(Activity activity, final String language) {
        FzSDKManager.Companion.getInstance().switchLanguage(activity, language);
    }

    public static void onStop(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onStop()");
        FzSDKManager.Companion.getInstance().onStop(activity);
    }

    /**
     * 账号登录，结果通过 FzSDKListener 回调
     *
     * @param activity 上下文
     */
    public static void login(Activity activity) {
        if (listener != null) {
            // Same guard as init: without a listener the login request is never sent.
            FzSDKManager.Companion.getInstance().login(activity, (code, data) -> {
                activity.runOnUiThread(() -> FzGameSdk.dispatchLoginResult(code, data));
                return null;
            });
        }
        else {
            Log.d(FzGameSdk.TAG, "请先设置回调接口！");
        }
    }

    public static void switchAccount(Activity activity) {
        FzSDKManager.Companion.getInstance().switchAccount(activity);
    }

    public static void setSDKListener(FzSDKListener listener) {
        Log.d(FzGameSdk.TAG, "调用setSDKListener()");
        // Dispatch methods read this field only when they run, so a result already queued on the
        // UI thread goes to whichever listener is set at that moment.
        FzGameSdk.listener = listener;
    }

    public static void bindAccount(Activity activity) {
        FzSDKManager.Companion.getInstance().bindAccount(activity);
    }

    /**
     * 游戏角色信息收集
     *
     * @param activity 上下文
     * @param roleInfo 角色信息
     */
    public static void uploadPlayerInfo(Activity activity, FzPlayInfo roleInfo) {
        // A null role info is logged and dropped, and nothing is sent to the manager.
        if (roleInfo == null) {
            Log.d(TAG, "上报信息为空！");
            return;
        }
        // getRoleID turns an empty id into "0", while getAreaID turns an empty id into "". The
        // cpId, sign, profession, family and gender fields are not copied, so they never reach the
        // report.
        FzRoleInfo info = new FzRoleInfo();
        info.setDataType(roleInfo.getDataType());
        info.setRoleId(roleInfo.getRoleID());
        info.setRoleLevel(roleInfo.getRoleLevel());
        info.setRoleName(roleInfo.getRoleName());
        info.setAreaId(roleInfo.getAreaID());
        info.setAreaName(roleInfo.getAreaName());
        info.setVipGrade(roleInfo.getVipGrade());
        info.setReportTime(roleInfo.getReportTime());
        info.setExtension(roleInfo.getExt());
        info.setMoneyNum(roleInfo.getMoneyNum());
        info.setRolePower(roleInfo.getRolePower());
        FzSDKManager.Companion.getInstance().report(activity, info);
    }

    /**
     * 充值接口
     *
     * @param activity  上下文
     * @param payParams 支付参数
     */
    public static void pay(Activity activity, FzPayParam payParams) {
        // Checks run in a fixed order: listener, then login, then parameters. The first failure
        // logs and returns without calling the manager, and no onPayResult is sent for it.
        if (listener == null) {
            Log.d(TAG, "请先设置回调接口！");
            return;
        }
        // openId comes from the manager; pay never reads FzPayParam's own openId, coinNum, ratio
        // or gamePackageId.
        if (getOpenId() == null || getOpenId().isEmpty()) {
            Log.d(TAG, "请先登录再调用支付接口！");
            return;
        }
        if (payParams == null) {
            Log.d(TAG, "支付参数为空！");
            return;
        }
        // getRoleId and getAreaId return "0" for an empty value and getExtension returns "" for
        // null, so the order never carries null in those three fields.
        FzPayInfo payInfo = new FzPayInfo();
        payInfo.setOpenId(getOpenId());
        payInfo.setRoleLevel(payParams.getRoleLevel());
        payInfo.setRoleName(payParams.getRoleName());
        payInfo.setRoleId(String.valueOf(payParams.getRoleId()));
        payInfo.setAreaId(payParams.getAreaId());
        payInfo.setAreaName(payParams.getAreaName());
        payInfo.setProductDesc(payParams.getProductDesc());
        payInfo.setProductId(payParams.getProductId());
        payInfo.setProductName(payParams.getProductName());
        payInfo.setGameAmount(payParams.getGameAmount());
        payInfo.setExtension(payParams.getExtension());
        payInfo.setTimestamp(payParams.getTimestamp());
        payInfo.setGameOrderNo(payParams.getGameOrderNo());
        payInfo.setVipGrade(payParams.getVipGrade());
        payInfo.setSign(payParams.getSign());
        payInfo.setGameNotifyUrl(payParams.getGameNotifyUrl());
        FzSDKManager.Companion.getInstance().pay(activity, payInfo,(code, data) -> {
            activity.runOnUiThread(() -> FzGameSdk.dispatchPayResult(code, data));
            return null;
        });
    }

    public static void getPrice(Activity activity, FzPriceListener priceListener) {
        // The price map is handed to priceListener on whatever thread the manager calls back on;
        // unlike login and pay there is no UI-thread hop.
        FzSDKManager.Companion.getInstance().getPrice(activity, (prices) -> {
            priceListener.onPrice(prices);
            return null;
        });
    }

    public static void startHome(Activity activity) {
        FzSDKManager.Companion.getInstance().startHome(activity);
    }

    /**
     * 应用内评价
     *
     * @param activity 上下文
     */
    public static void showInAppReview(Activity activity) {
        FzSDKManager.Companion.getInstance().showInAppReview(activity);
    }

    public static void showFacebookHome(Activity activity) {
        FzSDKManager.Companion.getInstance().showFacebookHome(activity);
    }

    /**
     * Public wrappers around postLogin, postPay and postInit let other classes send results
     * through the same UI-thread path.
     */
    public static Unit loginOnUiThread(Activity activity, Integer code, String data) {
        return postLogin(activity, code, data);
    }

    public static Unit payOnUiThread(Activity activity, Integer code, String data) {
        return postPay(activity, code, data);
    }

    public static Unit notifyPrice(FzPriceListener priceListener, HashMap data) {
        priceListener.onPrice(data);
        return null;
    }

    public static Unit notifyShareResult(Boolean success, String data) {
        return FzGameSdk.dispatchShareResult(success, data);
    }

    public static Unit initOnUiThread(Activity activity, Integer code) {
        return postInit(activity, code);
    }

    /**
     * The handle methods dispatch on the current thread without posting. PendingCallbackTask calls
     * handlePayResult and handleLoginResult once it is already running on the UI thread.
     */
    public static void handleRewardAdResult(Integer code, FzAdListener adListener, String transTag,Integer transTime) {
        dispatchRewardAdResult(code, adListener, transTag, transTime);
    }

    public static void handleInitResult(Integer code) {
        dispatchInitResult(code);
    }

    public static void handleLoginResult(Integer code, String data) {
        FzGameSdk.dispatchLoginResult(code, data);
    }

    public static void handlePayResult(Integer code, String data) {
        dispatchPayResult(code, data);
    }

    /**
     * 激励广告播放
     *
     * @param activity   上下文
     * @param adListener 播放结果监听
     */
    public static void showRewardAd(Activity activity, FzAdListener adListener) {
        // Ad results go to the adListener given here, not to the global FzSDKListener, so this
        // works without setSDKListener.
        FzSDKManager.Companion.getInstance().showRewardAd(activity, (code, transTime, transTag) -> {
            // code 为 999 表示播放失败，为 1000 表示播放成功
            activity.runOnUiThread(() -> {
                dispatchRewardAdResult(code, adListener, transTag, transTime);
            });
            return null;
        });
    }

    /**
     * Code 999 calls onAdFailed with transTime as the error code and transTag as the message. Code
     * 1000 calls onAdReward(transTag, transTime), so code 1000 with tag "a" and time 5 yields
     * onAdReward("a", 5). Other codes are ignored, and a null transTime throws
     * NullPointerException when it is unboxed in either call.
     */
    private static void dispatchRewardAdResult(Integer code, FzAdListener adListener, String transTag, Integer transTime) {
        switch (code) {
            case 999:
                adListener.onAdFailed(transTime, transTag);
                break;
            case 1000:
                adListener.onAdReward(transTag, transTime);
                break;
        }
    }

    /*
     * Activity生命周期
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Each lifecycle method, like onStart, onPause and onStop above, logs and forwards its
        // arguments to the manager unchanged. The host Activity must call each one from its
        // matching override for the manager to receive that event.
        Log.d(FzGameSdk.TAG, "生命周期onActivityResult()");
        FzSDKManager.Companion.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onBackPressed(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onBackPressed()");
        FzSDKManager.Companion.getInstance().onBackPressed(activity);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.d(FzGameSdk.TAG, "生命周期onConfigurationChanged()");
        FzSDKManager.Companion.getInstance().onConfigurationChanged(activity, newConfig);
    }

    public static void onCreate(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onCreate()");
        FzSDKManager.Companion.getInstance().onCreate(activity);
    }

    public static void onDestroy(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onDestroy()");
        FzSDKManager.Companion.getInstance().onDestroy(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(FzGameSdk.TAG, "生命周期onNewIntent()");
        FzSDKManager.Companion.getInstance().onNewIntent(activity, intent);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(FzGameSdk.TAG, "生命周期onRequestPermissionsResult()");
        FzSDKManager.Companion.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onRestart(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onRestart()");
        FzSDKManager.Companion.getInstance().onRestart(activity);
    }

    public static void onResume(Activity activity) {
        Log.d(FzGameSdk.TAG, "生命周期onResume()");
        FzSDKManager.Companion.getInstance().onResume(activity);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        Log.d(FzGameSdk.TAG, "生命周期onWindowFocusChanged()");
        FzSDKManager.Companion.getInstance().onWindowFocusChanged(activity, hasFocus);
    }
}
