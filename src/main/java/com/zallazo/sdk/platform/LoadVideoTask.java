/*
 * Packages a video ad load as a Runnable: run calls OnlyAdvertise.loadVideo with the entity given
 * at construction, but only when OnlyAdvertise reports support for loadVideo; otherwise it does
 * nothing.
 */
package com.zallazo.sdk.platform;

import com.zallazo.sdk.AdvertiseEntity;
import com.zallazo.sdk.plugin.OnlyAdvertise;

class LoadVideoTask implements Runnable {
    final OnlyPlatform platform;
    final AdvertiseEntity advertiseEntity;
    LoadVideoTask (OnlyPlatform platform, AdvertiseEntity advertiseEntity) {
        this.platform = platform; this.advertiseEntity = advertiseEntity;

    }
    public void run() {
        if (OnlyAdvertise.getInstance().isSupport("loadVideo")) {
            OnlyAdvertise.getInstance().loadVideo(advertiseEntity);
        }
    }
}
