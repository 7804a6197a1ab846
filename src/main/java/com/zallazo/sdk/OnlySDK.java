/*
 * Connects the game, the channel platform adapters and the SDK's plugin singletons through one
 * shared instance. The Application proxy must call onAppAttachBaseContext first. That call loads
 * SDKParams and meta-data, sets sandbox mode and builds the application-listener list, which
 * onAppCreate, onAppConfigurationChanged and onTerminate later iterate. The game then calls init
 * with its Activity to start every plugin, and it forwards activity lifecycle events to the
 * registered IActivityCallback objects. A channel login starts an AsyncTask that authenticates on
 * a worker thread, stores the returned OToken, runs real-name and forbid handling, and hands the
 * token to the game listener. Server URLs come from explicit keys, or from the base server URL
 * plus the app id.
 */
package com.zallazo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.zallazo.sdk.activitys.XLoginActivity;
import com.zallazo.sdk.analytics.ODAgent;
import com.zallazo.sdk.analytics.ODManager;
import com.zallazo.sdk.base.IActivityCallback;
import com.zallazo.sdk.base.IOnlySDKHtListener;
import com.zallazo.sdk.base.IOnlySDKListener;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.log.Log;
import com.zallazo.sdk.online.OnlineTimeReport;
import com.zallazo.sdk.platform.OnlyPlatform;
import com.zallazo.sdk.plugin.OnlyAdChannel;
import com.zallazo.sdk.plugin.OnlyAdLog;
import com.zallazo.sdk.plugin.OnlyAdTrack;
import com.zallazo.sdk.plugin.OnlyAdvertise;
import com.zallazo.sdk.plugin.OnlyAnalytics;
import com.zallazo.sdk.plugin.OnlyBugly;
import com.zallazo.sdk.plugin.OnlyCustomerService;
import com.zallazo.sdk.plugin.OnlyDownload;
import com.zallazo.sdk.plugin.OnlyForbid;
import com.zallazo.sdk.plugin.OnlyOaid;
import com.zallazo.sdk.plugin.OnlyPay;
import com.zallazo.sdk.plugin.OnlyPush;
import com.zallazo.sdk.plugin.OnlyRealName;
import com.zallazo.sdk.plugin.OnlyReview;
import com.zallazo.sdk.plugin.OnlyShare;
import com.zallazo.sdk.plugin.OnlyUser;
import com.zallazo.sdk.utils.OaidBroadReceiver;
import com.zallazo.sdk.utils.PermissionRequestFactory;
import com.zallazo.sdk.utils.XGUtils;
import com.zallazo.sdk.verify.OToken;
import com.zallazo.sdk.verify.OnlyProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Holds all login, token and configuration state for the process; every caller reaches the same
 * object through getInstance.
 */
public class OnlySDK {

    private static final String version = "3.0.32";

