/*
 * Gathers device, advertising-id and per-user event data, signs each request and sends it by HTTP
 * GET to the SDK server, then applies what the answer returns. Each submit method fills a sorted
 * TreeMap of string fields and lets GUtils.getBaseParams extend it. It then adds a "sign" computed
 * over the result and waits for the answer on the calling thread; a JSON body with code 1 counts
 * as success. submitDeviceInfo gates initialisation: on success it stores server switches, may
 * start an update check, sets the static isSubmit flag and calls checkInit, while its failures
 * show a retry dialog that runs init again.
 */
package com.zallazo.sdk.analytics;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.download.OnlyCustomDialog;
import com.zallazo.sdk.download.OnlyDownLoadHelper;
import com.zallazo.sdk.platform.OnlyPlatform;
import com.zallazo.sdk.plugin.OaidSDKCore;
import com.zallazo.sdk.utils.EncryptUtils;
import com.zallazo.sdk.utils.GUtils;
import com.zallazo.sdk.utils.OnlyHttpUtils;
import com.zallazo.sdk.utils.XGUtils;

import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * SDK数据采集模块
 */
public class ODManager {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static ODManager instance;

    /**
     * Set only by a fully parsed successful device submit; checkInit needs it together with
     * OnlySDK's channelInit flag.
     */
    public static boolean isSubmit = false;//提交过设备信息状态

    private ODManager() {
    }

    public static ODManager getInstance() {
        if (instance == null) {
            instance = new ODManager();
        }

        return instance;
    }

