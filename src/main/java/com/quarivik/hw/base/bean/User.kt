/*
 * Holds a player's login session (game package and label ids, third-party open ids, tokens,
 * account fields and register time) and builds it from a JSON string with Gson.
 */
package com.quarivik.hw.base.bean

import com.google.gson.Gson

/**
 * Every parameter has a default, so JSON that lacks a key leaves that property at zero, false or
 * null.
 */
data class User(

    // 游戏包id
    var gamePackageId: Int = 0,
    // 游戏id
    val gameId: Int = 0,
    // 子游戏id
    val gameSubId: Int = 0,
    //包类型
    val packageType: String? = null,

    //游戏标签id
    val labelId: Int = 0,

    //游戏对应的第三方平台 openId
    val openId: String? = null,

    //token 过期时间戳
    val timestamp: Long = 0,

    //扩展登录参数
    val loginExt: String? = null,

    val sign: String? = null,
    //token
    val token: String? = null,
    //refreshToken
    val refreshToken: String? = null,

    val newUser: Boolean = false,

    val accountCode: String? = null,

    val accountPassword: String? = null,

    val accountName: String? = null,

    val gameUrl: String? = null,
    var googleOpenId: String? = null, // 玩家谷歌open ID信息
    val appleOpenId: String? = null, // 玩家苹果open ID信息
    var fbOpenId: String? = null,// 玩家fb登录open ID信息

    val userId: String? = null,// 用户id
    var registerTime: Long = 0, //注册时间,毫秒数
) {

    companion object {
        fun fromJson(json: String): User {
            // Gson matches JSON keys to the property names exactly as written here, and it throws
            // on malformed JSON.
            return Gson().fromJson(json, User::class.java)
        }
    }

}
