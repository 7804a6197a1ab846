/*
 * Stores the base context on attach, then later resolves the Application from it to forward create
 * and configuration changes to OnlySDK.
 */
package com.u8.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.u8.sdk.IApplicationListener;
import com.zallazo.sdk.OnlySDK;

/**
 * ProxyApplication 按类名加载的渠道 Application：把 Application 回调交给 OnlySDK，
 * 与 OnlyApplication 相同。Application 在 attach 时还拿不到，所以参数与插件在 onCreate 时加载
 */
public class TTApplication implements IApplicationListener {
	/**
	 * Null until onProxyAttachBaseContext runs; the other two callbacks dereference it.
	 */
	private Context base;

	@Override
	public void onProxyAttachBaseContext(Context base) {
		this.base = base;
	}

	@Override
	public void onProxyCreate() {
		Application application = (Application) base.getApplicationContext();
		// The attach step is forwarded here and must come before onAppCreate, the same order
		// OnlyApplication uses.
		OnlySDK.getInstance().onAppAttachBaseContext(application, base);
		OnlySDK.getInstance().onAppCreate(application);
	}

	@Override
	public void onProxyConfigurationChanged(Configuration config) {
		OnlySDK.getInstance().onAppConfigurationChanged((Application) base.getApplicationContext(), config);
	}
}
