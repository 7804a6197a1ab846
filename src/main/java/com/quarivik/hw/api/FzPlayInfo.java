/*
 * Mutable record of a player's role state that the game fills and passes to
 * FzGameSdk.uploadPlayerInfo. uploadPlayerInfo copies the role, area, VIP, money, power, report
 * time, data type and ext fields into the manager's report. Several id fields start at "0" instead
 * of null, and their getters also repair empty values on read, but not in the same way: getRoleID,
 * getFamilyID, getFamilyMasterID and getProfessionID store "0", while getAreaID and getCpId store
 * "". toString reads the fields directly under labels such as serverID and partyID.
 */
package com.quarivik.hw.api;

import android.text.TextUtils;

public class FzPlayInfo {
    //角色ID
    private String roleID = "0";

    //角色等级
    private int roleLevel;

    //角色名
    private String roleName;

    //区服ID
    private String areaID = "0";

    //货币数量
    private int moneyNum;

    //签名
    private String sign;

    // CP ID
    private String cpId = "0";

    // 区服名
    private String areaName;

    //vip等级
    private int vipGrade = 0;

    // 上报数据类型
    private String dataType;

    // 上报时间
    private String reportTime;

    // 游戏角色职业ID
    private String professionID = "0";

    // 游戏角色职业名称
    private String professionName;

    // 战力值
    private long rolePower = 0L;

    // 公会ID
    private String familyID = "0";

    // 公会名称
    private String familyName;

    // 公会会长ID
    private String familyMasterID = "0";

    // 公会会长名称
    private String familyMasterName;

    // 角色性别
    private int roleGender;

    /**
     * Free-form text copied into the report's extension. It stays null unless set, and getExt
     * applies no default.
     */
    private String ext;

    /**
     * Both null and "" become "" and are stored. Because the field starts as "0", a fresh object
     * returns "0", while setAreaID(null) followed by getAreaID() returns "". uploadPlayerInfo
     * sends this value as the area id.
     */
    public String getAreaID() {
        if (TextUtils.isEmpty(areaID)) {
            areaID = "";
        }
        return areaID;
    }

    /**
     * Same repair as getAreaID, yielding ""; uploadPlayerInfo never reads cpId.
     */
    public String getCpId() {
        if (TextUtils.isEmpty(cpId)) {
            cpId = "";
        }
        return cpId;
    }

    /**
     * getFamilyID, getFamilyMasterID and getProfessionID each store and return "0" for a null or
     * empty id, but none of them is read by uploadPlayerInfo.
     */
    public String getFamilyID() {
        if (TextUtils.isEmpty(familyID)) {
            familyID = "0";
        }
        return familyID;
    }

    public String getFamilyMasterID() {
        if (TextUtils.isEmpty(familyMasterID)) {
            familyMasterID = "0";
        }
        return familyMasterID;
    }

    public String getProfessionID() {
        if (TextUtils.isEmpty(professionID)) {
            professionID = "0";
        }
        return professionID;
    }

    /**
     * The default written back is "0", unlike getAreaID's "", and uploadPlayerInfo sends the
     * result as the role id.
     */
    public String getRoleID() {
        if (TextUtils.isEmpty(roleID)) {
            roleID = "0";
        }
        return roleID;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Can return null, and uploadPlayerInfo forwards it unchanged.
     */
    public String getExt() {
        return ext;
    }

    public String getFamilyMasterName() {
        return familyMasterName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getProfessionName() {
        return professionName;
    }

    /**
     * Not copied into the report by uploadPlayerInfo.
     */
    public int getRoleGender() {
        return roleGender;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Defaults to 0L and is copied into the report as rolePower.
     */
    public long getRolePower() {
        return rolePower;
    }

    public String getReportTime() {
        return reportTime;
    }

    /**
     * The sign is not read by uploadPlayerInfo.
     */
    public String getSign() {
        return sign;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    /**
     * Accepts null or empty, after which the getter returns "" instead of the initial "0".
     */
    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public void setFamilyMasterID(String familyMasterID) {
        this.familyMasterID = familyMasterID;
    }

    public void setFamilyMasterName(String familyMasterName) {
        this.familyMasterName = familyMasterName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setProfessionID(String professionID) {
        this.professionID = professionID;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setRoleGender(int roleGender) {
        this.roleGender = roleGender;
    }

    /**
     * A null or empty id set here is turned back into "0" by getRoleID.
     */
    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRolePower(long rolePower) {
        this.rolePower = rolePower;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so after setRoleID(null) it prints roleID='null' even though
        // getRoleID would return "0".
        return "FusionPlayInfo{" +
                "dataType=" + dataType +
                ", roleID='" + roleID + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverID='" + areaID + '\'' +
                ", serverName='" + areaName + '\'' +
                ", moneyNum='" + moneyNum + '\'' +
                ", sign='" + sign + '\'' +
                ", updateTime='" + reportTime + '\'' +
                ", cpId='" + cpId + '\'' +
                ", vip='" + vipGrade + '\'' +
                ", roleGender='" + roleGender + '\'' +
                ", professionID='" + professionID + '\'' +
                ", professionName='" + professionName + '\'' +
                ", power='" + rolePower + '\'' +
                ", partyID='" + familyID + '\'' +
                ", partyName='" + familyName + '\'' +
                ", partyMasterID='" + familyMasterID + '\'' +
                ", partyMasterName='" + familyMasterName + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
