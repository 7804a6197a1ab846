// Stand-in for the TikTok Business SDK (not served): after initializeSdk and startTrack, events
// are kept in TikTokBusinessSdk.tracked as name and properties.
package com.tiktok;

import android.app.Application;

import com.tiktok.appevents.base.EventName;
import com.tiktok.appevents.base.TTBaseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TikTokBusinessSdk {
    public static final List<TTBaseEvent> tracked = Collections.synchronizedList(new ArrayList<>());
    private static TTConfig config;
    private static boolean tracking;

    private TikTokBusinessSdk() {
    }

    public static final class TTConfig {
        final Application app;
        String appId;
        String ttAppId;
        boolean autoIap;

        public TTConfig(Application app) {
            this.app = app;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig enableAutoIapTrack() {
            autoIap = true;
            return this;
        }
    }

    public static void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
    }

    public static void startTrack() {
        tracking = config != null;
    }

    public static void trackTTEvent(EventName event) {
        trackTTEvent(TTBaseEvent.newBuilder(event.name()).build());
    }

    public static void trackTTEvent(TTBaseEvent event) {
        if (tracking) {
            tracked.add(event);
        }
    }
}