    /**
     * Creates the instance on the first call. The constructor binds its Handler to the main
     * looper, so that first call may come from any thread.
     */
    public static OnlySDK getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new OnlySDK();
        return instance;
    }

    private static OnlySDK instance;
    private Activity context;
    private Application application;
    private SDKParams developInfo;
    private Bundle metaData;
    /**
     * Both fields stay null until a successful authentication, through onAuthResult or the XSwitch
     * branch of AuthTask. Auth2Task sends tokenData to the server as the previous token.
     */
    private String sdkUserID = null;
    private OToken tokenData = null;
    /**
     * Starts empty rather than null, so getDistinctId returns "" until setDistinctId is called.
     */
    private String distinctId = "";
    //渠道sdk初始化成功
    public boolean channelInit = false;


    /**
     * Kept in registration order. Duplicates are allowed, and nothing here removes entries.
     */
    private final ArrayList<ILoginInterceptor> loginInterceptors = new ArrayList<>();
    /**
     * Forwards each call to every registered interceptor in the order they were added. Callers
     * therefore need only this one object from getLoginInterceptorProxy, and interceptors added
     * later still take part.
     */
    private final ILoginInterceptor loginInterceptorProxy = new ILoginInterceptor() {
        @Override
        public void beforeCallLoginResult2Cp(int resultCode, OToken oToken) {
            for (ILoginInterceptor interceptor : loginInterceptors) {
                interceptor.beforeCallLoginResult2Cp(resultCode, oToken);
            }
        }

        @Override
        public void beforeCallSwitchAccount2Cp(OToken oToken) {
            for (ILoginInterceptor interceptor : loginInterceptors) {
                interceptor.beforeCallSwitchAccount2Cp(oToken);
            }
        }
    };
    /**
     * Makes no null or duplicate check. The same interceptor added twice runs twice per event.
     */
    public void addLoginInterceptor(ILoginInterceptor interceptor) {
        this.loginInterceptors.add(interceptor);
    }

    /**
     * Set in the constructor and never cleared, so runOnMainThread always posts through it.
     */
    private Handler mainThreadHandler = null;
    /**
     * setSDKListener clears this list before adding, so it holds at most one game listener; the
     * same holds for htListeners.
     */
    private List<IOnlySDKListener> listeners = new ArrayList<IOnlySDKListener>();
    private List<IOnlySDKHtListener> htListeners = new ArrayList<IOnlySDKHtListener>();
    /**
     * Unlike the listener lists, activity callbacks only accumulate; each new callback is
     * appended.
     */
    private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>(1);
    /**
     * Rebuilt on every onAppAttachBaseContext call: proxy listeners come first, then the game
     * application listener.
     */
    private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>(2);

    private static final String APP_PROXY_NAME = "ONLY_APPLICATION_PROXY_NAME";//适配SDK的Application name
    private static final String APP_GAME_NAME = "ONLY_GAME_APPLICATION";//游戏方的Application name
    /**
     * Static, and read from ONLY_SANDBOX only when params load. It chooses whether
     * getOnlyServerURL reads the sandbox key or the normal key.
     */
    private static boolean SANDBOX;//sdk 沙盒模式

    private OnlySDK() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A name starting with "." is resolved under com.zallazo.sdk, so ".GameApp" loads
     * "com.zallazo.sdk.GameApp". The class needs an accessible no-arg constructor. Load or
     * instantiation failures are printed and give null, so that entry is skipped.
     */
    private IApplicationListener newApplicationInstance(Application application, String className) {
        // Null, empty and "." -less names are handled here. A ClassCastException, from a class
        // that is not an IApplicationListener, is not among the caught exceptions and propagates
        // to the caller.
        if (className != null && !SDKTools.isNullOrEmpty(className)) {
            if (className.startsWith(".")) {
                className = "com.zallazo.sdk" + className;
            }
            try {
                return (IApplicationListener) Class.forName(className).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    public OToken getUToken() {
        return tokenData;
    }

    public SDKParams getSDKParams() {
        return developInfo;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    public ILoginInterceptor getLoginInterceptorProxy() {
        return loginInterceptorProxy;
    }

    /**
     * @return SDK服务器API根目录（去掉末尾的"/"），沙盒模式下读取沙盒地址
     */
    public String getOnlyServerURL() {
        // Blank or whitespace-only values give null. Trailing slashes are stripped one at a time,
        // so "host/api//" becomes "host/api". Every derived URL then appends a path that starts
        // with "/".
        String param = "ONLY_SERVER_URL";
        if (SANDBOX) {
            param = "ONLY_SANDBOX_SERVER_URL";
        }
        if (developInfo != null && developInfo.contains(param)) {
            String serverURL = developInfo.getString(param);
            if (serverURL == null || serverURL.trim().length() == 0) {
                return null;
            }
            while (serverURL.endsWith("/")) {
                serverURL = serverURL.substring(0, serverURL.length() - 1);
            }
            return serverURL;
        }
        return null;
    }

    /**
     * @return 广告SDK所在服务器API地址
     */
    public String getAdInfoURL() {
        // ONLY_ANALYTICS_URL, when present, is returned unchanged and replaces the whole advert
        // URL. Otherwise, with server "S" and app id 12, the result is "S/ufo/api/12/user/advert".
        if (developInfo == null) {
            return null;
        }

        if (developInfo.contains("ONLY_ANALYTICS_URL")) {
            return developInfo.getString("ONLY_ANALYTICS_URL");
        }

        String onlyServerURL = getOnlyServerURL();

        if (onlyServerURL == null) {
            return null;
        }

        return onlyServerURL + "/ufo/api/" + getAppID() + "/user/advert";
    }


    /**
     * @return 统计SDK所在服务器API地址
     */
    public String getAnalyticsURL() {
        // Same lookup as getDeviceURL: an explicit ONLY_ANALYTICS_URL wins, else
        // "S/ufo/api/<appId>/user".
        if (developInfo == null) {
            return null;
        }
        if (developInfo.contains("ONLY_ANALYTICS_URL")) {
            return developInfo.getString("ONLY_ANALYTICS_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null) {
            return null;
        }
        return onlyServerURL + "/ufo/api/" + getAppID() + "/user";
    }

    public String getDeviceURL() {
        if (developInfo == null) {
            return null;
        }
        if (developInfo.contains("ONLY_ANALYTICS_URL")) {
            return developInfo.getString("ONLY_ANALYTICS_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null) {
            return null;
        }
        return onlyServerURL + "/ufo/api/" + getAppID() + "/user";
    }

    /**
     * Decides what onLoginResult does. True sends the account to the server; false builds a local
     * success token instead.
     */
    public boolean isAuth() {
        if (getAuthURL() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True whenever getOrderURL can produce a URL, that is, when ONLY_ORDER_URL is set or a base
     * server URL is configured.
     */
    public boolean isGetOrder() {
        if (getOrderURL() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return 认证服务器API地址
     */
    public String getAuthURL() {
        // An explicit ONLY_AUTH_URL is returned as-is. A base server URL of exactly "test" gives
        // null here, which makes isAuth false and skips server authentication.
        if (developInfo == null) {
            return null;
        }
        if (developInfo.contains("ONLY_AUTH_URL")) {
            return developInfo.getString("ONLY_AUTH_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null || onlyServerURL.equals("test")) {
            return null;
        }
        return onlyServerURL + "/ufo/api/" + getAppID() + "/user/token";
    }

    public String getReportURL() {
        if (developInfo == null) {
            return null;
        }
        // When ONLY_AUTH_URL is set it is returned unchanged, as in getAuthURL. The "/user/report"
        // path is appended only to the base server URL, and "test" again gives null.
        if (developInfo.contains("ONLY_AUTH_URL")) {
            return developInfo.getString("ONLY_AUTH_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null || onlyServerURL.equals("test")) {
            return null;
        }
        return onlyServerURL + "/ufo/api/" + getAppID() + "/user/report";
    }

    public String getDistinctURL() {
        if (developInfo == null) {
            return null;
        }
        // ONLY_AUTH_URL also takes precedence here. Unlike getAuthURL, a base URL of "test" is not
        // excluded and yields "test/ufo/api/<appId>/thinking/reportDistinctId".
        if (developInfo.contains("ONLY_AUTH_URL")) {
            return developInfo.getString("ONLY_AUTH_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null) {
            return null;
        }
        return onlyServerURL + "/ufo/api/" + getAppID() + "/thinking/reportDistinctId";
    }

    /**
     * @return 支付私钥
     */
    public String getPayPrivateKey() {
        if (developInfo != null && developInfo.contains("ONLY_PAY_PRIVATEKEY")) {
            return developInfo.getString("ONLY_PAY_PRIVATEKEY");
        } else {
            return "";
        }
    }

    /**
     * @return 下单服务器API地址
     */
    public String getOrderURL() {
        if (developInfo == null) {
            return null;
        }
        if (developInfo.contains("ONLY_ORDER_URL")) {
            return developInfo.getString("ONLY_ORDER_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null) {
            return null;
        }
        return onlyServerURL + "/ufo/api/" + getAppID() + "/fee/order";
    }

    /**
     * @return SDK版本号
     */
    public String getSDKVersionCode() {
        // Read from the configured params, not from the version constant above; returns "" when
        // unset.
        if (developInfo != null && developInfo.contains("ONLY_SDK_VERSION_CODE")) {
            return developInfo.getString("ONLY_SDK_VERSION_CODE");
        } else {
            return "";
        }
    }

    /**
     * @return APPID:每个游戏特有的唯一的值，未配置时返回0
     * <pre>
     * 配置名称：
     *  &lt;meta-data android:name="ONLY_APPID"                       android:value="APPID" /&gt;
     * </pre>
     */
    public int getAppID() {
        // Returns 0 whenever params are missing or lack ONLY_APPID. URLs built from it then
        // contain "/ufo/api/0/".
        int appID = -1;
        if (developInfo != null && developInfo.contains("ONLY_APPID")) {
            appID = developInfo.getInt("ONLY_APPID");
        }
        else {
            appID = 0;
        }
        return appID;
    }

    /**
     * @return AppKey:每个游戏特有的唯一的值
     * <pre>
     * 配置名称：
     *  &lt;meta-data android:name="ONLY_APPKEY"                     android:value="APPKEY" /&gt;
     * </pre>
     * 如果没有配置则返回空字符串
     */
    public String getAppKey() {
        if (developInfo != null && developInfo.contains("ONLY_APPKEY")) {
            return developInfo.getString("ONLY_APPKEY");
        } else {
            return "";
        }
    }

    /**
     * @return 当前渠道Id，未配置时返回0
     * <pre>
     * 配置名称：
     *  &lt;meta-data android:name="ONLY_CHANNEL"                    android:value="1" /&gt;
     * </pre>
     */
    public int getCurrChannel() {
        if (developInfo != null && developInfo.contains("ONLY_CHANNEL")) {
            return developInfo.getInt("ONLY_CHANNEL");
        } else {
            return 0;
        }
    }

    public String getSubChannel() {
        if(developInfo != null && developInfo.contains("ONLY_SUB_CHANNEL")){
            return developInfo.getString("ONLY_SUB_CHANNEL");
        }else {
            return "";
        }
    }

    /**
     * Case-insensitive: "TRUE" and "true" both enable it. Any other value, or no value, gives
     * false.
     */
    public boolean isSDKShowSplash() {
        if (developInfo != null && developInfo.contains("ONLY_SDK_SHOW_SPLASH")) {
            return "true".equalsIgnoreCase(developInfo.getString("ONLY_SDK_SHOW_SPLASH"));
        } else {
            return false;
        }
    }

    public boolean isUseOnlyAnalytics() {
        if (developInfo != null && developInfo.contains("ONLY_ANALYTICS")) {
            return "true".equalsIgnoreCase(developInfo.getString("ONLY_ANALYTICS"));
        } else {
            return false;
        }
    }

    /**
     * Distinguishes two missing cases: null when params never loaded, "" when they loaded without
     * DEMO_APPKEY.
     */
    public String getDemoAppkey() {
        if (developInfo == null) {
            return null;
        }
        if (developInfo.contains("DEMO_APPKEY")) {
            return developInfo.getString("DEMO_APPKEY");
        } else {
            return "";
        }
    }

    /**
     * Must run first, before the other calls in this class. MultiDex.install comes before any
     * plugin loading so that classes in secondary dex files can be resolved. Log.init comes next
     * so the steps below can log.
     */
    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;

        MultiDex.install(base);
        Log.init(base);
        this.applicationListeners.clear();

        // loadPluginInfo runs before getSDKParams and getMetaData, which read what it loaded.
        PluginFactory.getInstance().loadPluginInfo(base);
        this.developInfo = PluginFactory.getInstance().getSDKParams(base);
        this.metaData = PluginFactory.getInstance().getMetaData(base);

        // If params fail to load, SANDBOX keeps its previous static value, which is false in a
        // fresh process.
        if (this.developInfo != null) {
            String value = this.developInfo.getString("ONLY_SANDBOX");
            SANDBOX = value != null && value.equals("true");
            Log.i("OnlySDK", "ONLY_SANDBOX = " + SANDBOX);
        }

        //注册分包适配代理
        if (metaData.containsKey(APP_PROXY_NAME)) {
            // metaData must be non-null here, because containsKey is called on it without a check.
            String proxys = metaData.getString(APP_PROXY_NAME);
            // The value is split on commas and each piece is used untrimmed. "A,,B" skips the
            // empty piece, but "A, B" tries to load " B". That load fails, newApplicationInstance
            // returns null, and the piece is dropped.
            String[] applicationStrings = proxys.split(",");
            IApplicationListener listener;
            for (String applicationString : applicationStrings) {
                if (TextUtils.isEmpty(applicationString)) {
                    continue;
                }
                //创建application对象
                Log.d("OnlySDK", "add a new application listener:" + applicationString);
                listener = newApplicationInstance(application, applicationString);
                //缓存好代理对象
                if (listener != null) {
                    this.applicationListeners.add(listener);
                }
            }
        }

        // The game's own Application listener is appended after the proxies, so it receives each
        // lifecycle callback last.
        if (metaData.containsKey(APP_GAME_NAME)) {
            String applicationName = metaData.getString(APP_GAME_NAME);
            IApplicationListener listener = newApplicationInstance(application, applicationName);
            if (listener != null) {
                Log.e("OnlySDK", "add a game application listener:" + applicationName);
                this.applicationListeners.add(listener);
            }
        }

        // Listeners are attached in list order, with the base context rather than the application.
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyAttachBaseContext(base);
        }
    }

    /**
     * Stores the application again in case the proxy passes a different object than at attach
     * time.
     */
    public void onAppCreate(Application application) {
        this.application = application;
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyCreate();
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyConfigurationChanged(newConfig);
        }
    }


    public void onTerminate() {
        for (IApplicationListener listener : applicationListeners) {
            listener.onProxyTerminate();
        }
        // Logging is torn down only after every listener has run its terminate hook, so they can
        // still log.
        Log.destory();
    }

    /**
     * Replaces the current listener. Passing null or the already-registered listener leaves the
     * list unchanged.
     */
    public void setSDKListener(IOnlySDKListener listener) {
        if (!this.listeners.contains(listener) && listener != null) {
            listeners.clear();
            this.listeners.add(listener);
        }
    }

    public void setHTSdkListener(IOnlySDKHtListener listener) {
        if (!this.htListeners.contains(listener) && listener != null) {
            htListeners.clear();
            this.htListeners.add(listener);
        }
    }

    /**
     * Ignores null and duplicates; otherwise the callback is appended and stays registered.
     */
    public void setActivityCallback(IActivityCallback activityCallback) {
        if (!this.activityCallbacks.contains(activityCallback) && activityCallback != null) {
            this.activityCallbacks.add(activityCallback);
        }
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * Requires onAppAttachBaseContext to have run, since the OAID receiver registers on
     * getApplication(). A failure in the ad-channel or receiver step is printed, and plugin
     * start-up continues.
     */
    public void init(Activity context) {
        Log.e("OnlySDK", "游戏调用抽象层init----");
        this.context = context;
        try {
            OnlyAdChannel.getInstance().init();
            OaidBroadReceiver.getInstance().register(OnlySDK.getInstance().getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // OAID failures are caught separately so they do not stop the plugins below. An exception
        // from any later init skips the plugins after it, in the listed order.
        try {
            try {
                OnlyOaid.getInstance().init();
            } catch (Exception e) {
                Log.e("OnlySDK", "init oaid error");
                e.printStackTrace();
            }
            // Built-in analytics start only when ONLY_ANALYTICS is "true", compared without regard
            // to case.
            if (isUseOnlyAnalytics()) {
                ODAgent.getInstance().init(context);
            }

            OnlyPush.getInstance().init();
            OnlyUser.getInstance().init();
            OnlyReview.getInstance().init();
            OnlyPay.getInstance().init();
            OnlyShare.getInstance().init();
            OnlyAnalytics.getInstance().init();
            OnlyDownload.getInstance().init();
            OnlyAdTrack.getInstance().init();
            OnlyAdvertise.getInstance().init();
            OnlyAdLog.getInstance().init();
            OnlyRealName.getInstance().init();
            OnlyForbid.getInstance().init();
            OnlyBugly.getInstance().init();
            OnlyCustomerService.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 1 marks the channel as initialised. If ODManager.isSubmit is false, the method returns
     * before notifying the listener: code 1 with isSubmit false sets channelInit and sends
     * nothing, while with isSubmit true the game receives it. channelInit is set inside the loop,
     * so with no listener it stays false.
     */
    public void onResult(int code, String msg) {
        Log.d("OnlySDK", "onResult: code:" + code + ", msg:" + msg);
        for (IOnlySDKListener listener : listeners) {
            if (code == 1) {
                this.channelInit = true;
                Log.i("OnlySDK","channel - init true");

                // 渠道初始化成功的结果只在已提交时才回调给游戏
                if (!ODManager.isSubmit) {
                    return;
                }
            }
            listener.onResult(code, msg);
        }
    }

    public void onAdResult(int code, String msg) {
        for (IOnlySDKListener listener : listeners) {
            listener.onAdResult(code, msg);
        }
    }

    /**
     * Forwards straight to the listener's onResult without the channelInit or isSubmit handling in
     * onResult.
     */
    public void onInitResult(int code, String msg) {

        for (IOnlySDKListener listener : listeners) {
            listener.onResult(code, msg);
        }
    }

    public void onSwitchAccount() {

        for (IOnlySDKListener listener : listeners) {
            listener.onSwitchAccount();
        }
    }

    /**
     * The game is told of the switch before re-authentication starts. isFirst 0 always selects
     * AuthTask.
     */
    public void onSwitchAccount(String accountId) {
        for (IOnlySDKListener listener : listeners) {
            listener.onSwitchAccount(accountId);
        }
        if (isAuth()) {
            startAuthTask(accountId, 0);
        }
    }

    /**
     * isFirst 1 selects Auth2Task, which also sends the current token. Without an auth URL, the
     * game gets a success token carrying only the account id, and sdkUserID and tokenData are left
     * unchanged.
     */
    public void onLoginResult(String accountId, int isFirst) {

        for (IOnlySDKListener listener : listeners) {
            listener.onLoginResult(accountId);
        }

        if (isAuth()) {
            startAuthTask(accountId, isFirst);
        } else {
            OToken newToken = new OToken();
            newToken.setSuc(true);
            newToken.setSdkUserID(accountId);

            for (IOnlySDKListener listener : listeners) {
                listener.onAuthResult(newToken);
            }
        }
    }

    public void onLoginResult(String accountId) {

        for (IOnlySDKListener listener : listeners) {
            listener.onLoginResult(accountId);
        }

        if (isAuth()) {
            startAuthTask(accountId, 0);
        } else {
            OToken newToken = new OToken();
            newToken.setSuc(true);
            newToken.setSdkUserID(accountId);

            for (IOnlySDKListener listener : listeners) {
                listener.onAuthResult(newToken);
            }
        }
    }

    /**
     * Online-time reporting stops before the game listener hears of the logout.
     */
    public void onLogout() {
        OnlineTimeReport.getInstance().stop();
        for (IOnlySDKListener listener : listeners) {
            listener.onLogout();
        }
    }

    /**
     * A token whose isSuc is false is dropped: nothing is stored and the game listener is not
     * called.
     */
    private void onAuthResult(OToken uToken) {
        if (uToken.isSuc()) {

            this.sdkUserID = uToken.getSdkUserID();
            this.tokenData = uToken;

            try{
                // The user id is turned into a string with "" + value. Each call creates a fresh
                // cached thread pool, and the task's result is ignored.
                new ReportDistinctId().executeOnExecutor(Executors.newCachedThreadPool(), "" + this.tokenData.getUserID());
            }catch(Exception e){
                e.printStackTrace();
            }

            // With real-name open, and with forbid type 1, the game listener is not called here.
            // With forbid type 2, the dialog is shown and the listener is still called. Any other
            // forbid value just hands the token on.
            if (uToken.isRealOpen()) {
                OnlyRealName.getInstance().startRealName(
                        OnlySDK.getInstance().getAppID(),
                        "" + uToken.getUserID(),
                        uToken.getAge(),
                        uToken.getForbid(),uToken.getForbidMsg());
            } else if (uToken.getForbid() == 1) {
                OnlyRealName.getInstance().forbidDialog(1, uToken.getForbidMsg());
            } else if (uToken.getForbid() == 2) {
                OnlyForbid.getInstance().forbidDialog(2, uToken.getForbidTime(), uToken.getForbidMsg());
                for (IOnlySDKListener listener : listeners) {
                    listener.onAuthResult(uToken);
                }
            } else {
                for (IOnlySDKListener listener : listeners) {
                    listener.onAuthResult(uToken);
                }
            }

            try {
                OnlyPush.getInstance().reportPsp(uToken);
            } catch (Exception e) {
                // A push report failure is only printed: the login has already been handed on.
                e.printStackTrace();
            }
        }
    }

    public void onBindAccount(String currAccountUserID, String bindResult) {

        for (IOnlySDKHtListener listener : htListeners) {
            listener.onBindAccount(currAccountUserID, bindResult);
        }
    }

    public void onProductQueryResult(List<ProductQueryResult> productQueryResultList) {
        for (IOnlySDKListener listener : listeners) {
            listener.onProductQueryResult(productQueryResultList);
        }
    }

    /**
     * Only the ad log is told of the payment; game listeners are not called.
     */
    public void onXsdkPay(String orderID, String couponId, int payAmount, String payCurrency, boolean isSuccess) {
        OnlyAdLog.getInstance().pay(orderID, couponId, payAmount, payCurrency, isSuccess);
    }

    /**
     * Like getAuthURL, a base URL of "test" gives null. The push path does not include the app id.
     */
    public String getReportPspURL() {
        if (developInfo == null) {
            return null;
        }
        if (developInfo.contains("ONLY_PSP_URL")) {
            return developInfo.getString("ONLY_PSP_URL");
        }
        String onlyServerURL = getOnlyServerURL();
        if (onlyServerURL == null || onlyServerURL.equals("test")) {
            return null;
        }
        return onlyServerURL + "/push/api/reportPsp";
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions,
                                          int[] grantResults) {
        // The permission factory handles the result before any activity callback, and receives
        // only the request code and grant results.
        PermissionRequestFactory.getInstance().onRequestPermissionsResult(requestCode, grantResults);
        if(activityCallbacks != null){
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void onCreate() {
        if(activityCallbacks != null){
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onCreate();
            }
        }
    }

    /**
     * Online time is counted only once init or setContext has stored an Activity.
     */
    public void onResume() {
        //统计游戏在线时长，只有context不为空
        if (context != null) {
            OnlineTimeReport.getInstance().setOnResume();
        }

        if(activityCallbacks != null){
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onResume();
                // This call sits inside the loop, so it runs once per registered callback and does
                // not run when none are registered.
                OnlyAdLog.getInstance().onResume();
            }
        }
        // The pause flag is cleared first. A login that was interrupted by backgrounding is then
        // restarted with the stored Activity.
        OnlyPlatform.getInstance().isOnPause = false;
        if (OnlyPlatform.getInstance().isGameLoginPause) {
            //登录因游戏进入后台而中断时，回到前台后重新拉起登录
            Log.d("OnlySDK", "因为游戏进入后台而停止登录的，重新调用登录...");
            OnlyPlatform.getInstance().login(context);
        }
    }

    public void onPause() {
        //统计游戏在线时长，只有context不为空
        if (context != null) {
            OnlineTimeReport.getInstance().setOnPause();
        }

        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onPause();
                OnlyAdLog.getInstance().onPause();
            }
        }
        // Set after the callbacks run, so callbacks see the old flag value during onPause.
        OnlyPlatform.getInstance().isOnPause = true;
    }

    public void onNewIntent(Intent intent) {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onNewIntent(intent);
            }
        }
    }

    public void onStop() {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onStop();
            }
        }
    }

    public void onBackPressed() {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : activityCallbacks) {
                activityCallback.onBackPressed();
            }
        }
    }

    public void onDestroy() {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onDestroy();

                // Called once per registered callback, as in onResume and onPause.
                OnlyAdLog.getInstance().onDestroy();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onWindowFocusChanged(hasFocus);
            }
        }
    }

    public void onStart() {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onStart();
            }
        }
    }

    public void onRestart() {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onRestart();
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onSaveInstanceState(outState);
            }
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if(activityCallbacks != null) {
            for (IActivityCallback activityCallback : this.activityCallbacks) {
                activityCallback.onConfigurationChanged(newConfig);
            }
        }
    }

    /**
     * Reports code 1 with age 0 for failure; onRealNameSuccess reports code 0 with the verified
     * age.
     */
    public void onRealNameFailed(String msg) {
        Log.e("OnlySDK", "onRealNameFailed tokenData msg:" + msg);
        for (IOnlySDKListener listener : listeners) {
            listener.onRealNameCallBack(1, 0, msg);
        }
    }

    public void onRealNameSuccess(int age) {
        Log.e("OnlySDK", "onRealNameSuccess age:" + age);
        for (IOnlySDKListener listener : listeners) {
            listener.onRealNameCallBack(0, age, "实名认证成功！");
        }
    }

    /**
     * Type 0 hands the stored tokenData to the game listener. Any other type ends the process with
     * System.exit(0).
     */
    public void onForbidPlay(int forbidType, String msg){
        Log.d("OnlySDK","onForbidPlay code:" + forbidType + "--msg:" + msg);
        if (forbidType == 0) {
            for (IOnlySDKListener listener : listeners) {
                listener.onAuthResult(tokenData);
            }
        }else{
            Log.d("OnlySDK", "onForbidPlay 监管时间段内，不可进入游戏,退出游戏");
            System.exit(0);
        }
    }

    /**
     * Only isFirst == 1 selects Auth2Task; every other value, including 2 or -1, uses AuthTask.
     * Each call creates its own cached thread pool.
     */
    private void startAuthTask(String accountId, int isFirst) {
        if (isFirst == 1) {
            new Auth2Task().executeOnExecutor(Executors.newCachedThreadPool(), accountId);
        } else {
            new AuthTask().executeOnExecutor(Executors.newCachedThreadPool(), accountId);
        }
    }

    /**
     * The handler is set in the constructor, so the first branch is taken. The runnable is posted
     * and runs later, even when the caller is already on the main thread.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (context != null) {
            context.runOnUiThread(runnable);
        }
    }

    /**
     * doInBackground runs the network authentication off the main thread. onPostExecute then runs
     * on the main thread, where dialogs and activities can be started.
     */
    class AuthTask extends AsyncTask<String, Void, OToken> {
        @Override
        protected OToken doInBackground(String... params) {
            String accountId = params[0];
            Log.d("OnlySDK", "begin to auth...");
            return OnlyProxy.auth(accountId);
        }

        @Override
        protected void onPostExecute(OToken token) {
            // Requires OnlyProxy.auth to return a non-null token. isNewUser decides whether ad
            // tracking records a registration or a login.
            if (token.isNewUser()) {
                OnlyAdTrack.getInstance().reg(token.getUserID() + "");
            } else {
                OnlyAdTrack.getInstance().login(token.getUserID() + "");
            }

            try {
                OnlyAdLog.getInstance().register(String.valueOf(token.getUserID()),
                        OnlySDK.getInstance().getCurrChannel() + "",
                        token.isNewUser(),
                        String.valueOf(token.getAccountChannelId()), true);
            } catch (Exception e) {
                Log.e("OnlySDK", e.toString());
            }

            // With XSwitch 1, the token is stored directly and XLoginActivity is opened from the
            // stored Activity, which must be non-null. onAuthResult is not called, so its
            // real-name and forbid handling do not run here.
            if (XGUtils.XSwitch == 1){
                OnlySDK.getInstance().sdkUserID = token.getSdkUserID();
                OnlySDK.getInstance().tokenData = token;

                Intent i = new Intent(OnlySDK.getInstance().context,XLoginActivity.class);
                OnlySDK.getInstance().context.startActivity(i);
            }else{
                OnlySDK.getInstance().onAuthResult(token);
            }

        }

    }


    class Auth2Task extends AsyncTask<String, Void, OToken> {
        @Override
        protected OToken doInBackground(String... params) {
            String accountId = params[0];
            Log.d("OnlySDK", "begin to auth...");
            // Sends the current tokenData, read on the worker thread, together with the account
            // id.
            return OnlyProxy.auth2(accountId, OnlySDK.this.tokenData);
        }

        @Override
        protected void onPostExecute(OToken token) {
            if (token.isNewUser()) {
                Log.d("OnlySDK", "begin auth user isNewUser...");
                OnlyAdTrack.getInstance().reg(token.getUserID() + "");
            } else {
                Log.d("OnlySDK", "begin auth user notUser...");
                OnlyAdTrack.getInstance().login(token.getUserID() + "");
            }

            try {
                OnlyAdLog.getInstance().register(String.valueOf(token.getUserID()), OnlySDK.getInstance().getCurrChannel() + "", token.isNewUser(), String.valueOf(token.getAccountChannelId()), true);
            } catch (Exception e) {
                Log.e("OnlySDK", e.toString());
            }
            // Runs the same checks as AuthTask's default path. It then writes the XBAND preference
            // with the stored Activity, whatever the auth outcome.
            OnlySDK.this.onAuthResult(token);

            XGUtils.putBoolean(context,"XBAND",true);
        }

    }

    class ReportDistinctId extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String userId = params[0];
            Log.d("OnlySDK", "begin to report distinctId...");
            return OnlyProxy.reportDistinctId(userId);
        }

        @Override
        protected void onPostExecute(String s) {
        }

    }

    /**
     * Each read and write is logged at error level.
     */
    public String getDistinctId() {
        Log.e("OnlySDK", "getDistinctId:" + distinctId);
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        Log.e("OnlySDK", "setDistinctId:" + distinctId);
        this.distinctId = distinctId;
    }

    /**
     * Reports a missed order's status to the caller. The server query runs in the background, and
     * the callback runs on the main thread.
     */
    class MissOrderTask extends AsyncTask<Void, Void, Boolean> {
        String channelOrderId;
        String orderId;
        IMissOrderStatus listener;

        public MissOrderTask(String channelOrderId, String orderId,
                             IMissOrderStatus listener) {
            this.channelOrderId = channelOrderId;
            this.orderId = orderId;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return OnlyProxy.getMissOrderStatus(channelOrderId, orderId);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A null listener is allowed; the result is then discarded.
            if (listener != null) {
                listener.onResult(channelOrderId, orderId, result);
            }
        }

    }

    /**
     * Null until a successful authentication has stored a token.
     */
    public String getSDKUserID() {
        return sdkUserID;
    }
}
