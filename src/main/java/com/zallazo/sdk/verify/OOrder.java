/*
 * Immutable record of an order placed with the server: order ID, extension, channel product ID,
 * currency, integer price and callback URL, all fixed in the constructor. Only the order ID and
 * extension have getters.
 */
package com.zallazo.sdk.verify;

/**
 * Only 服务端下单结果
 */
public class OOrder {
    private final String orderID;
    private final String extension;
    private final String channelProductId;
    private final String currency;
    private final int price;
    private final String callbackUrl;

    public OOrder(String orderID, String extension, String channelProductId, String currency, int price, String callbackUrl) {
        this.orderID = orderID;
        this.extension = extension;
        this.channelProductId = channelProductId;
        this.currency = currency;
        this.price = price;
        this.callbackUrl = callbackUrl;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getExtension() {
        return extension;
    }
}
