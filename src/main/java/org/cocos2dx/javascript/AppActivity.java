/*
 * Game host activity. It shows a full-screen loading cover, starts the FMOD audio wrapper and
 * U8SDK, and forwards lifecycle, intent, back, configuration, activity-result and permission
 * events to U8SDK. Every SDK result is turned into JSON and passed to the script function
 * U8SDK.onResult through the JavaScript bridge, and a successful init is also recorded in
 * preferences. The static instance set in onCreate lets hideSplash, which is called without an
 * activity reference, remove the cover on the UI thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.u8.sdk.CallbackResult;
import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.U8Code;
import com.u8.sdk.U8SDK;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * 游戏主 Activity（cocos）：启动 U8SDK 并转发生命周期；封面在 hideSplash 前一直显示；
 * SDK 结果经脚本函数 U8SDK.onResult 交给游戏脚本
 */
public class AppActivity extends Activity {
    static {
        // 游戏的原生库（FMOD 音频）
        System.loadLibrary("fmod");
    }

    /**
     * Assigned only in onCreate, so it refers to the most recently created activity.
     */
    private static AppActivity instance;
    private View splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        FrameLayout root = new FrameLayout(this);
        TextView cover = new TextView(this);
        cover.setText("Loading…");
        cover.setTextColor(Color.WHITE);
        cover.setTextSize(24);
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(Color.rgb(0x1E, 0x63, 0xD6));
        splash = cover;
        root.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);

        FmodAudio.getInstance().init(this);
        // The listener is set before init is called below, so it is already in place for the init
        // result.
        U8SDK.getInstance().setSDKListener(new IU8SDKListener() {
            @Override
            public void callbackResult(CallbackResult result) {
                JSONObject json = new JSONObject();
                try {
                    json.put("code", result.getCode());
                    json.put("msg", result.getMessage());
                    json.put("data", result.getDataJson());
                } catch (Exception e) {
                    android.util.Log.e("AppActivity", "result " + e);
                }
                // Every result reaches the script first, init success included, before the
                // init-specific handling below.
                callFunc("U8SDK.onResult", json.toString());
                if (result.getCode() == U8Code.CODE_INIT_SUCCESS) {
                    // 初始化成功：记下标记并刷新设备信息
                    getSharedPreferences("ClGame", MODE_PRIVATE).edit().putBoolean("sdkInitSuccess", true).apply();
                    U8SDK.getInstance().setSDKInitCallback();
                }
            }
        });
        U8SDK.getInstance().init(this);
    }

    /**
     * 关闭封面
     */
    public static void hideSplash() {
        // Copied to a final local so the posted Runnable uses the activity seen at call time;
        // before any onCreate, the call does nothing.
        final AppActivity activity = instance;
        if (activity == null) {
            return;
        }
        // Posting to the UI thread lets this be called from any thread, since views may only be
        // changed on that thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the field after removal makes any later call a no-op.
                if (activity.splash != null) {
                    ((FrameLayout) activity.splash.getParent()).removeView(activity.splash);
                    activity.splash = null;
                }
            }
        });
    }

    /**
     * 调用游戏脚本函数 name(arg)
     */
    public static void callFunc(String name, String arg) {
        // JSONObject.quote wraps the argument in double quotes and escapes it, so callFunc("f",
        // "a\"b") evaluates f("a\"b") and the script receives one string.
        Cocos2dxJavascriptJavaBridge.evalString(name + "(" + JSONObject.quote(arg) + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override calls super first and then forwards the same event to U8SDK.
        U8SDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        U8SDK.getInstance().onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        U8SDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        U8SDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        U8SDK.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        U8SDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        U8SDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity by itself; U8SDK handles the
        // press.
        U8SDK.getInstance().onBackPressed();
        U8SDK.getInstance().dispatchKeyEvent();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        U8SDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        U8SDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
