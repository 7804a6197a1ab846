/*
 * Receives a map of product id to price from FzGameSdk.getPrice.
 */
package com.quarivik.hw.api;

import java.util.HashMap;

public interface FzPriceListener {
    /**
     * SDK返回商品价格信息
     *
     * @param prices < 商品ID,商品价格, ... >
     */
    void onPrice(HashMap<String, String> prices);
}
