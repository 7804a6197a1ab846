package com.zallazo.sdk;

/**
 * 商品查询结果（渠道 → 游戏）
 */
public class ProductQueryResult {
}
