/*
 * Mutable holder for one purchase request that the game fills with setters and passes to
 * FzGameSdk.pay, which copies most of its fields into the manager's order. getAreaId and getRoleId
 * replace a null or empty value with "0" and store it, and getExtension replaces null with "" and
 * stores it, so those getters also change the field they read. The other getters return fields
 * exactly as set, including null. toString reads the fields directly under other labels, such as
 * price for gameAmount and serverId for areaId, so it shows raw values before any getter default.
 */
package com.quarivik.hw.api;

import android.text.TextUtils;

public class FzPayParam {
    //服务器id
    private String areaId;

    //服务器名称
    private String areaName;

    //游戏币数量
    private int coinNum;

    //透传字段
    private String extension;

    //充值比例
    private int ratio;

    //商品编号
    private String productId;

    //商品名称
    private String productName;

    //商品描述
    private String productDesc;

    //商品价格
    private int gameAmount;

    //游戏签名串
    private String sign;

    //游戏支付回调通知地址
    private String gameNotifyUrl;

    //角色名
    private String roleName;

    //角色等级
    private int roleLevel;

    //角色ID
    private String roleId;

    //游戏用户的VIP等级
    private int vipGrade;

    //游戏方订单号
    private String gameOrderNo;

    //时间戳
    private String timestamp;

    //游戏包分成id
    private int gamePackageId;

    //openId
    private String openId;


    /**
     * TextUtils.isEmpty treats null and "" alike; either one becomes "0" and is written back, so
     * later reads and toString also see "0".
     */
    public String getAreaId() {
        if (TextUtils.isEmpty(areaId)) {
            areaId = "0";
        }
        return areaId;
    }

    /**
     * Same write-back default as getAreaId: an empty role id becomes "0".
     */
    public String getRoleId() {
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }
        return roleId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * FzGameSdk.pay does not read this, so no coin count reaches the order.
     */
    public int getCoinNum() {
        return coinNum;
    }

    public String getExtension() {
        // Only null is replaced, and an empty string is returned as given. The stored "" makes
        // toString print an empty extension afterwards instead of null.
        if (extension == null) {
            extension = "";
        }
        return extension;
    }

    /**
     * Not copied into the order by FzGameSdk.pay.
     */
    public int getRatio() {
        return ratio;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    /**
     * Copied into the order unchanged and printed by toString under the label price.
     */
    public int getGameAmount() {
        return gameAmount;
    }

    public String getSign() {
        return sign;
    }

    public String getGameNotifyUrl() {
        return gameNotifyUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * pay does not copy this field; FzGameSdk.getGamePackageId reads the package id from the
     * manager instead.
     */
    public int getGamePackageId() {
        return gamePackageId;
    }

    /**
     * pay ignores this field and takes the openId from the manager.
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * null or "" is accepted here, and getAreaId turns it into "0" on the next read.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    /**
     * A null set here is turned into "" by the next getExtension call.
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setGameAmount(int gameAmount) {
        this.gameAmount = gameAmount;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setGameNotifyUrl(String gameNotifyUrl) {
        this.gameNotifyUrl = gameNotifyUrl;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setGamePackageId(int gamePackageId) {
        this.gamePackageId = gamePackageId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    @Override
    public String toString() {
        // Reads the raw fields, so an unset areaId prints as null until getAreaId has been called
        // once and stored "0".
        return "FzPayParams{" +
                "productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", price='" + gameAmount + '\'' +
                ", ratio=" + ratio +
                ", coinNum=" + coinNum +
                ", serverId='" + areaId + '\'' +
                ", serverName='" + areaName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", payNotifyUrl='" + gameNotifyUrl + '\'' +
                ", vip='" + vipGrade + '\'' +
                ", orderID='" + gameOrderNo + '\'' +
                ", extension='" + extension + '\'' +
                ", sign='" + sign + '\'' +
                ", time=" + timestamp +
                '}';
    }
}
