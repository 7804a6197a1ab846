/*
 * Adapts the FzGameSdk third-party SDK to OnlySDK. initSDK forwards the host Activity's lifecycle
 * callbacks to FzGameSdk, installs a listener that turns FzGameSdk results into OnlySDK result
 * codes, and then starts FzGameSdk initialisation. One shared instance holds the progress state,
 * the open id from the last successful login, the user id from the last login token, and a flag
 * that turns the next login() into an account switch. pay sends the open id captured by the login
 * callback, so it relies on a successful login having happened first.
 */
package com.zallazo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.quarivik.hw.api.FzGameSdk;
import com.quarivik.hw.api.FzPayParam;
import com.quarivik.hw.api.FzPlayInfo;
import com.quarivik.hw.api.FzSDKListener;
import com.zallazo.sdk.log.Log;
import com.zallazo.sdk.utils.EncryptUtils;
import com.zallazo.sdk.verify.OToken;

import org.json.JSONException;
import org.json.JSONObject;

public class HaituoSDK {

    /**
     * Created lazily by getInstance and shared by HaituoUser and the FzGameSdk callbacks.
     */
    private static HaituoSDK instance = null;
    private static final String TAG = "MumuSDK";
    private SDKState state = SDKState.StateDefault;
    /**
     * Open id from the last successful login. pay sends it, so before any login it is the empty
     * string.
     */
    private String currOpenId = "";
    /**
     * User id copied from the token seen by the login interceptor. onBindAccount reports it, and
     * it stays 0 until a token arrives.
     */
    private long lastUid;
    /**
     * When true, the next login() calls FzGameSdk.switchAccount instead of login. onSwitchAccount
     * and switchLogin set it, and a successful login clears it.
     */
    private boolean loginAsSwitch = false;

    /**
     * Progress of init and login. Only StateIniting and StateLogin are checked, as guards against
     * repeated calls.
     */
    static enum SDKState {
        StateDefault,
        StateIniting,        //初始化中
        StateInited,        //初始化成功
        StateLogin,            //正在登入
        StateLogined,        //登录成功
    }

    private HaituoSDK() {
    }

    public static HaituoSDK getInstance() {
        if (instance == null) {
            instance = new HaituoSDK();
        }
        return instance;
    }

    /**
     * Looked up on every call, so the callbacks use whatever Activity OnlySDK holds at that
     * moment.
     */
    private Activity getActivity() {
        return OnlySDK.getInstance().getContext();
    }

