/*
 * Talks to the Only server for login verification, order creation, missing-order lookup and two
 * reporting calls. Each request puts its parameters in a TreeMap, signs them with
 * EncryptUtils.genSign, adds the result as "sign", and sends the map with OnlyHttpUtils. auth and
 * auth2 pass the reply to parseAuthResult, which turns it into an OToken and, on server error
 * codes, posts UI feedback to the SDK's activity. getOrder passes its reply to parseOrderResult,
 * which returns an OOrder or null. All ids, URLs and the activity are read from the OnlySDK
 * singleton, which must already hold them.
 */
package com.zallazo.sdk.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.activitys.XLoginActivity;
import com.zallazo.sdk.download.OnlyCustomDialog;
import com.zallazo.sdk.log.Log;
import com.zallazo.sdk.plugin.OnlyRealName;
import com.zallazo.sdk.utils.EncryptUtils;
import com.zallazo.sdk.utils.GUtils;
import com.zallazo.sdk.utils.OnlyHttpUtils;
import com.zallazo.sdk.utils.ToastCompat;
import com.zallazo.sdk.utils.XGUtils;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:与OnlyServer通信的辅助类
 */

public class OnlyProxy {
    /**
     * Verifies a login code and never returns null, so callers check isSuc. If building the
     * request or calling the server throws, the result is a plain failure OToken. Unlike the
     * tokens from parseAuthResult, that token carries no login-code MD5.
     */
    public static OToken auth(String code) {
        try {
            TreeMap<String, String> allParams = new TreeMap<String, String>();
            allParams.put("subChannelId", OnlySDK.getInstance().getSubChannel() + "");
            allParams.put("appId", OnlySDK.getInstance().getAppID() + "");
            allParams.put("channelId", OnlySDK.getInstance().getCurrChannel() + "");
            // ts is in whole seconds: 12345678 ms becomes "12345".
            allParams.put("ts", (System.currentTimeMillis() / 1000) + "");
            allParams.put("data", code);
            allParams.put("deviceId", GUtils.getDeviceID(OnlySDK.getInstance().getContext()));
            allParams.put("version", GUtils.getPackageInfo(OnlySDK.getInstance().getContext()).versionName);
            allParams.put("uniDeviceId", XGUtils.getString(OnlySDK.getInstance().getContext(), "ONLY_UNI_DEVICE_ID"));

            // The map returned by getBaseParams replaces allParams before signing, so the
            // signature covers whatever that map holds.
            allParams = GUtils.getBaseParams(allParams, OnlySDK.getInstance().getContext());
            String sign = EncryptUtils.genSign(allParams);

            // sign is added only after genSign runs, so it is never part of its own input.
            allParams.put("sign", sign);
            String result = OnlyHttpUtils.httpGet(OnlySDK.getInstance().getAuthURL(), allParams);
            Log.d("OnlySDK", "The sign is " + sign + " The auth result is " + result);
            return parseAuthResult(code, result);
        } catch (Exception e) {
            Log.e("OnlySDK", "onlyserver auth exception.", e);
            e.printStackTrace();
            return new OToken();
        }
    }

    /**
     * Sends the same request as auth plus loginType "1" and the token of a previous login. A null
     * oToken sends an empty token instead of failing.
     */
    public static OToken auth2(String code, OToken oToken) {
        try {
            TreeMap<String, String> allParams = new TreeMap<String, String>();
            allParams.put("subChannelId", OnlySDK.getInstance().getSubChannel() + "");
            allParams.put("appId", OnlySDK.getInstance().getAppID() + "");
            allParams.put("channelId", OnlySDK.getInstance().getCurrChannel() + "");
            allParams.put("ts", (System.currentTimeMillis() / 1000) + "");
            allParams.put("data", code);
            allParams.put("deviceId", GUtils.getDeviceID(OnlySDK.getInstance().getContext()));
            allParams.put("version", GUtils.getPackageInfo(OnlySDK.getInstance().getContext()).versionName);
            allParams.put("loginType", "1");
            if (oToken == null) {
                allParams.put("token", "");
            }
            else {
                allParams.put("token", oToken.getToken());
            }
            allParams.put("uniDeviceId", XGUtils.getString(OnlySDK.getInstance().getContext(), "ONLY_UNI_DEVICE_ID"));

            allParams = GUtils.getBaseParams(allParams, OnlySDK.getInstance().getContext());
            String sign = EncryptUtils.genSign(allParams);

            allParams.put("sign", sign);
            String result = OnlyHttpUtils.httpGet(OnlySDK.getInstance().getAuthURL(), allParams);
            Log.d("OnlySDK", "The sign is " + sign + " The auth result is " + result);
            return parseAuthResult(code, result);
        } catch (Exception e) {
            Log.e("OnlySDK", "onlyserver auth exception.", e);
            e.printStackTrace();
            return new OToken();
        }
    }

