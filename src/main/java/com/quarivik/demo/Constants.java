/*
 * Turns the SDK's price map callback into a single JSON string callback for demo code.
 */
package com.quarivik.demo;

import com.quarivik.hw.api.FzPriceListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Demo 常量与回调
 */
public final class Constants {
    private Constants() {
    }

    /**
     * 价格回调：SDK 返回的 <商品ID, 价格> 以 JSON 字符串交给 success
     */
    public abstract static class FzGetPriceCallback implements FzPriceListener {
        public abstract void success(String priceJson);

        @Override
        public void onPrice(HashMap<String, String> prices) {
            // Each product ID becomes a JSON key with its price string as the value, e.g.
            // {"p1":"0.99"}.
            success(new JSONObject(prices).toString());
        }
    }
}
