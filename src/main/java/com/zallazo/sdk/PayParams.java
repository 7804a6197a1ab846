/*
 * Mutable bean that carries one purchase from the game to the channel. It holds the product, price
 * and ratio, buy and coin counts, currency, server and role identity, vip, notify URL, an
 * extension string, the order id and the pay type. Each field starts at null or 0 and changes only
 * through its setter. Nothing is validated, so a value left unset reaches the pay plugin as null
 * or 0.
 */
package com.zallazo.sdk;

/**
 * 支付参数（游戏 → 渠道）
 */
public class PayParams {
    private String productId;
    private String productName;
    private String productDesc;
    private int price;
    private int ratio;
    private int buyNum;
    private int coinNum;
    private String currency;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    /**
     * vip is a String, unlike the numeric roleLevel, so the game's own format passes through
     * unchanged.
     */
    private String vip;
    private String payNotifyUrl;
    private String extension;
    /**
     * orderID keeps this capitalisation in its getter and setter, unlike productId, serverId and
     * roleId.
     */
    private String orderID;
    private int payType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public String toString() {
        // Prints only six identifying fields and leaves out names, currency, counts, notify URL
        // and pay type, e.g. a fresh instance prints PayParams{productId=null, price=0,
        // orderID=null, roleId=null, serverId=null, extension=null}.
        return "PayParams{productId=" + productId + ", price=" + price + ", orderID=" + orderID + ", roleId=" + roleId
                + ", serverId=" + serverId + ", extension=" + extension + "}";
    }

}
