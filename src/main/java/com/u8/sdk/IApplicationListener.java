/*
 * TTApplication expects onProxyAttachBaseContext to be called before onProxyCreate and
 * onProxyConfigurationChanged.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * ProxyApplication 转发给渠道 Application 的回调
 */
public interface IApplicationListener {

	public void onProxyAttachBaseContext(Context base);

	public void onProxyCreate();

	public void onProxyConfigurationChanged(Configuration config);
}