    /**
     * 提示对话框
     *
     * @param context
     */
    private static void showTipDialog(final Activity context) {
        // The dialog has one button and cannot be cancelled, so the user can only press retry.
        // That re-runs OnlySDK init with the same activity before dismissing.
        final OnlyCustomDialog dialog = new OnlyCustomDialog(context);

        dialog.setTitle("温馨提示");
        dialog.setMessage("初始化失败，请重试！");
        dialog.setCancelable(false);
        dialog.setSingle(true);
        dialog.setProgressShow(false);
        dialog.setPositive("重试");
        dialog.setOnClickBottomListener(new OnlyCustomDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                //重新初始化
                OnlySDK.getInstance().init(context);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        // A null or destroyed activity drops the dialog silently, and an exception from show is
        // logged rather than thrown.
        if (context != null) {
            if (!context.isDestroyed()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    com.zallazo.sdk.log.Log.w("OnlySDK", Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * 判断是否充许SDK初始化
     */
    public void checkInit() {
        com.zallazo.sdk.log.Log.e("OnlySDK", "submit device info suc. and to check init ");
        // Reports init result code 1 only when both the device submit and the channel init flag
        // are true; otherwise it does nothing.
        if (isSubmit && OnlySDK.getInstance().channelInit) {
            OnlySDK.getInstance().onInitResult(1, "check init suc");
        }
    }

    /**
     * 获取设备数据
     *
     * @param acc
     * @param appID
     * @param channelID
     * @param gameVer
     * @return
     */
    public ODevice collectDeviceInfo(Activity acc, Integer appID, Integer channelID, String gameVer) {
        try {
            // Any exception from the GUtils lookups makes this return null. Passing that null to
            // submitDeviceInfo throws at the first getter and ends in the retry dialog.
            ODevice odevice = new ODevice();

            odevice.setAppID(appID);
            odevice.setChannelID(channelID);
            odevice.setSubChannelID(OnlySDK.getInstance().getSubChannel());
            odevice.setDeviceID(GUtils.getDeviceID(acc));
            odevice.setMac(GUtils.getMacAddress(acc));
            odevice.setDeviceType(android.os.Build.MODEL);//设备类型
            // The OS code is fixed at 1 for Android.
            odevice.setDeviceOS(1);//设备操作系统(1:Android)
            odevice.setDeviceDpi(GUtils.getScreenDpi(acc));//屏幕分辨率
            odevice.setNet(GUtils.GetNetworkType(acc));//网络类型

            return odevice;
        } catch (Exception ex) {
            ex.printStackTrace();
            com.zallazo.sdk.log.Log.e("OnlySDK", ex.getMessage());
        }

        return null;
    }

    /**
     * 提交游戏硬件信息
     *
     * @param context
     * @param serverUrl 服务器地址
     * @param odevice   设备信息
     */
    public void submitDeviceInfo(final Activity context, final String serverUrl, ODevice odevice) {
        // Every failure, an empty or unreadable answer included, offers the retry dialog.
        final Runnable retry = new Runnable() {
            @Override
            public void run() {
                showTipDialog(context);
            }
        };
        try {
            com.zallazo.sdk.log.Log.d("OnlySDK", "begin submit device info to onlyserver");
            // A TreeMap keeps keys in sorted order. The sign is computed over param after
            // getBaseParams and before "sign" is put, so it never covers its own value.
            TreeMap<String, String> m = new TreeMap<String, String>();
            m.put("subChannelId", "" + OnlySDK.getInstance().getSubChannel());
            m.put("appId", "" + odevice.getAppID());
            m.put("deviceId", odevice.getDeviceID());
            com.zallazo.sdk.log.Log.i("OnlySDK", "my deviceid = " + odevice.getDeviceID());
            m.put("version", "" + GUtils.getPackageInfo(context).versionName);
            m.put("versionCode", "" + GUtils.getPackageInfo(context).versionCode);
            // An empty country in the default locale falls back to "CN". For example, a
            // language-only locale gives "" and sends CN.
            String area = Locale.getDefault().getCountry().isEmpty() ? "CN" : Locale.getDefault().getCountry();
            m.put("area", area);
            // The resolution text uses the multiplication sign, which is replaced by "*", so
            // "1080×1920" is sent as "1080*1920".
            m.put("resolution", odevice.getDeviceDpi().replace("×", "*"));//将×替换为*
            m.put("net", odevice.getNet() + "");
            m.put("channelId", odevice.getChannelID() + "");
            // Seconds, not milliseconds: 1234567 ms is sent as "1234".
            m.put("ts", System.currentTimeMillis() / 1000 + "");//时间戳

            TreeMap<String, String> param = GUtils.getBaseParams(m, context);

            String sign = EncryptUtils.genSign(param);
            param.put("sign", sign);

            String result = OnlyHttpUtils.httpGet(serverUrl + "/device", param);
            com.zallazo.sdk.log.Log.d("OnlySDK", "The sign is " + sign + " The result is " + result);

            // A null or whitespace-only body counts as failure. Unparseable JSON or a missing
            // "code" throws and is handled in the catch.
            if (result != null && result.trim().length() > 0) {
                JSONObject jso = new JSONObject(result);
                final int state = jso.getInt("code");
                if (state == 1) {
                    com.zallazo.sdk.log.Log.d("OnlySDK", "submit device info success");

                    //获取H5游戏地址
                    JSONObject data = jso.getJSONObject("data");
                    // getString throws when gameUrl is absent, so a code-1 answer without it still
                    // ends in the retry dialog with isSubmit left false.
                    String h5gameUrl = data.getString("gameUrl");

                    OnlyPlatform.getInstance().setH5gameUrl(h5gameUrl);

                    // optInt defaults to 0, so an answer without updateType skips the update
                    // check.
                    final int updateType = data.optInt("updateType", 0);

                    // 处理xgame标识
                    XGUtils.XSwitch = data.optInt("shadowType", 0);

                    // 保存reportStatus与adLostRate配置
                    XGUtils.putInteger(context, "reportStatus", data.optInt("reportStatus", 0));
                    XGUtils.putInteger(context, "adLostRate", data.optInt("adLostRate", 0));

                    // 保存下发的证书MD5与地址
                    String md5 = data.optString("certMd5");
                    String url = data.optString("certUrl");

                    // optString gives "" for a missing key, so the MD5 and URL are stored only as
                    // a pair. If either is missing, the previously saved values stay as they are.
                    if (!md5.isEmpty() && !url.isEmpty()) {
                        XGUtils.putString(context, "ONLY_CERT_MD5", md5);
                        XGUtils.putString(context, "ONLY_CERT_URL", url);
                    }

                    // A nonzero updateType requires updateUrl and packageSign. A missing one
                    // throws here, before isSubmit is set. The parsing stays on this thread, and
                    // only the download check is posted to the UI thread.
                    if (updateType != 0) {
                        // 更新包地址
                        final String fileUrl = data.getString("updateUrl");
                        // 更新包签名
                        final String fileMd5 = data.getString("packageSign");

                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OnlyDownLoadHelper.getInstance().checkVersion(fileUrl, context, fileMd5, updateType);
                            }
                        });
                    }

                    // This is reached only after every required field above has parsed. The flag
                    // is set before checkInit because checkInit reads it.
                    isSubmit = true;
                    ODManager.getInstance().checkInit();
                } else {
                    // A non-1 code posts the retry dialog through the activity OnlySDK holds, not
                    // the one passed in.
                    OnlySDK.getInstance().getContext().runOnUiThread(retry);

                    com.zallazo.sdk.log.Log.d("OnlySDK", "submit device info failed. the state is " + state);
                }
            } else {
                context.runOnUiThread(retry);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            com.zallazo.sdk.log.Log.e("OnlySDK", "submit device info failed.\n" + ex.getMessage());
            context.runOnUiThread(retry);
        }
    }

    /**
     * 提交广告设备信息
     */
    public void submitOaidInfo(String urlBase) {
        // Sends to urlBase as given, without an added path. Every field is read from OnlySDK's
        // stored context rather than a passed activity. Failures are logged only and never
        // retried.
        try {
            com.zallazo.sdk.log.Log.d("OnlySDK", "begin submit oaid info to server");
            TreeMap<String, String> m = new TreeMap<String, String>();

            m.put("appId", "" + OnlySDK.getInstance().getAppID());
            m.put("ts", System.currentTimeMillis() / 1000 + "");//时间戳
            m.put("channelId", "" + OnlySDK.getInstance().getCurrChannel());
            m.put("subChannelId", "" + OnlySDK.getInstance().getSubChannel());
            m.put("deviceId", "" + GUtils.getDeviceID(OnlySDK.getInstance().getContext()));
            m.put("advertInfo", GUtils.getAdDevicesInfo(OnlySDK.getInstance().getContext()));
            m.put("version", "" + GUtils.getPackageInfo(OnlySDK.getInstance().getContext()).versionName);
            m.put("versionCode", "" + GUtils.getPackageInfo(OnlySDK.getInstance().getContext()).versionCode);
            m.put("resolution", GUtils.getScreenDpi(OnlySDK.getInstance().getContext()).replace("×", "*"));//将×替换为*
            m.put("net", GUtils.GetNetworkType(OnlySDK.getInstance().getContext()));

            String area = Locale.getDefault().getCountry().isEmpty() ? "CN" : Locale.getDefault().getCountry();
            m.put("area", area);

            TreeMap<String, String> param = GUtils.getBaseParams(m, OnlySDK.getInstance().getContext());

            String sign = EncryptUtils.genSign(param);
            param.put("sign", sign);

            String result = OnlyHttpUtils.httpGet(urlBase, param);

            // Set as soon as httpGet returns, before the answer is checked. It is true even for an
            // empty body or a failing code; only an exception thrown earlier leaves it unset.
            OaidSDKCore.isSubmitAdInfo = true;
            com.zallazo.sdk.log.Log.d("OnlySDK", "The sign is " + sign + " The result is " + result);

            if (result != null && result.trim().length() > 0) {
                JSONObject jso = new JSONObject(result);

                final int state = jso.getInt("code");
                if (state == 1) {
                    JSONObject data = jso.getJSONObject("data");
                    // The id is read as a long and stored as its decimal text, so 42 is saved as
                    // "42". submitUserInfo later sends it as uniDeviceId.
                    final String uniDeviceId = String.valueOf(data.getLong("uniDeviceId"));

                    XGUtils.putString(OnlySDK.getInstance().getContext(), "ONLY_UNI_DEVICE_ID", uniDeviceId);
                    com.zallazo.sdk.log.Log.d("OnlySDK", "submit ad info success");

                } else {
                    com.zallazo.sdk.log.Log.d("OnlySDK", "submit ad info failed. the state is " + state);
                }
            }

        } catch (Exception ex) {
            com.zallazo.sdk.log.Log.e("OnlySDK", "submit ad info failed.\n" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * 提交用户操作信息
     *
     * @param context
     * @param urlBase 服务器地址
     * @param userLog 用户信息
     */
    public void submitUserInfo(Activity context, String urlBase, OnlyUserLog userLog) {
        // Posts to urlBase + "/stat". The answer code is only logged, so a failed user event is
        // neither retried nor reported to the caller.
        try {
            com.zallazo.sdk.log.Log.d("OnlySDK", "begin submit user info to onlyserver:" + userLog.getOpType());
            TreeMap<String, String> m = new TreeMap<String, String>();

            m.put("subChannelId", "" + OnlySDK.getInstance().getSubChannel());
            m.put("userId", "" + userLog.getUserID());
            m.put("appId", "" + userLog.getAppID());
            m.put("channelId", "" + userLog.getChannelID());
            m.put("serverId", userLog.getServerID());
            m.put("serverName", userLog.getServerName());
            m.put("roleId", userLog.getRoleID());
            m.put("roleName", userLog.getRoleName());
            m.put("roleLevel", userLog.getRoleLevel());
            m.put("deviceId", userLog.getDeviceID());
            // The operation type from the user log tells the server which kind of event this
            // record is.
            m.put("type", "" + userLog.getOpType());//操作类型
            m.put("money", "" + userLog.getMoneyNum());
            m.put("roleCreateTime", "" + userLog.getRoleCreateTime());
            m.put("vip", "" + userLog.getVip());

            m.put("ts", System.currentTimeMillis() / 1000 + "");//时间戳
            m.put("model", android.os.Build.MODEL);//型号
            // Screen, network, area and version are taken fresh from OnlySDK's stored context, not
            // from the passed activity or the user log.
            m.put("resolution", GUtils.getScreenDpi(OnlySDK.getInstance().getContext()).replace("×", "*"));//分辨率
            m.put("net", GUtils.GetNetworkType(OnlySDK.getInstance().getContext()));//网络类型
            String area = Locale.getDefault().getCountry().isEmpty() ? "CN" : Locale.getDefault().getCountry();
            m.put("area", area);
            m.put("version", GUtils.getPackageInfo(OnlySDK.getInstance().getContext()).versionName);

            // Reads back the value submitOaidInfo saves, so it reflects the last successful
            // ad-info submit.
            m.put("uniDeviceId", XGUtils.getString(OnlySDK.getInstance().getContext(), "ONLY_UNI_DEVICE_ID"));

            TreeMap<String, String> param = GUtils.getBaseParams(m, OnlySDK.getInstance().getContext());

            String sign = EncryptUtils.genSign(param);
            param.put("sign", sign);

            // This call waits for the server on the calling thread, like the other submit methods.
            String result = OnlyHttpUtils.httpGet(urlBase + "/stat", param);
            com.zallazo.sdk.log.Log.d("OnlySDK", "The sign is " + sign + " The result is " + result);

            if (result != null && result.trim().length() > 0) {
                JSONObject jso = new JSONObject(result);

                final int state = jso.getInt("code");
                if (state == 1) {
                    com.zallazo.sdk.log.Log.d("OnlySDK", "submit user info success");
                } else {
                    com.zallazo.sdk.log.Log.d("OnlySDK", "submit user info failed. the state is " + state);
                }
            }

        } catch (Exception ex) {
            com.zallazo.sdk.log.Log.e("OnlySDK", "submit user info failed.\n" + ex.getMessage());
            ex.printStackTrace();
        }
    }
}
