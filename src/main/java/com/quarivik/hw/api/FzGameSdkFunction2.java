/*
 * Adapts a two-argument Kotlin function onto FzGameSdk pay or login calls for one Activity. Kind 0
 * goes to payOnUiThread; every other value goes to loginOnUiThread. Both pass the arguments on,
 * cast to Integer and String.
 */
package com.quarivik.hw.api;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

public final class FzGameSdkFunction2 implements Function2 {
    public final int kind;

    public final Activity activity;

    public FzGameSdkFunction2(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which FzGameSdk callback receives the arguments
        switch (this.kind) {
            case 0:
                return FzGameSdk.payOnUiThread(this.activity, (Integer) obj, (String) obj2);
            // Unknown kinds fall through to login rather than failing, so a wrong kind is not
            // reported.
            default:
                return FzGameSdk.loginOnUiThread(this.activity, (Integer) obj, (String) obj2);
        }
    }
}
