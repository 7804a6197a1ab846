/*
 * Gives every IActivityCallback method a body that does nothing: onCreate, the lifecycle steps,
 * intents, results, permissions, back press, configuration, instance state and window focus.
 */
package com.zallazo.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import com.zallazo.sdk.base.IActivityCallback;

/**
 * IActivityCallback 的空实现，只覆写需要的回调
 */
public class ActivityCallbackAdapter implements IActivityCallback {

    @Override
    public void onCreate() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The name is singular, onRequestPermissionResult, so a subclass must use this spelling rather
     * than the Activity's onRequestPermissionsResult.
     */
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Writes nothing into outState, so a subclass that saves state needs to override this and
     * onRestoreInstanceState together.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
