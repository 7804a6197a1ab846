/*
 * Wraps a platform SDK (OnlyPlatform and OnlySDK) behind the U8 aggregation layer as a singleton
 * created on first use. initSDK or login start platform init, activity lifecycle events are
 * forwarded through U8SDK's activity listener, and platform results are turned into U8Code
 * CallbackResult objects sent back to the game. The state field tracks init and login progress,
 * while isInit and isLogin let a login requested before init finishes run automatically once init
 * succeeds. Payment and local price lookup share the static payConfig and pidConfig JSON read from
 * the pay config data, so initForGetPrice rebuilds the map that decodePayParams later reads
 * product ids and prices from.
 */
package com.u8.sdk.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.ProductQueryResult;
import com.zallazo.sdk.UserExtraData;
import com.zallazo.sdk.platform.OnlyExitListener;
import com.zallazo.sdk.platform.OnlyInitHTListener;
import com.zallazo.sdk.platform.OnlyInitListener;
import com.zallazo.sdk.platform.OnlyPlatform;
import com.zallazo.sdk.verify.OToken;
import com.u8.sdk.CallbackResult;
import com.u8.sdk.ComponentFactory;
import com.u8.sdk.IActivityListener;
import com.u8.sdk.SDKConfigData;
import com.u8.sdk.U8Code;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.CrashHandlers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合SDK封装对象
 */
public class TTSDK {

