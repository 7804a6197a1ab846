/*
 * Serves as a shared facade that games call for init, login, logout, account switching, payment,
 * product queries, exit and several optional plugin features. init may show a privacy dialog and
 * then a one-time permission dialog and request, and finally reaches onlySdkInit, which registers
 * listeners with OnlySDK and calls its init and onCreate. SDK events come back through the
 * registered IOnlySDKListener and are turned into calls on the game's OnlyInitListener. That step
 * uses shared fields: isSwitchAccount decides how a token is delivered, payData holds the last
 * order for purchase tracking, and mAuthResult with mCallback keep a successful login for replay
 * after hotReboot. Most public calls post their work through OnlySDK.runOnMainThread, and many
 * call a plugin only when its isSupport check for that name passes.
 */
package com.zallazo.sdk.platform;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;

import com.zallazo.sdk.OnlyPriceListener;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.SDKTools;
import com.zallazo.sdk.UserExtraData;
import com.zallazo.sdk.analytics.ODAgent;
import com.zallazo.sdk.base.IOnlySDKHtListener;
import com.zallazo.sdk.base.IOnlySDKListener;
import com.zallazo.sdk.log.Log;
import com.zallazo.sdk.online.OnlineTimeReport;
import com.zallazo.sdk.plugin.OaidSDKCore;
import com.zallazo.sdk.plugin.OnlyAdLog;
import com.zallazo.sdk.plugin.OnlyAdTrack;
import com.zallazo.sdk.plugin.OnlyCustomerService;
import com.zallazo.sdk.plugin.OnlyPay;
import com.zallazo.sdk.plugin.OnlyReview;
import com.zallazo.sdk.plugin.OnlyUser;
import com.zallazo.sdk.utils.PermissionDialogUtil;
import com.zallazo.sdk.utils.PermissionRequestFactory;
import com.zallazo.sdk.utils.PrivacyDialogUtil;
import com.zallazo.sdk.utils.XGUtils;
import com.zallazo.sdk.verify.OToken;

import java.util.List;

import org.json.JSONObject;

public class OnlyPlatform {
    /**
     * Created by the first getInstance call; nothing in this class resets it, so all callers share
     * one set of fields.
     */
    private static OnlyPlatform instance;
    /**
     * Set to true by onSwitchAccount(String) and to false by onLoginResult(String). onAuthResult
     * reads it to decide whether a successful token goes to onSwitchAccount or to onLoginResult(4,
     * ...). While it is true, a failed token is only logged.
     */
    private boolean isSwitchAccount = false;
    /**
     * Blocks init() from running again. It is cleared when the SDK reports code 1 or 2 through
     * onResult, or when init throws. Until then, later init() calls return without any callback.
     */
    private boolean isIniting = false;

    /**
     * Latch shared by the two permission callbacks and the 5-second fallback in applyPermission.
     * Whichever fires first runs onlySdkInit and sets it, and the others then see it set and do
     * nothing. Nothing in this class clears it.
     */
    private boolean isPermissionRequest = false;
    /**
     * The callback that received the last successful normal login; login uses it to replay
     * mAuthResult after hotReboot.
     */
    private OnlyInitListener mCallback;
    /**
     * Successful token from the last normal login. logout and switchAccount set it back to null,
     * which stops any replay.
     */
    private OToken mAuthResult;
    /**
     * Only the most recent order is held: a newer pay call replaces it, and a code 10 result
     * always reports whatever is stored here.
     */
    private PayParams payData;
    private String h5gameUrl;
    
    /**
     * This class reads this flag but never sets it. While it is true, login only records the
     * request in isGameLoginPause and returns.
     */
    public boolean isOnPause = false;
    /**
     * Marks a login that was skipped because of isOnPause; a call to login made while not paused
     * clears it.
     */
    public boolean isGameLoginPause = false;
    /**
     * Set by hotReboot. It is cleared by logout, by switchAccount, or after login replays a cached
     * token once.
     */
    boolean isHotReboot = false;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private OnlyPlatform() {
    }

