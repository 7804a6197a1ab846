/*
 * Lazily created singleton that routes payments to the type-2 plugin. When OnlySDK asks for
 * server-side ordering, an AsyncTask fetches an order through OnlyProxy on a background thread.
 * Back on the main thread, it copies the order ID and extension into the same PayParams before
 * handing them to the plugin. Otherwise the params go straight to the plugin. With no plugin, pay
 * returns without any callback.
 */
package com.zallazo.sdk.plugin;

import android.os.AsyncTask;

import com.zallazo.sdk.IPay;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.verify.OOrder;
import com.zallazo.sdk.verify.OnlyProxy;

import java.util.concurrent.Executors;

/**
 * 支付插件入口
 */
public class OnlyPay {
    private IPay plugin;
    private static OnlyPay instance;

    private OnlyPay() {
    }

    public static OnlyPay getInstance() {
        if (instance == null) {
            instance = new OnlyPay();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 2); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IPay) PluginFactory.getInstance().initPlugin(IPay.PLUGIN_TYPE);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    /**
     * 先在 Only 服务端下单，再把带订单号和订单 extension 的参数交给插件；下单失败按支付失败（11）回调
     */
    public void pay(PayParams data) {
        if (plugin == null) {
            return;
        }
        if (OnlySDK.getInstance().isGetOrder()) {
            // A new cached thread pool is created for each payment, so each order request gets its
            // own executor.
            new OrderTask().executeOnExecutor(Executors.newCachedThreadPool(), data);
        } else {
            plugin.pay(data);
        }
    }

    class OrderTask extends AsyncTask<PayParams, Void, OOrder> {
        /**
         * Saved in doInBackground so that onPostExecute can fill in and forward the same object.
         */
        private PayParams data;

        @Override
        protected OOrder doInBackground(PayParams... params) {
            data = params[0];
            return OnlyProxy.getOrder(data);
        }

        @Override
        protected void onPostExecute(OOrder order) {
            if (order == null) {
                OnlySDK.getInstance().onResult(11, "支付失败");
                return;
            }
            data.setOrderID(order.getOrderID());
            data.setExtension(order.getExtension());
            plugin.pay(data);
        }
    }
}
