/*
 * Tracks the state and purchase time of each purchase order ID in a singleton map, stored as JSON
 * under the order_map preference key. The map is loaded and pruned once, on first access through
 * instance. After that, insertOrder and changeOrderState change it and rewrite the whole map to
 * preferences, and getOrderState reads from it.
 */
package com.quarivik.hw.core.pay

import com.android.billingclient.api.Purchase
import com.quarivik.hw.base.utils.SPUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderHelper private constructor() {

    data class OrderInfo(var orderState: Int = ORDER_UNCONSUMED, val orderTime: Long)

    private var localOrderMap: HashMap<String, OrderInfo>

    init {
        val savedOrderMapJson = SPUtil.getString(FIELD_ORDER_MAP, "")
        localOrderMap = if (savedOrderMapJson.isNotEmpty()) {
            Gson().fromJson(savedOrderMapJson, TypeToken.getParameterized(
                HashMap::class.java, String::class.java, OrderInfo::class.java).type
            )
        } else {
            hashMapOf()
        }
        // Drop orders older than three days and reset pending states left from a previous run
        val boundaryTime = System.currentTimeMillis().minus(1000 * 60 * 60 * 24 * 3)
        val originalSize = localOrderMap.size
        /**
         * Expired keys are collected first and removed after the loop, because removing from a
         * HashMap while forEach iterates over it throws ConcurrentModificationException.
         */
        val expiredKey = mutableListOf<String>()
        localOrderMap.forEach {
            if (it.value.orderTime < boundaryTime) {
                expiredKey.add(it.key)
            } else {
                if (it.value.orderState == ORDER_SHIP_PENDING) {
                    it.value.orderState = ORDER_UNSHIPPED
                }
                if (it.value.orderState == ORDER_CONSUME_PENDING) {
                    it.value.orderState = ORDER_UNCONSUMED
                }
            }
        }
        try {
            expiredKey.forEach {
                localOrderMap.remove(it)
            }
        } catch (_: Exception) {
        }
        /**
         * Saves only when entries were removed. State resets on their own stay in memory until the
         * next write.
         */
        if (localOrderMap.size != originalSize) {
            saveOrder()
        }
    }

    companion object {
        const val ORDER_NONE = -1
        const val ORDER_UNCONSUMED = 1
        const val ORDER_FINISHED = 0
        const val ORDER_UNSHIPPED = 2
        const val ORDER_CONSUME_PENDING = 99
        const val ORDER_SHIP_PENDING = 100
        const val FIELD_ORDER_MAP = "order_map"
        val instance: OrderHelper
            get() = Holder.instance
    }

    object Holder {
        val instance = OrderHelper()
    }

    private fun saveOrder() {
        val json = Gson().toJson(localOrderMap)
        SPUtil.putString(FIELD_ORDER_MAP, json)
    }

    /**
     * A null or unknown ID changes nothing, but the map is still rewritten.
     */
    fun changeOrderState(orderId: String?, orderState: Int) {
        orderId ?: return
        localOrderMap[orderId]?.orderState = orderState
        saveOrder()
    }

    fun getOrderState(orderId: String): Int {
        return localOrderMap[orderId]?.orderState ?: ORDER_NONE
    }

    /**
     * Overwrites any entry with the same order ID. A purchase without an order ID is skipped, yet
     * the map is still saved.
     */
    fun insertOrder(purchase: Purchase) {
        purchase.orderId?.let {
            localOrderMap[it] = OrderInfo(ORDER_UNCONSUMED, purchase.purchaseTime)
        }
        saveOrder()
    }

    fun insertOrder(purchase: Purchase, state: Int) {
        purchase.orderId?.let {
            localOrderMap[it] = OrderInfo(state, purchase.purchaseTime)
        }
        saveOrder()
    }
}