    /**
     * Order matters: onCreate, then lifecycle forwarding, then the listener, then FzGameSdk.init.
     * This way the init result reaches a listener that is already set.
     */
    public void initSDK() {

        // Only a call made during initialisation is ignored. Calling again after success or
        // failure runs the whole sequence again.
        if (state == SDKState.StateIniting) {
            return;
        }
        FzGameSdk.onCreate(getActivity());

        state = SDKState.StateIniting;

        //设置Activity回调接口
        OnlySDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

            @Override
            public void onResume() {
                FzGameSdk.onResume(getActivity());
            }

            @Override
            public void onStart() {
                FzGameSdk.onStart(getActivity());
            }

            @Override
            public void onNewIntent(Intent intent) {
                FzGameSdk.onNewIntent(getActivity(), intent);
            }

            @Override
            public void onDestroy() {
                FzGameSdk.onDestroy(getActivity());
            }

            @Override
            public void onPause() {
                FzGameSdk.onPause(getActivity());
            }

            @Override
            public void onRestart() {
                FzGameSdk.onRestart(getActivity());
            }

            @Override
            public void onStop() {
                FzGameSdk.onStop(getActivity());
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                FzGameSdk.onActivityResult(getActivity(), requestCode, resultCode, data);
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                FzGameSdk.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                FzGameSdk.onWindowFocusChanged(getActivity(), hasFocus);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                FzGameSdk.onConfigurationChanged(getActivity(), newConfig);
            }

        });

        //设置第三方监听
        FzGameSdk.setSDKListener(new FzSDKListener() {

            // Result 1 means success and 2 means failure, and each is passed to OnlySDK with the
            // same code. Any other value leaves the state at StateIniting, so later initSDK calls
            // return early.
            @Override
            public void onInitResult(int result, String data) {
                Log.i(TAG, "FzGameSdk Init result = " + result + " : " + data);

                switch (result) {
                    case 1: {
                        OnlySDK.getInstance().onResult(1, "");
                        state = SDKState.StateInited;
                        break;
                    }
                    case 2: {
                        OnlySDK.getInstance().onResult(2, "");
                        state = SDKState.StateDefault;
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int result, String data) {
                Log.i(TAG, "FzGameSdk Login result = " + result + " : " + data);

                switch (result) {
                    // Only result 4 is treated as a login. Every other code is reported to OnlySDK
                    // as code 5 and returns the state to StateInited.
                    case 4: {

                        try {
                            final JSONObject object = new JSONObject(data);
                            String openId = object.optString("openId");
                            final int gameId = FzGameSdk.getGamePackageId();
                            // The package id is added before the object is serialised, and the
                            // object is not changed afterwards. So the string forwarded to
                            // onLoginResult is the same one hashed in the interceptor.
                            object.put("gamePackageId", gameId);
                            // A missing openId comes back from optString as an empty string and is
                            // handled as a failed login.
                            if (!openId.isEmpty()) {
                                currOpenId = openId;
                                state = SDKState.StateLogined;
                                loginAsSwitch = false;

                                // optBoolean yields false for an absent key, so bindData always
                                // carries both flags.
                                final Boolean isFacebookBound = object.optBoolean("isFacebookBound");
                                final Boolean isGoogleBound = object.optBoolean("isGoogleBound");
                                final JSONObject bindData = new JSONObject();
                                bindData.put("isFacebookBound", isFacebookBound);
                                bindData.put("isGoogleBound", isGoogleBound);

                                // The interceptor compares the MD5 of this login's JSON with the
                                // signature the token carries. It attaches the bind flags as the
                                // token's extension only when they match.
                                OnlySDK.getInstance().addLoginInterceptor(new ILoginInterceptor() {

                                    @Override
                                    public void beforeCallLoginResult2Cp(int retcode, OToken token) {
                                        if (token != null) {
                                            // Recorded before the signature check, so lastUid
                                            // follows every token the interceptor sees, even when
                                            // no extension is attached.
                                            lastUid = token.getUserID();
                                            if (EncryptUtils.md5(object.toString()).equals(token.getLoginResultMd5Signature())) {
                                                token.setExtension(bindData.toString());
                                            }
                                        }
                                    }

                                    @Override
                                    public void beforeCallSwitchAccount2Cp(OToken token) {
                                        if (token != null) {
                                            lastUid = token.getUserID();
                                            if (EncryptUtils.md5(object.toString()).equals(token.getLoginResultMd5Signature())) {
                                                token.setExtension(bindData.toString());
                                            }
                                        }
                                    }

                                });
                                OnlySDK.getInstance().onLoginResult(object.toString());
                            } else {
                                OnlySDK.getInstance().onResult(5, "login fail");
                                state = SDKState.StateInited;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            OnlySDK.getInstance().onResult(5, "login fail");
                            state = SDKState.StateInited;
                        }

                        break;
                    }
                    default: {
                        OnlySDK.getInstance().onResult(5, "login fail");
                        state = SDKState.StateInited;
                        break;
                    }
                }

            }

            @Override
            public void onSwitchAccount() {
                Log.i(TAG, "FzGameSdk Switch Account");
                OnlySDK.getInstance().onSwitchAccount();
                state = SDKState.StateInited;
                loginAsSwitch = true;
            }

            @Override
            public void onPayResult(int result, String data) {
                Log.i(TAG, "FzGameSdk Pay result = " + result + " : " + data);
                switch (result) {
                    // Codes 10 and 11 pass through unchanged and 30 is forwarded as code 33. Any
                    // other code is only logged.
                    case 10: {
                        OnlySDK.getInstance().onResult(10, "pay suc");
                        break;
                    }
                    case 11: {
                        OnlySDK.getInstance().onResult(11, "pay fail");
                        break;
                    }
                    case 30: {
                        OnlySDK.getInstance().onResult(33, "pay cancel");
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onLogout() {
                Log.i(TAG, "FzGameSdk User Logout");
                OnlySDK.getInstance().onLogout();
                state = SDKState.StateInited;
            }

            // Reports the stored lastUid together with the bind result. parentOpenId is only
            // logged.
            @Override
            public void onBindAccount(final String parentOpenId, final String bindResult) {
                Log.i(TAG, "FzGameSdk 用户" + parentOpenId + "绑定" + bindResult + "账号成功！");
                OnlySDK.getInstance().onBindAccount(String.valueOf(lastUid), bindResult);
            }

            // Only logs the outcome; nothing else is done here.
            @Override
            public void onShareResult(boolean isResult, String data) {
                //游戏可根据自己的平台需求发放奖励
                if (isResult) {
                    Log.i(TAG, "FzGameSdk 用户分享成功，发放奖励。");
                } else {
                    Log.i(TAG, "FzGameSdk 用户分享失败");
                }
            }
        });

        FzGameSdk.init(getActivity());

    }

    /**
     * Copies the role data into FzPlayInfo and uploads it. The role id is used both as the cp id
     * and as the role id.
     */
    public void submitData(final UserExtraData data) {

        FzPlayInfo fzPlayInfo = new FzPlayInfo();
        fzPlayInfo.setDataType(data.getAction());
        fzPlayInfo.setCpId(data.getRoleID());
        fzPlayInfo.setRoleID(data.getRoleID());
        fzPlayInfo.setRoleName(data.getRoleName());
        try {
            // Role level, vip and power are parsed from strings. A value that does not parse, such
            // as "12a", is logged and that field is left unset, while the rest are still uploaded.
            fzPlayInfo.setRoleLevel(Integer.parseInt(data.getRoleLevel())); //角色等级 ，必须是数字
        } catch (final NumberFormatException e) {
            Log.e("OnlySDK", android.util.Log.getStackTraceString(e));
        }
        fzPlayInfo.setAreaID(data.getStringServerID());
        fzPlayInfo.setAreaName(data.getServerName());
        fzPlayInfo.setMoneyNum(data.getMoneyNum());
        try {
            fzPlayInfo.setVipGrade(Integer.parseInt(data.getVip()));
        } catch (final NumberFormatException e) {
            Log.e("OnlySDK", android.util.Log.getStackTraceString(e));
        }
        fzPlayInfo.setRoleGender(data.getRoleGender());
        // Report time is the current epoch time in milliseconds, as a decimal string.
        fzPlayInfo.setReportTime(String.valueOf(System.currentTimeMillis()));
        fzPlayInfo.setProfessionID(data.getProfessionID());
        fzPlayInfo.setProfessionName(data.getProfessionName());
        try {
            fzPlayInfo.setRolePower(Long.parseLong(data.getPower()));
        } catch (final Exception e) {
            Log.e("OnlySDK", android.util.Log.getStackTraceString(e));
        }
        fzPlayInfo.setFamilyID(data.getPartyID());
        fzPlayInfo.setFamilyName(data.getPartyName());
        fzPlayInfo.setFamilyMasterID(data.getPartyMasterID());
        fzPlayInfo.setFamilyMasterName(data.getPartyMasterID());

        FzGameSdk.uploadPlayerInfo(getActivity(), fzPlayInfo);

    }

    public void exit() {
        FzGameSdk.exit(getActivity());
    }

    /**
     * Repeated calls while a login is in progress are ignored. The login callbacks move the state
     * on to StateLogined or StateInited.
     */
    public void login() {
        if (state == SDKState.StateLogin) {
            return;
        }

        state = SDKState.StateLogin;

        if (loginAsSwitch) {
            FzGameSdk.switchAccount(getActivity());
        } else {
            FzGameSdk.login(getActivity());
        }
    }

    /**
     * Does not call FzGameSdk. It tells OnlySDK the user logged out and arranges for the next
     * login() to go through FzGameSdk.switchAccount.
     */
    public void switchLogin() {
        OnlySDK.getInstance().onLogout();
        state = SDKState.StateInited;
        loginAsSwitch = true;
    }

    /**
     * Builds FzPayParam from the order plus the stored open id. Any exception, including an
     * extension that is not JSON, is reported as code 11, the same code as a failed payment.
     */
    public void pay(final PayParams payParams) {
        try {
            final FzPayParam payParam = new FzPayParam();
            payParam.setGamePackageId(FzGameSdk.getGamePackageId());
            payParam.setOpenId(currOpenId);                                        //openId可以从Login接口返回的json串里面可以获取
            payParam.setProductId(payParams.getProductId());
            payParam.setProductName(payParams.getProductName());
            payParam.setProductDesc(payParams.getProductDesc());
            payParam.setGameOrderNo(payParams.getOrderID());
            payParam.setGameAmount(payParams.getPrice());
            payParam.setAreaId(payParams.getServerId());
            payParam.setAreaName(payParams.getServerName());
            payParam.setRoleId(payParams.getRoleId());
            payParam.setRoleName(payParams.getRoleName());
            payParam.setRoleLevel(payParams.getRoleLevel());
            // Vip grade is fixed at 0 and the extension is empty, whatever the order holds.
            payParam.setVipGrade(0);                                            //Vip等级 ，必须是数字
            payParam.setExtension("");

            // The order extension must be a JSON object. Its timestamp and sign fields are sent as
            // they are, and a missing field becomes an empty string through optString.
            final JSONObject exJson = new JSONObject(payParams.getExtension());
            payParam.setTimestamp(exJson.optString("timestamp"));
            payParam.setGameNotifyUrl(payParams.getPayNotifyUrl());
            payParam.setSign(exJson.optString("sign"));

            FzGameSdk.pay(getActivity(), payParam);
        } catch (final Exception e) {
            OnlySDK.getInstance().onResult(11, "支付失败");
        }
    }

}
