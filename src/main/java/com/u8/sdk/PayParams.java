/*
 * Mutable carrier for one purchase order, passed to IPay.pay. It holds order, product, price,
 * role, server and signing fields, each with a plain getter and setter that neither checks nor
 * converts the value. Until a setter runs, int fields read 0 and String fields read null, so an
 * implementation sees those defaults for anything the caller skipped.
 */
package com.u8.sdk;

public class PayParams {
    private int buyNum;
    private String callbackUrl;
    private int coinNum;
    private String cpOrderId;
    /**
     * Free-form text kept as given; no format is enforced here.
     */
    private String extension;
    private String gameName;
    /**
     * A bare int with no list of allowed values in this class, so any number passes through to the
     * payment plugin.
     */
    private int payType;
    /**
     * This field's accessors are spelled getPayid and setPayid, with a lowercase i, unlike the
     * field.
     */
    private String payId;
    /**
     * Held as an int with no unit fixed here; setPrice stores any int, including zero or a
     * negative value.
     */
    private int price;
    private String productId;
    private String productName;
    private String roleId;
    private int roleLevel;
    private String roleName;
    private String sdkUserId;
    /**
     * serverId and serverName are independent fields; setting one never updates the other.
     */
    private String serverId;
    private String serverName;
    /**
     * A millisecond value such as 1700000000000 does not fit an int; seconds do, up to
     * 2147483647.
     */
    private int timestamp;
    private String vip;
    /**
     * Stored exactly as set; this class neither computes nor checks it.
     */
    private String sign;

    public int getBuyNum() {
        return this.buyNum;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public int getCoinNum() {
        return this.coinNum;
    }

    public String getCpOrderId() {
        return this.cpOrderId;
    }

    public String getExtension() {
        return this.extension;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getPayid() {
        return this.payId;
    }

    public int getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public int getRoleLevel() {
        return this.roleLevel;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getSdkUserId() {
        return this.sdkUserId;
    }

    public String getServerId() {
        return this.serverId;
    }

    public String getServerName() {
        return this.serverName;
    }

    public String getSign() {
        return this.sign;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public String getVip() {
        return this.vip;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayid(String payId) {
        this.payId = payId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(int timestamp) {
        // Takes an int, so a caller holding a long clock value must narrow it first, and a plain
        // cast keeps only the low 32 bits.
        this.timestamp = timestamp;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

}
