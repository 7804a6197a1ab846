/*
 * Adapts a one-argument Kotlin function onto one of two static FzGameSdk calls, picked by the kind
 * fixed at construction. Kind 0 treats target as an Activity and the argument as an Integer for
 * initOnUiThread. Any other kind sends them to notifyPrice.
 */
package com.quarivik.hw.api;

import android.app.Activity;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class FzGameSdkFunction1 implements Function1 {
    public final int kind;

    public final Object target;

    public FzGameSdkFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which FzGameSdk callback receives the argument
        switch (this.kind) {
            case 0:
                return FzGameSdk.initOnUiThread((Activity) this.target, (Integer) obj);
            // Any kind other than 0, negatives included, lands here, so a mismatched target fails
            // with ClassCastException only when invoked.
            default:
                return FzGameSdk.notifyPrice((FzPriceListener) this.target, (HashMap) obj);
        }
    }
}
