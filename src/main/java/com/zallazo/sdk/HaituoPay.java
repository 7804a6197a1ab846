package com.zallazo.sdk;

/**
 * IPay backed by HaituoSDK: the payment goes to FzGameSdk.pay.
 */
public class HaituoPay implements IPay {

    @Override
    public void pay(PayParams data) {
        HaituoSDK.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return "pay".equals(methodName);
    }
}
