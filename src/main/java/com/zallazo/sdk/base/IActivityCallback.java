/*
 * Declares Activity-style callbacks, from creation through destruction, plus new intents, activity
 * results, permission results, back press, configuration changes, saved and restored state, and
 * window focus. Each method takes the same arguments as the Activity method of the same name, so
 * events can be passed on one to one.
 */
package com.zallazo.sdk.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityCallback {

    void onCreate();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onStop();

    void onDestroy();

    void onStart();

    void onResume();

    void onPause();

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onWindowFocusChanged(boolean hasFocus);

}
