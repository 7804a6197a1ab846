// Stand-in for the TikTok Business SDK (not served): after initializeSdk and startTrack, events
// are kept in TikTokBusinessSdk.tracked as name and properties.
package com.tiktok.appevents.base;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TTBaseEvent {
    public final String name;
    public final Map<String, Object> properties;

    private TTBaseEvent(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder newBuilder(String name) {
        return new Builder(name);
    }

    public static final class Builder {
        private final String name;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        Builder(String name) {
            this.name = name;
        }

        public Builder addProperty(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        public TTBaseEvent build() {
            return new TTBaseEvent(name, properties);
        }
    }
}