    /**
     * Requests READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE, then goes on to onlySdkInit from the
     * success callback, the failure callback, or a fallback 5000 ms later, whichever comes first;
     * the isPermissionRequest latch lets only one of them start init.
     */
    private void applyPermission(final Activity context, final OnlyInitListener callback, final OnlyInitHTListener onlyInitHTListener) {
        // 申请读取手机状态和存储权限
        PermissionRequestFactory.getInstance().requestPermission(context, PermissionRequestFactory.REQUEST_CODE_READ_PHONE,
                new PermissionRequestFactory.IRequestResultListener() {

                    // 权限申请失败
                    @Override
                    public void onFailed() {
                        // A denied request does not block anything: init goes ahead exactly as it
                        // does on success.
                        if (!isPermissionRequest) {
                            isPermissionRequest = true;
                            Log.d("OnlySDK", "read phone request failed");
                            onlySdkInit(context, callback, onlyInitHTListener);
                        }
                    }

                    // 权限申请成功
                    @Override
                    public void onSuccess(int requestCode) {
                        if (!isPermissionRequest) {
                            isPermissionRequest = true;
                            Log.d("OnlySDK", "read phone permission request success");
                            onlySdkInit(context, callback, onlyInitHTListener);
                        }

                    }
                }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 延迟5秒后若权限请求仍未返回，则继续执行初始化
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isPermissionRequest) {
                            Log.d("OnlySDK", "延迟5秒执行，如果用户还没同意权限请求，则继续初始化!");
                            onlySdkInit(context, callback, onlyInitHTListener);
                            isPermissionRequest = true;
                        }
                    }
                });
            }

        }, 5 * 1000);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static OnlyPlatform getInstance() {
        if (instance == null) {
            instance = new OnlyPlatform();
        }
        return instance;
    }

    /**
     * 初始化
     */
    private void onlySdkInit(Activity activity, final OnlyInitListener callback, final OnlyInitHTListener htListener) {
        // callback must not be null. With null it logs and returns before registering anything,
        // and isIniting is not cleared on this path, so later init calls return at once.
        if (callback == null) {
            Log.d("OnlySDK", "OnlyInitListener must be not null.");
            return;
        }
        // Both listeners are registered before OnlySDK init and onCreate, so any result raised
        // during init already reaches callback. An exception from any of these steps goes to the
        // catch below.
        try {
            // 设置sdk回调
            OnlySDK.getInstance().setSDKListener(new IOnlySDKListener() {
                // Posts each result through runOnMainThread and maps codes. 1 and 2 end
                // initialization and go out as init results. 10, 11 and 33 to 35 go out as pay
                // results. 5 becomes a failed login with a newly built token. Any other code, for
                // example 7, reaches callback.onResult(7, msg) unchanged.
                @Override
                public void onResult(int code, final String msg) {
                    Log.d("OnlySDK", "onResult.code:" + code + ";msg:" + msg);
                    OnlySDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            switch (code) {
                                case 1:
                                    isIniting = false;
                                    callback.onInitResult(1, msg);
                                    break;
                                case 2:
                                    isIniting = false;
                                    callback.onInitResult(2, msg);
                                    break;
                                case 10:
                                    try {
                                        Log.e("OnlySDK", payData.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Tracking has its own try, so a failure in OnlyAdTrack cannot
                                    // stop onPayResult(10) from being delivered.
                                    try {
                                        // payData is null when code 10 arrives and pay was never
                                        // called on this instance.
                                        if (payData != null) {
                                            OnlyAdTrack.getInstance().pay(payData);
                                        } else {
                                            Log.e("OnlySDK", " pay success ,payData null");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    callback.onPayResult(10, msg);
                                    break;
                                case 11:
                                    callback.onPayResult(11, msg);
                                    break;
                                case 33:
                                    callback.onPayResult(33, msg);
                                    break;
                                case 34:
                                    callback.onPayResult(34, msg);
                                    break;
                                case 35:
                                    callback.onPayResult(35, msg);
                                    break;
                                case 5:
                                    // The SDK sends no token with code 5, so a placeholder one is
                                    // built; the game then sees the same onLoginResult(5, ...)
                                    // shape as for a failed onAuthResult.
                                    callback.onLoginResult(5, new OToken("login failed", "未知"));
                                    break;
                                default:
                                    callback.onResult(code, msg);
                            }
                        }
                    });
                }

                // A successful token goes to onSwitchAccount when isSwitchAccount is set, and to
                // onLoginResult(4) otherwise. Each goes after its interceptor hook and is followed
                // by starting the online time report. A failed token gives onLoginResult(5) on a
                // normal login and only a log line on a switch.
                @Override
                public void onAuthResult(final OToken authResult) {
                    OnlySDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSwitchAccount) {
                                if (authResult.isSuc()) {
                                    // 切换账号
                                    OnlySDK.getInstance().getLoginInterceptorProxy().beforeCallSwitchAccount2Cp(authResult);
                                    callback.onSwitchAccount(authResult);
                                    OnlineTimeReport.getInstance().startReport();
                                } else {
                                    Log.e("OnlySDK", "switch account auth failed.");
                                }
                            } else {
                                if (authResult.isSuc()) {
                                    // Only a normal successful login is cached for hotReboot
                                    // replay; a token from an account switch is never stored here.
                                    mAuthResult = authResult;
                                    mCallback = callback;
                                    // 完成登录
                                    OnlySDK.getInstance().getLoginInterceptorProxy().beforeCallLoginResult2Cp(4, authResult);
                                    callback.onLoginResult(4, authResult);
                                    OnlineTimeReport.getInstance().startReport();
                                } else {
                                    OnlySDK.getInstance().getLoginInterceptorProxy().beforeCallLoginResult2Cp(5, authResult);
                                    callback.onLoginResult(5, authResult);
                                }

                            }
                        }
                    });
                    // Runs on the calling thread right after the post, not inside the posted
                    // Runnable. It is skipped once OaidSDKCore.isSubmitAdInfo is true, and any
                    // exception is only logged.
                    try {
                        if(!OaidSDKCore.isSubmitAdInfo){
                            ODAgent.getInstance().submitAdInfoOaid();
                        }
                    } catch (Exception e) {
                        Log.e("OnlySDK", e.toString());
                    }

                }

                @Override
                public void onLoginResult(String msg) {
                    Log.e("OnlySDK", "SDK 登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
                    Log.d("OnlySDK", msg);
                    // Clearing the flag here makes the next successful onAuthResult count as a
                    // normal login.
                    isSwitchAccount = false;

                }

                // The form without arguments reports a logout to the game. onSwitchAccount(String)
                // only sets isSwitchAccount for the token that follows.
                @Override
                public void onSwitchAccount() {
                    OnlySDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLogout();
                        }
                    });
                }

                @Override
                public void onSwitchAccount(String msg) {
                    Log.d("OnlySDK", "SDK 切换帐号并登录成功,不用做处理，在onAuthResult中处理登录成功, 参数如下:");
                    Log.d("OnlySDK", msg);
                    isSwitchAccount = true;
                }

                @Override
                public void onLogout() {
                    OnlySDK.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLogout();
                        }
                    });
                }

                // Not posted through runOnMainThread, so it runs on whatever thread the SDK uses.
                // A null list is logged and dropped, while an empty list is still passed on.
                @Override
                public void onProductQueryResult(List<ProductQueryResult> result) {
                    if (result == null) {
                        Log.e("OnlySDK", "product query result with null. ");
                        return;
                    }
                    Log.e("OnlySDK", "product query result:" + result.size());
                    callback.onProductQueryResult(result);
                }

                // Re-codes the result for the game's onResult: code 0 becomes 27 and any other
                // code becomes 28, with age and msg packed as a JSON object. For example, code 3
                // with age 20 gives onResult(28, ...) with age 20 in the JSON.
                @Override
                public void onRealNameCallBack(int code, int age, String msg) {
                    JSONObject jsonData = new JSONObject();
                    try {
                        jsonData.put("age", age);
                        jsonData.put("msg", msg);
                        if (code == 0) {
                            callback.onResult(27, jsonData.toString());
                        } else {
                            callback.onResult(28, jsonData.toString());
                        }
                    } catch (Exception e) {
                        Log.e("OnlySDK", "onRealNameCallBack error: " + e.toString());
                    }
                }

                // Passed straight to the game on the calling thread, without runOnMainThread.
                @Override
                public void onAdResult(int code, String msg) {
                    Log.e("OnlySDK", "onAdResult.code:" + code + ";msg:" + msg);
                    callback.onAdResult(code, msg);
                }
            });

            // Bind-account events are forwarded only when a third listener was given to init; with
            // the two-argument init they are dropped.
            OnlySDK.getInstance().setHTSdkListener(new IOnlySDKHtListener() {
                @Override
                public void onBindAccount(String openId, String type) {
                    if (htListener != null) {
                        Log.e("OnlySDK", "海拓.openId:" + openId + ";type:" + type);
                        htListener.onBindAccount(openId, type);
                    }
                }
            });

            OnlySDK.getInstance().init(activity);

            OnlySDK.getInstance().onCreate();
        } catch (Exception e) {
            // Exceptions from registration, init or onCreate are reported as init result 2, and a
            // later init may try again.
            isIniting = false;
            callback.onInitResult(2, e.getMessage());
            Log.e("OnlySDK", "init failed.", e);
            e.printStackTrace();
        }
    }

    /**
     * 权限申请弹窗
     */
    private void showPermissionDialog(final Activity context, final OnlyInitListener callback, final OnlyInitHTListener onlyInitHTListener) {

        // The explanation dialog appears only when the isShowPermissionDialog metadata flag is
        // true and XGUtils has no true value for ONLY_READ_PHONE_PERMISSIONS. In every other case
        // init goes ahead at once without a permission request.
        if (SDKTools.getMateDataBoolean(context, "isShowPermissionDialog", false)) {
            if (!XGUtils.getBoolean(context, "ONLY_READ_PHONE_PERMISSIONS", false)) {
                // Written before the dialog shows, so later init runs skip it whatever the user
                // chooses.
                XGUtils.putBoolean(context, "ONLY_READ_PHONE_PERMISSIONS", true);
                Log.d("OnlySDK", "弹出隐私弹框!");
                PermissionDialogUtil.getInstance().showPermissionDialog(context, new PermissionDialogUtil.OnConfirmPermissionListener() {
                    @Override
                    public void onConfirm() {
                        applyPermission(context, callback, onlyInitHTListener);
                    }

                    @Override
                    public void onRefuse() {
                        // Refusing skips the system permission request but still starts
                        // initialization.
                        onlySdkInit(context, callback, onlyInitHTListener);
                    }
                });
            } else {
                onlySdkInit(context, callback, onlyInitHTListener);
            }
        } else {
            onlySdkInit(context, callback, onlyInitHTListener);
        }
    }

    /**
     * 初始化sdk，不传海拓回调
     */
    public void init(final Activity activity, final OnlyInitListener callback) {
        // Passes a null HT listener, so bind-account events are not forwarded.
        this.init(activity, callback, null);
    }

    /**
     * 初始化sdk
     * 海拓平台需要传入OnlyInitHTListener回调,其他渠道可传null
     */
    public void init(final Activity activity, final OnlyInitListener callback, final OnlyInitHTListener onlyInitHTListener) {
        // A repeat call while an init is pending returns silently with no callback. The flag is
        // set before any dialog, so a call made while the privacy dialog is open is also ignored.
        if (isIniting) {
            // 如果正在初始化，直接返回！
            return;
        }
        isIniting = true;
        Log.d("OnlySDK", "init 初始化中!");
        // The privacy listener handles only onConfirm, so with isShowPrivateDialog on, init goes
        // no further until the user confirms.
        if (SDKTools.getMateDataBoolean(activity, "isShowPrivateDialog", false)) {
            PrivacyDialogUtil.getInstance().showPrivacyDialog(activity, new PrivacyDialogUtil.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    showPermissionDialog(activity, callback, onlyInitHTListener);

                }
            });
        } else {
            showPermissionDialog(activity, callback, onlyInitHTListener);
        }
    }

    /**
     * When paused, the request is only recorded in isGameLoginPause. Otherwise the SDK context is
     * set before the work is posted.
     */
    public void login(final Activity activity) {
        if (isOnPause) {
            isGameLoginPause = true;
            return;
        }
        isGameLoginPause = false;
        OnlySDK.getInstance().setContext(activity);
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // After hotReboot, a cached successful login is replayed once to the saved
                // callback instead of calling OnlyUser, and isHotReboot is then cleared. Without a
                // cached token, the call goes to OnlyUser.login and isHotReboot stays set.
                if (mAuthResult != null && mCallback != null && mAuthResult.isSuc()) {
                    if (isHotReboot) {
                        mCallback.onLoginResult(4, mAuthResult);
                        isHotReboot = false;
                        return;
                    }
                }
                OnlyUser.getInstance().login();
            }
        });
    }

    /**
     * Clears the cached token and the replay flag at once on the caller's thread, then asks each
     * plugin that supports logout to log out.
     */
    public void logout() {
        mAuthResult = null;
        isHotReboot = false;
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyUser.getInstance().isSupport("logout")) {
                    OnlyUser.getInstance().logout();
                }
                if (OnlyCustomerService.getInstance().isSupport("logout")) {
                    OnlyCustomerService.getInstance().logout();
                }
            }
        });
    }

    /**
     * Clears the cache just as logout does, so a later hotReboot cannot replay the previous
     * account.
     */
    public void switchAccount() {
        mAuthResult = null;
        isHotReboot = false;
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnlyUser.getInstance().switchLogin();
            }
        });
    }

    /**
     * Stores data before anything else so a code 10 result can report this order. The order is
     * also logged through OnlyAdLog.createOrder before the pay call is posted.
     */
    public void pay(final Activity activity, final PayParams data) {
        payData = data;
        OnlySDK.getInstance().setContext(activity);
        OnlyAdLog.getInstance().createOrder(data);
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnlyPay.getInstance().pay(data);
            }
        });

    }

    /**
     * Posted without any isSupport check, unlike the guarded wrappers below.
     */
    public void submitExtraData(final UserExtraData data) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnlyUser.getInstance().submitExtraData(data);
            }
        });
    }

    public void openCustomerService(final UserExtraData data) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyCustomerService.getInstance().isSupport("openCustomerService")) {
                    OnlyCustomerService.getInstance().openCustomerService(data);
                }
            }
        });
    }

    /**
     * 展示评论弹框
     */
    public void showInAppReview(Activity activity) {
        // When OnlyReview reports no support for the name, the call is skipped and nothing reports
        // back; the OnlyReview wrappers below follow the same pattern.
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("showInAppReview")) {
                    OnlyReview.getInstance().showInAppReview(activity);
                }
            }
        });
    }

    @Deprecated
    public void openStoreReview() {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("openStoreReview")) {
                    OnlyReview.getInstance().openStoreReview();
                }
            }
        });
    }

    @Deprecated
    public void openFacebookPage() {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("openFacebookPage")) {
                    OnlyReview.getInstance().openFacebookPage();
                }
            }
        });
    }

    @Deprecated
    public void openFacebookFans() {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("openFacebookFans")) {
                    OnlyReview.getInstance().openFacebookFans();
                }
            }
        });
    }

    @Deprecated
    public void openFacebookShare() {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("openFacebookShare")) {
                    OnlyReview.getInstance().openFacebookShare();
                }
            }
        });
    }

    /**
     * Only arms a one-time login replay, which login carries out; logout and switchAccount disarm
     * it.
     */
    public void hotReboot() {
        isHotReboot = true;
    }

    public String getH5gameUrl() {
        return h5gameUrl;
    }

    public void setH5gameUrl(String h5gameUrl) {
        this.h5gameUrl = h5gameUrl;
    }

    /**
     * Sets the SDK context before posting, as login and pay do.
     */
    public void queryProducts(Activity activity) {
        OnlySDK.getInstance().setContext(activity);
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnlyUser.getInstance().queryProducts();
            }
        });
    }

    /**
     * When the user plugin supports exit, the plugin handles it and callback is not called here.
     * Otherwise onGameExit is called directly, and with a null callback nothing happens.
     */
    public void exitSDK(final OnlyExitListener callback) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyUser.getInstance().isSupport("exit")) {
                    OnlyUser.getInstance().exit();
                } else {
                    if (callback != null) {
                        callback.onGameExit();
                    }
                }
            }
        });

    }

    /**
     * 展示Facebook主页
     */
    public void showFacebookHome(Activity activity) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("showFacebookHome")) {
                    OnlyReview.getInstance().showFacebookHome(activity);
                }
            }
        });
    }

    /**
     * 分享
     */
    public void showShare(Activity activity) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("showShare")) {
                    OnlyReview.getInstance().showShare(activity);
                }
            }
        });
    }

    /**
     * 跳转到首页
     */
    public void startHome(Activity activity) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("startHome")) {
                    OnlyReview.getInstance().startHome(activity);
                }
            }
        });
    }

    /**
     * 展示账号中心
     */
    public void showAccountCenter() {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyUser.getInstance().isSupport("showAccountCenter")) {
                    OnlyUser.getInstance().showAccountCenter();
                }
            }
        });
    }
    public void switchLanguage(Activity activity,String language) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("switchLanguage")) {
                    OnlyReview.getInstance().switchLanguage(activity,language);
                }
            }
        });
    }

    /**
     * If getPrice is unsupported, the call is skipped and listener gets nothing from this method.
     */
    public void getPrice(Activity activity, OnlyPriceListener listener) {
        OnlySDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (OnlyReview.getInstance().isSupport("getPrice")) {
                    OnlyReview.getInstance().getPrice(activity,listener);
                }
            }
        });
    }

}
