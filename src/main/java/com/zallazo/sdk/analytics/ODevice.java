/*
 * Data carrier for device details sent to the server. Fields start as null or 0 until set. Several
 * fields (sub-channel, MAC, device type and OS) have setters but no getters in this class.
 */
package com.zallazo.sdk.analytics;

/**
 * 设备信息，上报给 Only 服务端
 */
public class ODevice {
    /**
     * Boxed Integers, so the app and channel IDs can be null when unknown, unlike deviceOS, which
     * defaults to 0.
     */
    private Integer appID;
    private Integer channelID;
    /**
     * Kept as a string, while channelID is numeric.
     */
    private String subChannelID;
    private String deviceID;
    private String mac;
    private String deviceType;
    private int deviceOS;
    private String deviceDpi;
    private String net;

    public Integer getAppID() {
        return appID;
    }

    public void setAppID(Integer appID) {
        this.appID = appID;
    }

    public Integer getChannelID() {
        return channelID;
    }

    public void setChannelID(Integer channelID) {
        this.channelID = channelID;
    }

    public void setSubChannelID(String subChannelID) {
        this.subChannelID = subChannelID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceOS(int deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDeviceDpi() {
        return deviceDpi;
    }

    public void setDeviceDpi(String deviceDpi) {
        this.deviceDpi = deviceDpi;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }
}
