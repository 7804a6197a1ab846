/*
 * Runnable that FzGameSdk.postLogin and postPay hand to runOnUiThread. It holds one result's code
 * and data until run() dispatches them. postPay uses mode 0 and postLogin uses mode 1.
 */
package com.quarivik.hw.api;

/**
 * 异步结果回调
 * mode 为 0 时分发支付结果，否则分发登录结果
 */
public final class PendingCallbackTask implements Runnable {

    public final int mode;
    public final Integer code;
    public final String data;

    public PendingCallbackTask(String data, int mode, Integer code) {
        this.mode = mode;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FzGameSdk.handlePayResult(code,data);
                return;
            default:
                FzGameSdk.handleLoginResult(code,data);
                return;
        }
    }
}
