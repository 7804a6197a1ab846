/*
 * Demo activity that sets up FzGameSdk in onCreate and wires each button to a listener carrying an
 * action code. It forwards every lifecycle, intent, result, permission, configuration and focus
 * callback to the SDK after calling super. It keeps openId, localeIndex and lastBackPressTime as
 * public fields for the listeners and itself to read and write. Back presses need a second press
 * within three seconds to exit.
 */
package com.quarivik.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.quarivik.google.R$id;
import com.quarivik.google.R$layout;
import com.quarivik.google.R$string;
import com.quarivik.hw.api.FzGameSdk;

/**
 * 示例Demo，用于说明一般使用各个功能的过程以及方式
 */
public class MainActivity extends Activity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Read by the pay button when it builds its request; this class never writes it after the
     * initial value.
     */
    public String openId = "";
    /**
     * Index into the language array; ActionClickListener advances it on each tap.
     */
    public int localeIndex = 0;
    /**
     * Starts at 0, so the first back press always finds more than 3000 ms elapsed and shows the
     * toast.
     */
    public long lastBackPressTime = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_main);
        //初始化SDK
        FzGameSdk.onCreate(this);
        //设置监听回调
        FzGameSdk.setSDKListener(new SdkCallback(this, 1));
        //SDK初始化
        FzGameSdk.init(this);

        // The price configuration is delivered as a JSON string to this callback.
        FzGameSdk.getPrice(this, new Constants.FzGetPriceCallback() {
            @Override
            public void success(String priceJson) {
                //价格配置
            }
        });


        // Each action code here must match the case with the same number in ButtonClickListener's
        // switch.
        findViewById(R$id.init).setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R$id.login).setOnClickListener(new ButtonClickListener(this, 2));
        findViewById(R$id.pay).setOnClickListener(new ButtonClickListener(this, 3));
        findViewById(R$id.home).setOnClickListener(new ButtonClickListener(this, 4));
        findViewById(R$id.report).setOnClickListener(new ButtonClickListener(this, 5));
        findViewById(R$id.exit).setOnClickListener(new ButtonClickListener(this, 6));
        findViewById(R$id.ad).setOnClickListener(new ButtonClickListener(this, 7));
        findViewById(R$id.share).setOnClickListener(new ButtonClickListener(this, 8));
        findViewById(R$id.changeAccount).setOnClickListener(new ButtonClickListener(this, 9));
        findViewById(R$id.bindAccount).setOnClickListener(new ButtonClickListener(this, 10));
        // Has 17 entries, the same number ActionClickListener uses as its modulus, so adding a
        // language means changing both.
        String[] languages = new String[]{"zh-CN", "zh-TW", "zh-HK", "en", "ar", "de", "es", "fr", "it", "ja", "ko", "nl", "pt", "ru", "th", "tr", "vi"};
        findViewById(R$id.changeLocale).setOnClickListener(new ActionClickListener(this, languages, 0));

        findViewById(R$id.inAppReview).setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FzGameSdk.onNewIntent(this, intent);
    }

    @Override
    public final void onBackPressed() {
        //3秒内再次点击退出
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            // A first press at t = 10000 stores 10000; a second press at 12000 gives 2000 and
            // exits, while a second press at 14000 gives 4000 and shows the toast again.
            Toast.makeText(MainActivity.this, R$string.exit_game, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Runs only when the previous toast was shown within the last 3000 ms.
            FzGameSdk.exit(MainActivity.this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FzGameSdk.onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FzGameSdk.onConfigurationChanged(this, newConfig);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FzGameSdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Each lifecycle override calls super before forwarding, so the SDK always sees the activity
     * after the framework has handled the event.
     */
    @Override
    public final void onStart() {
        super.onStart();
        FzGameSdk.onStart(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        FzGameSdk.onStop(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FzGameSdk.onResume(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FzGameSdk.onDestroy(this);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        FzGameSdk.onRestart(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        FzGameSdk.onPause(this);
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        FzGameSdk.onWindowFocusChanged(this, hasFocus);
    }

}
