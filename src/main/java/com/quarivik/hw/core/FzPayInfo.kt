/*
 * Holds one in-game purchase order's game, role, area, product and callback fields as a mutable
 * data class.
 */
package com.quarivik.hw.core

/**
 * Every property defaults to null or 0, so FzPayInfo() builds an empty order whose fields are then
 * set one by one.
 */
data class FzPayInfo(
    var gameOrderNo: String? = null,   //游戏内订单id
    var gameId: Int = 0,
    var openId: String? = null,
    var gameAmount: Int = 0,
    var roleId: String? = null,
    var roleName: String? = null,
    var roleLevel: Int = 0,
    var productId: String? = null,     //商品id
    var productName: String? = null,   //商品名称
    var extension: String? = null,
    var sign: String? = null,
    var areaId: String? = null,      //服务器
    var areaName: String? = null,    //服务器名
    var vipGrade: Int = 0,
    var productDesc: String? = null,    //商品描述
    var timestamp: String? = null,
    var gameNotifyUrl: String? = null
)
