/*
 * Kotlin two-argument function passed to the manager's showShare; its second argument reaches the
 * listener as the share data string.
 */
package com.quarivik.hw.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 分享结果回调，转发给 FzGameSdk
 */
public final class ShareResultFunction implements Function2<Boolean, String, Unit> {

    @Override
    public final Unit invoke(Boolean success,String coinId) {
        return FzGameSdk.notifyShareResult(success,coinId);
    }

}