    /**
     * Constants are ordered from least to most progressed, and isInited and isLogined compare
     * ordinals, so inserting or reordering constants changes what those checks return.
     */
    public enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined,
    }

    /**
     * Maps a pay id to an object holding at least "bgid" and "sprice", plus "lprice" once local
     * prices arrive; static, so it is shared by every call and replaced each time initForGetPrice
     * runs.
     */
    private static JSONObject payConfig;
    /**
     * Maps a platform product id to a pay id, so each local price returned by the platform can be
     * stored in the matching payConfig entry.
     */
    private static JSONObject pidConfig;

    private static TTSDK instance;
    private SDKState state = SDKState.StateDefault;
    private boolean loginAfterInit = false;
    private ProgressDialog loadingDialog = null;
    /**
     * Assigned only in initSDK; pay, exit, userCenter, showShare, upEvent and the local price
     * query all use it, so initSDK must have run before them.
     */
    private Activity mainActivity = null;
    /**
     * Filled on login success from the token's channel id as a string and read back through
     * getChannelOpenid; null before the first login.
     */
    private String channel_openid;
    /**
     * Token and userId are set only on login success and are also sent with the bind and local
     * price callbacks, where they are null if no login has happened.
     */
    private String token;
    private String userId;
    private UserExtraData roleSDKUserData = null;
    private int appid;
    private int channel;
    /**
     * Set to true by login and not reset in this class, so once login has been called, any later
     * init success also starts a platform login.
     */
    private boolean isLogin = false;
    /**
     * Set only in the init success callback; login uses it to choose between starting init and
     * calling the platform login directly.
     */
    private boolean isInit = false;


    /**
     * 获取单例
     */
    public static TTSDK getInstance() {
        // Created on the first call and returned on every later one.
        if (instance == null) {
            instance = new TTSDK();
        }
        return instance;
    }


    private TTSDK() {
    }

    /**
     * Assigns fixed values to appid and channel; nothing is read from sdkParams.
     */
    private void parseSDKParams(SDKConfigData sdkParams) {
        appid = 1000;
        channel = 1;
    }

    /**
     * Dismisses and forgets the dialog so that a later showWaitDialog builds a new one; with no
     * dialog it does nothing.
     */
    private void hideWaitDialog(Activity context) {
        if (loadingDialog == null) {
            return;
        }

        loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**
     * Only one wait dialog exists at a time; a second call while one is shown returns without
     * change.
     */
    private void showWaitDialog(Activity context) {
        if (loadingDialog != null) {
            return;
        }

        loadingDialog = new ProgressDialog(context);
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
        loadingDialog.setMessage("正在初始化，请稍后...");
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling resets state to StateDefault, so isInited reports false until the
                // init success callback sets StateInited again.
                state = SDKState.StateDefault;
            }
        });
        loadingDialog.show();
    }

    /**
     * Builds the platform PayParams from the game's U8 pay request: product id and price come from
     * the payConfig entry for the request's pay id, the rest is copied from params. Throws
     * RuntimeException when the config cannot be parsed or the pay id has no entry, which pay
     * turns into a pay failure callback. Example: with payConfig {"p1":{"bgid":"g1","sprice":600}}
     * and pay id "p1", productId becomes "g1" and price 600.
     */
    private PayParams decodePayParams(com.u8.sdk.PayParams params) {

        PayParams payParams = new PayParams();
        String channelOpenId = getChannelOpenid();
        String productName = params.getProductName();
        // The price sent to the platform comes only from the config "sprice", not from params.
        String orderId = params.getCpOrderId();
        String serverId = params.getServerId();
        String serverName = params.getServerName();
        String roleid = params.getRoleId();
        String rolename = params.getRoleName();
        String extension = params.getExtension();
        int coinNum=params.getCoinNum();
        int roleLevel=params.getRoleLevel();
        String vip=params.getVip();
        String notifyurl = params.getCallbackUrl();
        String payId = params.getPayid();

        SDKConfigData data = ComponentFactory.getInstance().getPayConfigData();

        // When initForGetPrice has not yet filled payConfig, it is loaded here from the config
        // data so payment also works before local prices are known.
        if (payConfig==null) {//如果未存储商品配置
            String payConfigstr= data.getString("payConfig");
            Log.i("支付", "查询到商品配置payConfig0：" + payConfigstr);
        try {
            payConfig = new JSONObject(payConfigstr);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        }

        String productId;
        int price = 0;
        try {
            // getJSONObject, getString and getInt throw JSONException on a missing pay id or key,
            // wrapped here in RuntimeException.
            JSONObject purchaseConfig = payConfig.getJSONObject(payId);
            productId = purchaseConfig.getString("bgid");
            price = purchaseConfig.getInt("sprice");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        int payType=params.getPayType();

        System.out.println(channelOpenId);
        System.out.println(productName);
        System.out.println(productId);
        System.out.println(price);
        System.out.println(orderId);

        System.out.println(serverId);
        System.out.println(serverName);
        System.out.println(roleid);
        System.out.println(rolename);
        System.out.println(roleLevel);
        System.out.println(payType);
        System.out.println(notifyurl);


        //构建支付订单
        payParams.setBuyNum(1);
        // The coin count, role, server and VIP fields are copied unchanged from the game's
        // request; the product description reuses the product name.
        payParams.setCoinNum(coinNum);
        payParams.setExtension(extension);
        payParams.setPrice(price);
        payParams.setRatio(10);
        payParams.setProductId(productId);
        payParams.setProductName(productName);
        payParams.setProductDesc(productName);
        payParams.setRoleId(roleid);
        payParams.setRoleLevel(roleLevel);
        payParams.setRoleName(rolename);
        payParams.setServerId(serverId);
        payParams.setServerName(serverName);
        payParams.setVip(vip);
        payParams.setPayNotifyUrl(notifyurl);
        // The game's cp order id is sent as the platform order id.
        payParams.setOrderID(orderId);
        payParams.setPayType(payType);

        System.out.println("U8z支付参数：" + payParams.toString());

        return payParams;
    }

    /**
     * SDK初始化接口
     *
     * @param context context
     */
    public void init(final Activity context) {
        // Marks init as in progress, registers the lifecycle forwarder with U8SDK, then starts
        // platform init; all results arrive later in the listeners below.
        state = SDKState.StateIniting;
        Log.i("U8SDK", "初始化");
        // Each lifecycle event U8SDK reports is passed to OnlySDK so the platform sees the same
        // lifecycle as the game's activity; onBackPressed does nothing and dispatchKeyEvent
        // reports CODE_RETURN_KEY to the game instead.
        U8SDK.getInstance().setActivityCallback(new IActivityListener() {

            @Override
            public void onStop() {
                OnlySDK.getInstance().onStop();
            }

            @Override
            public void onStart() {
                OnlySDK.getInstance().onStart();
            }

            @Override
            public void onResume() {
                OnlySDK.getInstance().onResume();
            }

            @Override
            public void onRestart() {
                OnlySDK.getInstance().onRestart();
            }

            @Override
            public void onPause() {
                OnlySDK.getInstance().onPause();
            }

            @Override
            public void onNewIntent(Intent intent) {
                OnlySDK.getInstance().onNewIntent(intent);
            }

            @Override
            public void onDestroy() {
                OnlySDK.getInstance().onDestroy();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
            }

            @Override
            public void onBackPressed() {
            }

            @Override
            public void dispatchKeyEvent() {
                U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_RETURN_KEY, "点击返回键", "", "", ""));
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                OnlySDK.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                OnlySDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
            }

        });
        // The first listener receives init, login, account, real-name and pay results; the second
        // receives account binding results.
        OnlyPlatform.getInstance().init(context, new OnlyInitListener() {
            @Override
            public void onAdResult(int code, String msg) {

            }

            @Override
            public void onInitResult(int code, String msg) {

                Log.d("OnlySDK", "init result.code:" + code + ";msg:" + msg);
                // Code 1 is success and 2 is failure; any other code is ignored and state stays
                // StateIniting.
                switch (code) {
                    case 2:
                        //初始化失败
                        Log.d("U8SDK", "初始化失败");
                        System.out.println("初始化失败");
                        U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_INIT_FAIL, "初始化失败", "", "", ""));

                        break;
                    case 1:
                        //初始化成功
                        Log.d("U8SDK", "初始化成功");
                        state = SDKState.StateInited;
                        System.out.println("初始化成功");
                        isInit = true;
                        // initForGetPrice runs before the game hears of success, so payConfig and
                        // pidConfig are reloaded from config before the game can pay; the local
                        // prices come back later through getPrice's own callback.
                        initForGetPrice();
                        U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_INIT_SUCCESS, "初始化成功", "", "", ""));
                        // A login requested before init finished (login sets isLogin and then
                        // calls init) continues here, moving state to StateLogin.
                        if (isLogin) {
                            state = SDKState.StateLogin;
                            OnlyPlatform.getInstance().login(context);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {


            }

            @Override
            public void onResult(int code, String msg) {

                // Only msg is forwarded, as the callback's extension; the code is not passed to
                // the game.
                Log.i("U8SDK实名认证结果",msg);
                //实名认证结果回调，原样转发给游戏
                U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_VERIFY_RESULT, "实名认证结果", "", "", msg));



            }



            @Override
            public void onLoginResult(int code, OToken oToken) {
                // Code 5 reports login failure and 4 success; other codes send nothing to the game
                // and leave state unchanged.
                switch (code) {
                    case 5:
                        Log.d("OnlySDK", "执行登录失败回调1111");
                        U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_LOGIN_FAIL, "登录失败", "", "", ""));

                        break;
                    case 4:
                        System.out.println("登录成功");
                        state = SDKState.StateLogined;
                        Log.d("OnlySDK", "登录成功返回参数：" + oToken.toString());
                        //用户ID
                        userId= String.valueOf(oToken.getUserID());
                        Log.d("OnlySDK", "登录成功返回参数userId：" + userId);
                        //登录凭证
                        token = oToken.getToken();
                        // The token itself is never logged; only "***" shows that one was
                        // received.
                        Log.d("OnlySDK", "登录成功返回参数token：" + (TextUtils.isEmpty(token) ? "" : "***"));
                        //渠道ID
                        channel_openid= String.valueOf(oToken.getChannelId());
                        Log.d("OnlySDK", "登录成功返回参数channel_openid：" + channel_openid);

                        JSONObject jsInfoExt = new JSONObject();
                        // Crash reports are tagged with the platform user id from this login on.
                        CrashHandlers.getInstance().setSDKUID(userId);
                        JSONObject mapExt = null;
                        try
                         {
                            // The extension is parsed only when non-empty; a parse error is
                            // printed and leaves mapExt null, so loginType stays "autologin".
                            if(!TextUtils.isEmpty(oToken.getExtension())) {
                                mapExt = new JSONObject(oToken.getExtension());
                            }
                         } catch (Exception e)
                         {
                             e.printStackTrace();
                                }
                         // Example: extension {"isFacebookBound":true,"isGoogleBound":true} gives
                         // "facebook" because it is checked first; {"isGoogleBound":true} gives
                         // "google"; {} or no extension gives "autologin".
                         String way = "autologin";
                         try {
                            if(mapExt != null){
                                  Boolean facebook = mapExt.optBoolean("isFacebookBound");
                                  Boolean google = mapExt.optBoolean("isGoogleBound");
                             if(facebook){
                              way = "facebook";
                              }else if (google){
                              way = "google";
                              }
                         }
                        }catch (Exception e) {
                       e.printStackTrace();
                    }

                        try {
                            jsInfoExt.put("userId", userId);
                            jsInfoExt.put("token", token);
                            jsInfoExt.put("channelId", channel_openid);
                            jsInfoExt.put("loginType", way);
                            String strJsInfo = jsInfoExt.toString();

                            Log.d("OnlySDK", "执行回调1111");
                            // The game receives userId and token as separate fields and again
                            // inside the JSON string, together with channelId and loginType.
                            U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_LOGIN_SUCCESS, "登录成功", userId, token, strJsInfo));




                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        break;
                }
            }

            @Override
            public void onSwitchAccount(OToken oToken) {
                // Both switch account and logout move state back to StateInited and report
                // CODE_LOGINOUT_SUCCESS; the OToken here is not read, and userId and token keep
                // the values from the last login.
                Log.i("U8SDK", "登出回调1");
                state = SDKState.StateInited;
                U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_LOGINOUT_SUCCESS, "登出成功", "", "", ""));
            }

            @Override
            public void onLogout() {
                Log.i("U8SDK", "登出回调2");
                state = SDKState.StateInited;
                U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_LOGINOUT_SUCCESS, "登出成功", "", "", ""));
            }

            @Override
            public void onPayResult(int code,String errorMsg) {
                Log.d("OnlySDK", "pay result. code:"+ code +";msg:" + errorMsg);
                // Code 10 is reported as pay success and 11, 33 and 34 as pay failure; any other
                // code sends nothing to the game.
                if(code == 10){

                    U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_PAY_SUCCESS, "支付成功", "", "",""));
                }else if(code == 11){

                    U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_PAY_FAIL, "支付失败", "", "", ""));
                }else if(code == 33){

                    U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_PAY_FAIL, "支付失败", "", "", ""));

                }else if(code == 34){

                    U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_PAY_FAIL, "支付失败", "", "", ""));

                }
            }
        },new OnlyInitHTListener(){
            @Override
            public void onBindAccount(String openId, String loginType) {
                // Binding success reports loginType in the JSON, with the userId and token stored
                // at the last login.
                Log.i("U8SDK","用户"+openId+"绑定"+loginType+"账号成功！");
                JSONObject jsInfoExt = new JSONObject();
                try {
                    jsInfoExt.put("loginType", loginType);
                    String strJsInfo = jsInfoExt.toString();

                    Log.d("OnlySDK", "执行回调1111");
                    U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_BINDACCOUNT_SUCCESS, "绑定成功成功", userId, token, strJsInfo));



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //获取本地化价格
    public void initForGetPrice(){
        // Reparses payConfig and pidConfig from the config data, which drops any "lprice" values
        // added earlier, then asks the platform for local prices and stores each one in payConfig.
        // A config that fails to parse throws RuntimeException out of this method, which is called
        // from the init success callback.
        SDKConfigData data = ComponentFactory.getInstance().getPayConfigData();

        String payConfigstr = data.getString("payConfig");
        String pidConfigstr = data.getString("pidConfig");

        try {
            payConfig = new JSONObject(payConfigstr);
            pidConfig =new JSONObject(pidConfigstr);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // For each returned product id, pidConfig gives the pay id whose payConfig entry receives
        // "lprice". Example: a price v for "g1" with pidConfig {"g1":"p1"} sets
        // payConfig.p1.lprice to v. An empty pay id is skipped; a product id missing from
        // pidConfig, or a pay id missing from payConfig, throws RuntimeException out of the
        // callback.
        OnlyPlatform.getInstance().getPrice(mainActivity, productMap -> {
            for(String key : productMap.keySet()){//遍历查询到的商品价格
                Log.i("本地化价格打印:",key + ":" + productMap.get(key));

                //将本地商品价格存放到对应的支付列表中的lprice字段中
                try {
                    String payId= pidConfig.getString(key);
                    if (!payId.isEmpty()){
                        JSONObject purchaseConfig = payConfig.getJSONObject(payId);
                        purchaseConfig.put("lprice", productMap.get(key));
                        payConfig.put(payId, purchaseConfig);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                Log.i("U8SDK", "查询到商品ID：" + key + "的本地价格为" + productMap.get(key));
            }
            // After every entry is stored, the whole payConfig including the "lprice" fields is
            // sent to the game as the CODE_GETLOCALPRICE extension.
            U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_GETLOCALPRICE, "获取本地化价格", userId, token, payConfig.toString()));
            Log.i("U8SDK", "查询到商品配置payConfig：" + payConfig.toString());
            Log.i("U8SDK", "查询到商品配置pidConfig：" + pidConfig.toString());

        });

    }

    /**
     * 初始化接口，只有init接口执行成功后，才能调用其他接口。
     *
     * @param context   当前的上下文
     * @param sdkParams SDK初始化所需的参数
     */
    public void initSDK(Activity context, SDKConfigData sdkParams) {
        parseSDKParams(sdkParams);
        // mainActivity is stored before init because the init success callback calls
        // initForGetPrice, which passes mainActivity to getPrice.
        mainActivity = context;
        init(context);

    }


    /**
     * 判断SDK是否已经登录
     */

    public boolean isLogined() {
        // True only in StateLogined, the last constant.
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }

    /**
     * 判断SDK是否已经初始化，初始化成功后，才能够进行登录调用。
     */
    public boolean isInited() {
        // True in StateInited, StateLogin and StateLogined.
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }


    /**
     * SDK登录接口。未初始化时先执行初始化，初始化成功后再登录。
     *
     * @param context
     */
    public void login(final Activity context) {
        Log.i("U8SDK", "开始调用sdk登录函数");
        // Set before init so that the init success callback goes on to log in.
        isLogin=true;
        // Before init has succeeded, init is started (again if one is already running) and login
        // happens in its success callback; afterwards the platform login is called directly.
        if (!isInit) {

            init(context);

        } else {
            Log.i("U8SDK", "开始调用sdk登录函数1");
            // This direct path flags U8SDK as logging in but leaves state unchanged, unlike the
            // path through init, which sets StateLogin.
            U8SDK.getInstance().isLogging = true;

            OnlyPlatform.getInstance().login(context);
        }
    }


    /**
     * 登录接口，先解析参数，再进行登录。
     *
     * @param context   登陆上下文
     * @param sdkParams SDK初始化以及登陆所需的参数
     */
    public void login(final Activity context, SDKConfigData sdkParams) {
        // Runs parseSDKParams before login; the fixed appid and channel values are set again.
        parseSDKParams(sdkParams);
        login(context);
    }

    /**
     * 执行角色数据上报
     *
     * @param data 角色扩展数据
     */
    public void upRoleData(String data) {
        // Parses the game's role event JSON, maps eventType to a platform data type and/or action,
        // and submits it. Every key read below must be present; bad JSON or a missing key is
        // printed and nothing is submitted, while a non-numeric coinNum or serverId raises
        // NumberFormatException, which is not caught here. Both times are divided by 1000 before
        // use.
        try {
            JSONObject jsonObject = new JSONObject(data);

            int eventType = jsonObject.getInt("eventType");
            String strRoleId = jsonObject.getString("roleId");
            String strRoleName = jsonObject.getString("roleName");
            String strRoleLevel = jsonObject.getString("roleLevel");
            String strServerId = jsonObject.getString("serverId");
            String strServerName = jsonObject.getString("serverName");
            String strRoleVip = jsonObject.getString("roleVip");
            String strCoinNum = jsonObject.getString("coinNum");
            long currentRoleTime = jsonObject.getLong("curRoleTime") / 1000;//当前角色时间
            long createRoleTime = jsonObject.getLong("createTime") / 1000;//角色创建时间

            UserExtraData userExtraData = new UserExtraData();
            userExtraData.setMoneyNum(Integer.parseInt(strCoinNum));
            userExtraData.setRoleID(strRoleId);
            userExtraData.setRoleName(strRoleName);
            userExtraData.setRoleLevel(strRoleLevel);
            userExtraData.setServerID(Integer.parseInt(strServerId));
            userExtraData.setServerName(strServerName);
            userExtraData.setVip(strRoleVip);
            userExtraData.setRoleCreateTime(createRoleTime);
            // For role creation the current role time replaces createTime as the create time.
            if(eventType==1) {
                userExtraData.setAction("create_role");
                userExtraData.setDataType(2);
                userExtraData.setRoleCreateTime(currentRoleTime);
            }else if(eventType==2) {
                userExtraData.setDataType(3);
            }else if(eventType==3) {
                userExtraData.setDataType(5);
                // The value is not used, but a missing "online" key throws JSONException and stops
                // the submission.
                jsonObject.getString("online");//当前是否在线
            }else if(eventType==4) {//角色升级
                userExtraData.setDataType(4);
                userExtraData.setRoleLevelUpTime(currentRoleTime);
                int oldLevel = jsonObject.getInt("oldLevel");
                int newLevel = jsonObject.getInt("roleLevel");

                //传入等级只要跨越了这个等级段就要上传
                int[] levelArr = new int[]{5, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200, 250, 300};
                for (int level : levelArr) {
                    if (oldLevel < level && newLevel >= level) {
                        String key = String.format("level_%d", level);
                        userExtraData.setAction(key);
                        OnlyPlatform.getInstance().submitExtraData(userExtraData);
                    }
                }
                roleSDKUserData = userExtraData;
                return;
            }else if(eventType==5) {
                // Events 5 and 7, and any type not listed, submit nothing and leave
                // roleSDKUserData unchanged.
                return;
            }else if(eventType==6) {
                userExtraData.setDataType(1);
            }else if(eventType==7) {
                return;
            }else if(eventType==15) {//首充
                // Events 15 to 17 set only an action; the data type is left at UserExtraData's
                // default.
                userExtraData.setAction("First_recharge");
            }else if(eventType==16) {//月卡
                userExtraData.setAction("monthly_card");
            }else if(eventType==17) {//贵族
                userExtraData.setAction("monthly_vipcard");
            }else {
                return;//其他参数 目前都无需理会
            }
            // The last submitted data is kept so showCustomer can pass it to the platform.
            roleSDKUserData = userExtraData;
            OnlyPlatform.getInstance().submitExtraData(userExtraData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 异步通知SDK状态
     */
    public void noticeSDK(String noticeData) {
    }

    /**
     * 注销账号
     */
    public void loginOut() {

        Log.i("U8SDK", "开始调用sdk登出函数1");
        // The state changes only when the platform answers through onLogout or onSwitchAccount in
        // the init listener.
        OnlyPlatform.getInstance().logout();

    }

    /**
     * 调用SDK支付
     *
     * @param payParams
     */
    public void pay(final Activity context, final com.u8.sdk.PayParams payParams) {
        try {
            // Uses mainActivity, not the context argument. Any exception, including config lookup
            // failures, is printed and the game gets a pay failure.
            OnlyPlatform.getInstance().pay(mainActivity, decodePayParams(payParams));

        } catch (Exception e) {
            e.printStackTrace();
            U8SDK.getInstance().callbackResult(new CallbackResult(U8Code.CODE_PAY_FAIL, "支付失败", "", "", ""));
        }
    }

    /**
     * 退出游戏
     */
    public void exit() {
        // The dialog is built only when the platform calls onGameExit. "好吧" just closes it and the
        // game goes on; "一会再玩" finishes mainActivity and ends the process with System.exit(0).
        OnlyPlatform.getInstance().exitSDK(new OnlyExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle("退出确认");
                builder.setMessage("主公，现在还早，要不要再玩一会？");
                builder.setCancelable(true);
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }

                });
                builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mainActivity.finish();
                        System.exit(0);
                    }

                });
                builder.show();
            }
        });
    }

    /**
     * 显示用户中心
     */
    public void userCenter() {
        OnlyPlatform.getInstance().startHome(mainActivity);
    }

    /**
     * 显示客服中心
     */
    public void showCustomer() {
        // Passes the role data last stored by upRoleData, which is null if none has been reported
        // yet.
        OnlyPlatform.getInstance().openCustomerService(roleSDKUserData);
    }

    public void showShare() {
        OnlyPlatform.getInstance().showShare(mainActivity);
    }

    public void upEvent(String data) {
        // The data argument is not read; this opens the same home screen as userCenter.
        OnlyPlatform.getInstance().startHome(mainActivity);
    }


    public String getChannelOpenid() {
        // Holds the channel id from the last login token, not a separate open id; null before the
        // first login.
        return this.channel_openid;
    }

    public String getToken() {return this.token;}

    public String getUserId() {
        return this.userId;
    }

    public int getChannel() {
        return this.channel;
    }

}
