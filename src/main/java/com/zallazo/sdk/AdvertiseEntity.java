package com.zallazo.sdk;

/**
 * 激励视频请求（游戏 → 广告插件）
 */
public class AdvertiseEntity {
}
