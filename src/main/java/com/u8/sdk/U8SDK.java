/*
 * Bridges the game's script layer to the channel SDK components through one process-wide
 * singleton. init stores the host Activity, loads the SDK config from ComponentFactory and fills
 * the static device and package fields from manifest meta-data. Unless the channel is null or
 * "dev", it then schedules U8User and U8Pay setup on the UI thread, which sets SDKINIT. Most
 * static entry points check SDKINIT and forward work to U8User or U8Pay through runOnMainThread,
 * so init must run first. Lifecycle calls go to one optional IActivityListener, and results return
 * through callbackResult to the registered IU8SDKListener.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.zallazo.sdk.OnlySDK;
import com.u8.sdk.components.U8Pay;
import com.u8.sdk.components.U8User;
import com.u8.sdk.plugin.SSSDK;
import com.u8.sdk.utils.SimulatorUtil;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class U8SDK {

    /**
     * Created on the first getInstance call and kept for the life of the process; the static entry
     * points below all reach the Activity through it.
     */
    private static U8SDK instance;

    private Handler mainThreadHandler;
    private Activity context;
    /**
     * Static and null until init loads it from ComponentFactory; getPluginInfo dereferences it
     * without a check, so that method may only run after init.
     */
    private static SDKConfigData developInfo;
    private IU8SDKListener listener;
    private IActivityListener activityCallback;

    /**
     * Same Activity as context, but static so static helpers such as getMemoryInfo and
     * setDeviceInfo can reach it; it stays null until init.
     */
    public static Activity appContent;
    public static String U8loginUrl; //中转站登录
    /**
     * Becomes true only inside the runnable that init posts for a non-"dev", non-null channel, so
     * it stays false for dev builds and until that runnable runs. It gates pay, login, loginOut,
     * upRoleData, showCustomer, share, userCenter and callTASDKFun.
     */
    public static boolean SDKINIT=false;
    public static  String U8deviceId;  //设备id
    public static  String U8logoType; //这个参数代表是否原包可跳转其他游戏,默认是false  原包true  马甲包false
    public static  String U8isNewLogin; //这个参数代表是否根据channelId 判断使用哪个渠道,默认是false
    public static  String U8channelId; //这个参数代表使用哪个渠道的判断,默认是0
    public static  String U8phoneType; //手机型号
    public static  String U8bundle; //包名
    public static  String U8vcode; //版本版本
    public static  String U8vname; //具体版本号
    public static  String U8gameid;//游戏id
    public static  String U8paytype;//支付方式
    public static  String U8channel;//渠道
    public static  String U8clhotgroup;//是否读取线上热更hotapk
    public static  String U8simulator; //是否是模拟器
    public boolean isLogging = false;

    private U8SDK() {
        // The handler is tied to the main looper, so anything posted through it runs on the UI
        // thread whichever thread first calls getInstance.
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

//    不同渠道用不同的类
    public static String getPluginInfo(){
        // Returns the configured pay and user component class names plus the pay type as a JSON
        // string, or null only if JSON building throws.
        JSONObject object = new JSONObject();
        System.out.println("sdk初始化11111111调用getPluginInfo");
        String pay = developInfo.getString("pay_class");
        String user = developInfo.getString("user_class");
        // Side effect: these two statics are later read by getDeviceInfo, so getDeviceInfo reports
        // null payType and loginURL until this method has run.
        U8paytype = developInfo.getString("pay_type");
        U8loginUrl = developInfo.getString("loginUrl");
        try {
            object.put("U8Pay", pay);
            object.put("U8User", user);
            object.put("payType", U8paytype);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public SDKConfigData getSDKParams() {
        return developInfo;
    }

    /**
     * Falls back to 0 both before init (no config yet) and when the config has no "sdkchanel" key.
     */
    public int getCurrChannel() {
        if (developInfo != null && developInfo.contains("sdkchanel")) {
            return developInfo.getInt("sdkchanel");
        }
        return 0;
    }

    /**
     * Each lifecycle method in this group forwards to activityCallback when one is set and does
     * nothing otherwise, so events that arrive before a component registers are lost.
     */
    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }

    public void dispatchKeyEvent() {
        if (activityCallback != null) {
            activityCallback.dispatchKeyEvent();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionsResult(requestCode, permission, grantResults);
        }
    }

    public Activity getContext() {
        return this.context;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null stops all
     * forwarding.
     */
    public void setActivityCallback(IActivityListener callback) {
        this.activityCallback = callback;
    }

    public void setSDKListener(IU8SDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity context) {
        // Both the instance field and the static copy are set first, because setDeviceInfo and
        // runOnMainThread below depend on them.
        this.context = context;
        appContent=context;
        // The factory must be initialised before getSDKConfigData is asked for the config on the
        // next line.
        ComponentFactory.getInstance().init(this.context); // 初始化组件工程
        developInfo = ComponentFactory.getInstance().getSDKConfigData();//获取sdk配置

        // Must run before the channel check below, since it is what fills U8channel from the
        // CL_SDKCHANNEL meta-data.
        this.setDeviceInfo();
        getPluginInfo();
        Log.i("U8SDK channel:",String.valueOf("dev".equals(U8SDK.U8channel)));
        String channel = U8SDK.U8channel;
        // A null channel (meta-data missing or setDeviceInfo failed) is treated like "dev":
        // nothing is scheduled and SDKINIT stays false.
        if (channel != null && !channel.equals("dev")) {
            Log.i("U8SDK","初始化sdk");
            ///在主线程中初始化channel sdk
            this.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is set before the components are initialised, so it is already true
                    // even if U8User or U8Pay init throws.
                    U8SDK.SDKINIT=true;
                    U8User.getInstance().init();
                     U8Pay.getInstance().init(); //全局调用支付初始化
                }
            });
        }else {
            Log.i("U8SDK","不初始化数数sdk");
        }
    }

    public void setSDKInitCallback() {
        // Re-reads device info so fields gated by the sdkInitSuccess preference (device id, model,
        // simulator flag) are refreshed. Example: if the flag was false at init and is true now,
        // deviceId changes from "no_deviceId" to the real id. It uses this.context, so init must
        // have run.
        this.setDeviceInfo();
        // 数数sdk初始化
        String channel = U8SDK.U8channel;
        if (channel != null && !channel.equals("dev")) {
            SSSDK.getInstance().initSDK(this.context); // 注意context要赋值
            Log.i("U8SDK","初始化数数sdk");
        }else {
            Log.i("U8SDK","不初始化数数sdk");
        }
    }

    public void runOnMainThread(final Runnable runnable) {
        Log.i("U8SDK","diaoyong");
        // Before init the context is null and the runnable is silently dropped.
        // Activity.runOnUiThread runs the task at once when called on the UI thread and posts it
        // otherwise.
        if (context != null) {
            System.out.println("在UI线程中调用");
            context.runOnUiThread(runnable);
        }
    }

    public static String callTASDKFun(String params){
        // Returns an empty string instead of calling the analytics SDK for a null or "dev"
        // channel, or before SDKINIT is set; otherwise it passes params through and returns that
        // SDK's result unchanged.
        if(U8SDK.U8channel == null || U8SDK.U8channel.equals("dev")){
            Log.i("U8SDK","不调用数数sdk");
            return "";
        }else {
            if(!U8SDK.SDKINIT){
                return "";
            }else {
                System.out.println("U8SDK调用数数sdk"+params);
                return  SSSDK.getInstance().callFunName(params);
            }
        }
    }

    public void callbackResult(final CallbackResult result) {
        // The result is always logged; it reaches the game only when a listener was set with
        // setSDKListener.
        Log.e("U8SDK Action Result:", "code:"+result.getCode()+";msg:"+result.getMessage());
        if (this.listener != null) {
            this.listener.callbackResult(result);
        }
    }


    public void setDeviceInfo(){
        System.out.println("sdk初始化11111111调用setDeviceInfo");
        String deviceId="";  //修改唯一id
        String phoneType="";
        boolean simulator=false;
        try {
            // Reads the "sdkInitSuccess" flag from the "ClGame" preferences, defaulting to false
            // when it was never written.
            boolean isSuccess=appContent.getSharedPreferences("ClGame", Context.MODE_PRIVATE).getBoolean("sdkInitSuccess",false);
            if(isSuccess){  //只有初始化成功才加ID
                /* 这个是获取唯一ID */
                    deviceId =  Settings.System.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                phoneType = android.os.Build.MODEL;
                simulator= SimulatorUtil.checkSimulator(context);
            }else {
                // Without the flag, placeholders are stored and simulator stays false, so
                // U8simulator becomes "0".
                deviceId="no_deviceId";
                phoneType = "no_phonetype";
            }

            PackageManager pManager = context.getPackageManager();
            PackageInfo packageInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            String simulatorFlag="";
            if (simulator) {
                Log.d("checkSimulator", "当前是模拟器环境");
                simulatorFlag="1";
            } else {
                Log.d("checkSimulator", "当前是真机环境");
                simulatorFlag="0";
            }

            // GET_META_DATA is needed for metaData to be filled. If the manifest declares no
            // meta-data, metaData is null, the next lines throw, and the catch below leaves only
            // the fields assigned before the failure.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            U8deviceId=deviceId;
            // Missing keys use the defaults: an absent begindChannelId gives "0", and absent
            // boolean flags give "false".
            U8channelId=String.valueOf(info.metaData.getInt("begindChannelId", 0));
            U8logoType=String.valueOf(info.metaData.getBoolean("CL_LOGOTYPE", false));
            U8isNewLogin=String.valueOf(info.metaData.getBoolean("CL_isNewLogin", false));
            U8phoneType=phoneType;
            U8bundle=packageInfo.packageName;
            U8simulator=simulatorFlag;
            U8vcode=String.valueOf(packageInfo.versionCode);
            U8vname=packageInfo.versionName;
            String gameid = info.metaData.getString("CG_GAME_ID");
            String channel = info.metaData.getString("CL_SDKCHANNEL");
            String loginUrl = info.metaData.getString("CL_LOGIN");
            String clhotgroup = info.metaData.getString("CL_HOTGROUP");//是否读取线上热更hotapk
            if (gameid==null){
                gameid = info.metaData.getString("CG_GAME_ID");
            }
            if (channel==null){
                channel = info.metaData.getString("CL_SDKCHANNEL");
            }
            if (loginUrl==null){
                loginUrl = info.metaData.getString("CL_LOGIN");
            }
            if (clhotgroup==null){
                clhotgroup = info.metaData.getString("CL_HOTGROUP");
            }
            U8gameid=gameid;
            // May be null when CL_SDKCHANNEL is absent; init and callTASDKFun then take their skip
            // path.
            U8channel=channel;
            U8clhotgroup=clhotgroup;

            Log.d("设备ID", U8deviceId);
            Log.d("手机型号2", U8phoneType);
            Log.d("包名", U8bundle);
            Log.d("模拟器", U8simulator);
            Log.d("vscode", U8vcode);
            Log.d("vsname", U8vname);
            Log.d("U8gameid", U8gameid);
            Log.d("U8clchannel", U8channel);
            Log.d("U8channelId", U8channelId);
            Log.d("U8logoType", U8logoType);
            Log.d("U8isNewLogin", U8isNewLogin);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("e", "读取设备序列号异常："+e.toString());
        }
    }

    //获取设备信息
    public static String getDeviceInfo(){
        // Each call also hides the splash screen. It only reads statics set by setDeviceInfo and
        // getPluginInfo, so calling it before init gives nulls. org.json drops a key whose value
        // is null: for example, without CL_HOTGROUP the output has no "hotGroup" entry.
        JSONObject object = new JSONObject();
        AppActivity.hideSplash();//关闭封面
        try {
            object.put("appId", U8gameid);
            object.put("channel", U8channel);
            // channelId comes from OnlySDK's current channel, not from U8channelId read from the
            // manifest.
            object.put("channelId", OnlySDK.getInstance().getCurrChannel());
            object.put("logoType", U8logoType);
            object.put("isNewLogin", U8isNewLogin);
            object.put("bundle", U8bundle);//包名
            object.put("platform", "android");
            object.put("appvCode", U8vcode);//versionCode
            object.put("appvName", U8vname);//versionName
            object.put("phoneType", U8phoneType);//型号
            object.put("deviceId", U8deviceId);//唯一id
            object.put("simulator", U8simulator);//是否模拟器
            object.put("loginURL", U8loginUrl);//中转站登录
            object.put("payType", U8paytype);
            object.put("hotGroup", U8clhotgroup);
            return object.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    public static  void pay(final String payInfo){
        System.out.println("调用U8支付"+payInfo);
        // Before init has scheduled channel setup the order is dropped with no callback, just like
        // the other gated calls below.
        if(!U8SDK.SDKINIT){
            return;
        }
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every key below is required; getString or getInt throws JSONException for a
                    // missing key, the catch at the end swallows it, and the payment never starts.
                    JSONObject  json = new JSONObject(payInfo);
                    String orderId = json.getString("oid");
                    String productId = json.getString("productId");
                    String productName = json.getString("productName");
                    int buyNum = json.getInt("buyNum");
                    int price = json.getInt("price");
                    String sdkUserId = json.getString("uid");
                    String roleId = json.getString("roleId");
                    String roleName = json.getString("roleName");
                    int roleLevel = json.getInt("roleLevel");
                    String roleVip = json.getString("roleVip");
                    String serverId = json.getString("serverId");
                    String serverName = json.getString("serverName");
                    int coinNum = json.getInt("coinNum");
                    int payType = json.getInt("payType");
                    String payId = json.getString("gPayID");
                    String callbackUrl = json.getString("callbackURL");

                    PayParams p = new PayParams();
                    p.setProductId(productId); // 必传!!!
                    p.setProductName(productName); // 必传!!!
                    p.setPayid(payId);
                    p.setPrice(price);
                    p.setBuyNum(buyNum);
                    p.setCoinNum(coinNum);
                    p.setServerId(serverId);
                    p.setServerName(serverName);
                    p.setRoleId(roleId);//角色ID 必传!!!
                    p.setRoleName(roleName);//角色名 必传!!!
                    p.setRoleLevel(roleLevel);//角色等级 必传!!!
                    // The same oid value serves as both the extension and the CP order id.
                    p.setExtension(orderId);
                    p.setCallbackUrl(callbackUrl);
                    p.setCpOrderId(orderId);
                    p.setSdkUserId(sdkUserId);
                    p.setVip(roleVip);
                    p.setGameName("新不良人"); // 游戏名字 必传!!!
                    p.setPayType(payType);

                    U8Pay.getInstance().pay(p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
    /**
     * Returns silently while SDKINIT is false; otherwise the logout itself runs on the UI thread.
     */
    public static  void loginOut(){
        if(!U8SDK.SDKINIT){
            return;
        }
        System.out.println("U8SDK调用登录");
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().loginOut();
            }
        });
    }
    public static  void login(){
        System.out.println("U8SDK调用登录");
        if(!U8SDK.SDKINIT){
            return;
        }
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().login();
            }
        });
    }

    /**
     * Unlike the gated calls, this and upEvent skip the SDKINIT check, so they reach U8User even
     * on a "dev" channel once init has set the context.
     */
    public static void noticeSDK(final String param){
        System.out.println("U8SDK调用noticeSDK");
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().noticeSDK(param); //使用原生方法
            }
        });
    }
  public static void upEvent(String eventName){
      ///在主线程中调用
      U8SDK.getInstance().runOnMainThread(new Runnable() {
          @Override
          public void run() {
              U8User.getInstance().upEvent(eventName);//使用原生方法上传
          }
      });
  }

    /**
     * The role data is passed as the raw string; parsing it is up to U8User.
     */
    public static void upRoleData(final String roleInfo){
        if(!U8SDK.SDKINIT){
            return;
        }
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().upRoleData(roleInfo);
            }
        });
    }

    public static void showCustomer(){
        if(!U8SDK.SDKINIT){
            return;
        }
        System.out.println("U8SDK调用showCustomer");
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().showCustomer();
            }
        });
    }
    public static void share(){
        if(!U8SDK.SDKINIT){
            return;
        }
        System.out.println("U8SDK调用share");
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().share();
            }
        });
    }

    public static void userCenter(){
        // Same gating and thread hop as showCustomer and share.
        if(!U8SDK.SDKINIT){
            return;
        }
        System.out.println("U8SDK调用showCustomer");
        ///在主线程中调用
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().userCenter();
            }
        });
    }

    public static String getMemoryInfo(){
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Below API 23 the structure is zero-filled, so every value in the JSON becomes 0 and
        // lowMemory false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //得到系统内存信息
            ActivityManager activityManager = (ActivityManager) appContent.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
        } else {
            memoryInfo.availMem = 0;
            memoryInfo.totalMem = 0;
            memoryInfo.threshold = 0;
            memoryInfo.lowMemory = false;
        }
        JSONObject object = new JSONObject();
        try {
            // Values are in MiB. The "availMem" key holds used memory, total minus available.
            // Example: total 4294967296 bytes and available 1073741824 bytes give 3221225472 /
            // 1024 / 1024 = 3072 used and 4096 total.
            int usedMem = (int) ((memoryInfo.totalMem - memoryInfo.availMem) / 1024 / 1024); // 已使用的内存
            int totalMem = (int) (memoryInfo.totalMem / 1024 / 1024);// 总内存
            int threshold = (int) (memoryInfo.threshold / 1024 / 1024);
            object.put("availMem", usedMem);
            object.put("totalMem", totalMem);
            object.put("lowMemory", memoryInfo.lowMemory);
            object.put("threshold", threshold);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();

    }
}
