/*
 * Describes a game role, with its account, server, level, money, power and guild data, and
 * flattens it into a string-keyed map through toMap.
 */
package com.quarivik.hw.core

/**
 * 角色信息
 */
data class FzRoleInfo(
    var openId: String? = null,
    var areaId: String? = null,    //服务器id
    var areaName: String? = null,  //服务器名
    var roleId: String? = null,
    var roleName: String? = null,
    var roleLevel: Int = 0,
    var vipGrade: Int = 0,
    var reportTime: String? = null,
    var moneyNum: Int = 0,
    var rolePower: Long = 0, //玩家角色战力
    var familyID: String? = null, //公会id
    var familyName: String? = null,  //公会名
    var extension: String? = null, //扩展字段
    var dataType: String? = null // 数据类型
) {
    /**
     * Keys equal the property names and keep declaration order, and null properties stay as null
     * values rather than being dropped. dataType is left out, so FzRoleInfo(roleLevel = 5).toMap()
     * gives 13 entries, with roleLevel 5 and openId null.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "openId" to openId,
            "areaId" to areaId,
            "areaName" to areaName,
            "roleId" to roleId,
            "roleName" to roleName,
            "roleLevel" to roleLevel,
            "vipGrade" to vipGrade,
            "reportTime" to reportTime,
            "moneyNum" to moneyNum,
            "rolePower" to rolePower,
            "familyID" to familyID,
            "familyName" to familyName,
            "extension" to extension
        )
    }
}