    /**
     * Requires a logged-in user: with no OToken in OnlySDK it returns null without contacting the
     * server. Unlike the other calls it sends with POST. Every failure, including a null from
     * parseOrderResult or an exception, reaches the caller as null.
     */
    public static OOrder getOrder(PayParams payParams) {
        try {
            OToken oToken = OnlySDK.getInstance().getUToken();
            if (oToken != null) {
                TreeMap<String, String> allParams = new TreeMap<String, String>();
                allParams.put("subChannelId", OnlySDK.getInstance().getSubChannel() + "");
                allParams.put("channelId", OnlySDK.getInstance().getCurrChannel() + "");
                // userId comes from the userID of the OToken currently stored in OnlySDK.
                allParams.put("userId", oToken.getUserID() + "");
                allParams.put("productId", payParams.getProductId());
                allParams.put("productName", payParams.getProductName());
                allParams.put("productDesc", payParams.getProductDesc());
                allParams.put("currency", payParams.getCurrency());
                allParams.put("price", payParams.getPrice() + "");
                allParams.put("roleId", payParams.getRoleId() + "");
                allParams.put("roleName", payParams.getRoleName());
                allParams.put("roleLevel", payParams.getRoleLevel() + "");
                allParams.put("serverId", payParams.getServerId());
                allParams.put("serverName", payParams.getServerName());
                allParams.put("extension", payParams.getExtension());
                allParams.put("notifyUrl", payParams.getPayNotifyUrl());
                allParams.put("cpOrderId", payParams.getOrderID());
                allParams.put("deviceId", GUtils.getDeviceID(OnlySDK.getInstance().getContext()) + "");
                allParams.put("ts", (System.currentTimeMillis() / 1000) + "");
                allParams.put("appId", OnlySDK.getInstance().getAppID() + "");

                allParams.put("uniDeviceId", XGUtils.getString(OnlySDK.getInstance().getContext(), "ONLY_UNI_DEVICE_ID"));

                allParams = GUtils.getBaseParams(allParams, OnlySDK.getInstance().getContext());
                String sign = EncryptUtils.genSign(allParams);

                allParams.put("sign", sign);
                String result = OnlyHttpUtils.httpPost(OnlySDK.getInstance().getOrderURL(), allParams);
                android.util.Log.e("OnlySDK", "The order result is " + result);
                Log.d("OnlySDK", "The order result is " + result);
                return parseOrderResult(result);
            }
            else {
                Log.e("OnlySDK", "The user not logined. the token is null");
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only a reply with code 1 yields a success token. A null or empty reply, or a JSONException
     * such as a missing userId or token in data, falls through to a bare failure token with no
     * message. Any other code triggers UI feedback and returns a failure token carrying the
     * server's msg. Every token returned here has the MD5 of code set.
     */
    private static OToken parseAuthResult(String code, String result) {
        if (result != null && !TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                int state = json.getInt("code");
                if (state == 1) {
                    JSONObject dataObj = json.getJSONObject("data");

                    int currChannel = OnlySDK.getInstance().getCurrChannel();
                    int channelId = currChannel;
                    int accountChannelId = currChannel;
                    // channelId falls back to the current channel, and accountChannelId falls back
                    // to whichever channelId was resolved. With current channel 5 and data holding
                    // only channelId 7, both become 7.
                    try {
                        channelId = dataObj.optInt("channelId", channelId);
                        accountChannelId = dataObj.optInt("accountChannelId", channelId);
                    } catch (Exception e) {
                        Log.e("OnlySDK", "get channelId/accountChannelId error");
                    }

                    long playEndTime = 0;
                    boolean realOpen = false;
                    int age = 0;
                    
                    int forbid = 0;
                    String forbidMsg = "";
                    // Fields are read one at a time. If realData or one of its keys is missing,
                    // the values read before the failure are kept and the rest keep their
                    // defaults. A missing forbidMsg, for example, still keeps realOpen, age,
                    // forbid and the end time.
                    try {
                        realOpen = dataObj.getJSONObject("realData").optBoolean("realOpen", false);
                        age = dataObj.getJSONObject("realData").optInt("age", 0);

                        forbid = dataObj.getJSONObject("realData").optInt("forbid", 0);
                        playEndTime = dataObj.getJSONObject("realData").optLong("gameEndTime", 0);
                        forbidMsg = dataObj.getJSONObject("realData").getString("forbidMsg");
                    } catch (Exception e) {
                        Log.e("OnlySDK", "get channelId/accountChannelId error");
                    }

                    // lastLoginTime and newUser are optional and default to "" and false. The
                    // other data fields must be present, or the JSONException sends control to the
                    // bare failure token. gameEndTime is passed as forbidTime.
                    OToken oToken = new OToken(dataObj.getLong("userId"), dataObj.getString("channelUserId"),
                        dataObj.getString("channelUserName"), dataObj.getString("token"), dataObj.getString("extension"),
                        dataObj.optString("lastLoginTime"), dataObj.optBoolean("newUser"), channelId, accountChannelId, realOpen, age,
                        forbid, playEndTime, forbidMsg);
                    return oToken.setLoginResultMd5Signature(code);
                }
                else {
                    // Code 31 clears the stored XBAND flag and opens XLoginActivity. Like the
                    // other feedback here, it is posted through runOnUiThread, so the activity
                    // starts on the UI thread whichever thread called auth.
                    if (state == 31) {
                        OnlySDK.getInstance().getContext().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                XGUtils.putBoolean(OnlySDK.getInstance().getContext(), "XBAND", false);

                                Intent intent = new Intent(OnlySDK.getInstance().getContext(), XLoginActivity.class);
                                OnlySDK.getInstance().getContext().startActivity(intent);
                            }
                        });

                    }
                    else if (state == 42) {
                        // Code 42 shows a toast on the UI thread.
                        final String msg = json.optString("msg");
                        OnlySDK.getInstance().getContext().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastCompat.makeText(OnlySDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    else {
                        // Any other non-1 code shows a non-cancelable dialog whose button logs the
                        // user out.
                        final String msg = json.optString("msg");
                        OnlySDK.getInstance().getContext().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTipDialog(OnlySDK.getInstance().getContext(), msg, true);
                            }
                        });
                    }
                    Log.d("OnlySDK", "auth failed. the state is " + state);
                    return new OToken(json.optString("msg")).setLoginResultMd5Signature(code);
                }
            } catch (JSONException e) {
                Log.e("OnlySDK", "otoken json error");
                e.printStackTrace();
            }
        }
        return new OToken().setLoginResultMd5Signature(code);
    }

    /**
     * Returns an OOrder only for code 1. Every other code, unreadable reply or exception gives
     * null, after any user feedback has been triggered. orderId is required. extension,
     * channelProductId and callbackUrl default to "", currency to "CNY" and price to 100.
     */
    private static OOrder parseOrderResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            final int state = json.getInt("code");

            final String msg = json.optString("msg");

            if (state == 1) {
                JSONObject dataObj = json.getJSONObject("data");
                return new OOrder(dataObj.getString("orderId"), dataObj.optString("extension", ""),
                    dataObj.optString("channelProductId", ""), dataObj.optString("currency", "CNY"),
                    dataObj.optInt("price", 100), dataObj.optString("callbackUrl"));
            }
            else {
                Log.d("OnlySDK", "get order failed. the state is " + state);
                // Code 42 goes to OnlyRealName.forbidDialog, which is called directly on this
                // thread rather than posted to the UI thread here.
                if (state == 42) {
                    Log.d("OnlySDK", "get order failed. the msg is " + msg);
                    OnlyRealName.getInstance().forbidDialog(state, msg);
                }
                else {
                    OnlySDK.getInstance().getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Codes 101 through 199 get a dialog with a plain confirm button. Any
                            // other code, such as 50 or 200, gets a short toast.
                            if (state > 100 && state < 200) {
                                showTipDialog(OnlySDK.getInstance().getContext(), msg, false);
                            }
                            else {
                                ToastCompat.makeText(OnlySDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * 查询漏单：渠道订单是否已在 Only 服务端到账。服务端 code 1 且 data.paid 为 true 时为 true，其余（含异常）为 false
     */
    public static boolean getMissOrderStatus(String channelOrderId, String orderId) {
        // The signature covers only appId, channelOrderId, orderId and ts, because getBaseParams
        // is not applied here. The request goes to the order URL with "/status" appended.
        try {
            TreeMap<String, String> allParams = new TreeMap<String, String>();
            allParams.put("appId", OnlySDK.getInstance().getAppID() + "");
            allParams.put("channelOrderId", channelOrderId);
            allParams.put("orderId", orderId);
            allParams.put("ts", (System.currentTimeMillis() / 1000) + "");
            allParams.put("sign", EncryptUtils.genSign(allParams));
            String result = OnlyHttpUtils.httpGet(OnlySDK.getInstance().getOrderURL() + "/status", allParams);
            JSONObject json = new JSONObject(result);
            // Because && short-circuits, getJSONObject runs only when code is 1, so an error reply
            // without data returns false without throwing.
            return json.optInt("code") == 1 && json.getJSONObject("data").optBoolean("paid");
        } catch (Exception e) {
            Log.e("OnlySDK", "onlyserver miss order query exception.", e);
            return false;
        }
    }

    /**
     * Links the SDK's distinct id to a user id. It returns the raw reply text unparsed, or the
     * literal "report error" when the request throws.
     */
    public static String reportDistinctId(String userId) {
        try {
            TreeMap<String, String> allParams = new TreeMap<String, String>();
            allParams.put("userId", userId);
            allParams.put("distinctId", OnlySDK.getInstance().getDistinctId());
            allParams.put("appId", OnlySDK.getInstance().getAppID() + "");
            allParams.put("ts", (System.currentTimeMillis() / 1000) + "");
            String sign = EncryptUtils.genSign(allParams);

            allParams.put("sign", sign);
            String result = OnlyHttpUtils.httpGet(OnlySDK.getInstance().getDistinctURL(), allParams);
            Log.d("OnlySDK", "The sign is " + sign + " The reportDistinctId result is " + result);
            return result;
        } catch (Exception e) {
            Log.e("OnlySDK", "onlyserver reportDistinctId exception.", e);
            e.printStackTrace();
            return "report error";
        }
    }

    /**
     * Reports a push registration id for the current login, sending an empty token when token is
     * null. The reply is only logged and exceptions are swallowed, so the caller gets no result
     * either way.
     */
    public static void reportPsp(String psp, String pushRegId, OToken token) {
        try {
            TreeMap<String, String> allParams = new TreeMap<String, String>();
            allParams.put("psp", psp);
            allParams.put("pushRegId", pushRegId);

            if (token == null) {
                allParams.put("token", "");
            }
            else {
                allParams.put("token", token.getToken());
            }

            allParams.put("appId", OnlySDK.getInstance().getAppID() + "");
            allParams.put("channelId", OnlySDK.getInstance().getCurrChannel() + "");
            allParams.put("ts", (System.currentTimeMillis() / 1000) + "");
            String sign = EncryptUtils.genSign(allParams);

            allParams.put("sign", sign);
            String result = OnlyHttpUtils.httpGet(OnlySDK.getInstance().getReportPspURL(), allParams);
            Log.d("OnlySDK", "The sign is " + sign + " The psp result is " + result);
        } catch (Exception e) {
            Log.e("OnlySDK", "onlyserver reportPsp exception:", e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable, single-button dialog. The callers in this class post it through
     * runOnUiThread, since Android dialogs must be shown on the UI thread. isReLogin chooses the
     * button text and what pressing the button does.
     */
    private static void showTipDialog(Activity activity, String str, final boolean isReLogin) {

        final OnlyCustomDialog dialog = new OnlyCustomDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setMessage(str);
        dialog.setCancelable(false);
        dialog.setSingle(true);
        dialog.setProgressShow(false);
        if (isReLogin) {
            dialog.setPositive("重新登录");
        }
        else {
            dialog.setPositive("确定");
        }
        dialog.setOnClickBottomListener(new OnlyCustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // With isReLogin, the button logs the user out through OnlySDK before closing the
                // dialog; otherwise it only closes the dialog.
                if (isReLogin) {
                    OnlySDK.getInstance().onLogout();

                    dialog.dismiss();
                }
                else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
