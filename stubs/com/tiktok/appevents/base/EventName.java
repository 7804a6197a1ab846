// Stand-in for the TikTok Business SDK (not served): after initializeSdk and startTrack, events
// are kept in TikTokBusinessSdk.tracked as name and properties.
package com.tiktok.appevents.base;

public enum EventName {
    LOGIN, REGISTRATION
}
