/*
 * Read-only log record: fields have getters only, and no constructor or setters are declared, so
 * within this class every value stays at its Java default (0 or null).
 */
package com.zallazo.sdk.analytics;

/**
 * 用户行为日志（登录、创角、升级等），上报给 Only 服务端
 */
public class OnlyUserLog {
    private int opType;
    /**
     * The user ID is a long, while appID and channelID are ints.
     */
    private long userID;
    private int appID;
    private int channelID;
    /**
     * The server ID is a string here, whereas UserExtraData holds it as an int.
     */
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String deviceID;
    private int moneyNum;
    private long roleCreateTime;
    private String vip;

    public int getOpType() {
        return opType;
    }

    public long getUserID() {
        return userID;
    }

    public int getAppID() {
        return appID;
    }

    public int getChannelID() {
        return channelID;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getVip() {
        return vip;
    }
}
