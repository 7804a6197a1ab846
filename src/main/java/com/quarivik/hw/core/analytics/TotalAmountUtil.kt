/*
 * Keeps a running integer total per role ID in a map, stored as JSON under the "total_map"
 * preference key. Each public call first loads the map if needed, and each change writes the whole
 * map back.
 */
package com.quarivik.hw.core.analytics

import com.quarivik.hw.base.utils.SPUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object TotalAmountUtil {
    private var amountMap = HashMap<String, Int>()
    private fun readAmount() {
        // Storage is read only while the map is empty, so an empty map re-reads storage on every
        // call.
        if (amountMap.isEmpty()) {
            val json = SPUtil.getString("total_map", "")
            if (json.isNotEmpty()) {
                val type = TypeToken.getParameterized(
                    HashMap::class.java,
                    String::class.java,
                    Int::class.javaObjectType
                ).type
                amountMap = Gson().fromJson(json, type)
            }
        }
    }

    fun addAmount(roleId: String, amount: Int) {
        readAmount()
        // For example, a stored 100 plus an amount of 50 gives 150, and an unknown role starts at
        // the amount.
        amountMap[roleId]?.let {
            amountMap[roleId] = it.plus(amount)
        } ?: run {
            amountMap[roleId] = amount
        }
        saveAmount()
    }

    fun getAmount(roleId: String): Int {
        readAmount()
        return amountMap[roleId] ?: 0
    }

    fun saveAmount(roleId: String, amount: Int) {
        readAmount()
        amountMap[roleId] = amount
        saveAmount()
    }

    private fun saveAmount() {
        // An empty map is never written, so storage keeps its earlier value.
        if (amountMap.isNotEmpty()) {
            SPUtil.putString("total_map", Gson().toJson(amountMap))
        }
    }
}
