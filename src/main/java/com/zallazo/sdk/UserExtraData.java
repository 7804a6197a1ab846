/*
 * Plain mutable holder for one role report, passed to OnlyUser.submitExtraData and to the
 * customer-service call. The class neither checks values nor keeps them consistent. Every field
 * keeps its Java default (0 or null) until its setter runs, so a report with unset fields carries
 * zeros and nulls. The server ID is stored as an int and is also offered as text through its own
 * accessor.
 */
package com.zallazo.sdk;

/**
 * 角色数据上报（游戏 → 渠道）；dataType 1 选服、2 创角、3 进游戏、4 升级、5 退出
 */
public class UserExtraData {
    /**
     * Selects which event the report stands for. Any int is accepted, including values outside the
     * documented range, and it reads 0 when never set.
     */
    private int dataType;
    private String action;
    private String roleID;
    private String roleName;
    private String roleLevel;
    /**
     * Numeric here, while the role fields are strings. getStringServerID gives the text form for
     * callers that need a string.
     */
    private int serverID;
    private String serverName;
    private int moneyNum;
    private String vip;
    /**
     * Timestamps are kept as raw longs with no unit conversion, and 0 means never set.
     */
    private long roleCreateTime;
    private long roleLevelUpTime;
    private int roleGender;
    private String professionID;
    private String professionName;
    private String power;
    private String partyID;
    private String partyName;
    private String partyMasterID;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public long getRoleLevelUpTime() {
        return roleLevelUpTime;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public int getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(int roleGender) {
        this.roleGender = roleGender;
    }

    public String getProfessionID() {
        return professionID;
    }

    public void setProfessionID(String professionID) {
        this.professionID = professionID;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPartyID() {
        return partyID;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyMasterID() {
        return partyMasterID;
    }

    public void setPartyMasterID(String partyMasterID) {
        this.partyMasterID = partyMasterID;
    }

    /**
     * Built with String.valueOf, so an unset ID yields "0" rather than null; for example, serverID
     * 1001 gives "1001".
     */
    public String getStringServerID() {
        return String.valueOf(serverID);
    }

}
