/*
 * Declares the Activity callbacks a listener takes: lifecycle steps, new intents, back press, key
 * dispatch, activity results and permission results, each abstract.
 */
package com.u8.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * 游戏 Activity 生命周期回调，由 U8SDK 转发给渠道；onConfigurationChanged 默认不做事
 */
public abstract class IActivityListener {

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onResume();

	public abstract void onRestart();

	public abstract void onPause();

	public abstract void onNewIntent(Intent intent);

	public abstract void onDestroy();

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public abstract void onBackPressed();

	/**
	 * Takes no KeyEvent, so an implementation only learns that a key event was dispatched, not
	 * which key.
	 */
	public abstract void dispatchKeyEvent();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
