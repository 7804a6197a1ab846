package com.quarivik.hw.base.utils

import kotlinx.coroutines.delay

/**
 * 算法库
 */
object Algorithm {

    /**
     * 指数退避算法 实现重试
     * maxTries 最大执行次数 默认Int_MAX
     * initialDelay 等待执行 默认Long_MAX
     * retryFactor 指数增长因子
     */
    suspend fun exponentialRetry(
        maxTries: Int = Int.MAX_VALUE,// 最大执行次数
        initialDelay: Long = Long.MAX_VALUE,// 初始等待执行
        retryFactor: Int = Int.MAX_VALUE,// 指数增长因子
        block: suspend () -> Boolean// 要执行的任务
    ): Boolean {
        var currentDelay = initialDelay
        var index = 1
        do {
            // Example: maxTries 3, initialDelay 1000, retryFactor 2 waits 1000, 2000 and 4000 ms
            // before three calls.
            delay(currentDelay) //执行前等待
            if (block()) return true // 任务执行成功,不需要重试
            // The product is a Long, so it wraps on overflow.
            currentDelay *= retryFactor // 指数增长
            index++
        } while (index < maxTries)
        delay(currentDelay)// 超出最大执行次数 则执行最后一次
        return block() //最后任务最后执行
    }


    /**
     * 指数退避算法 实现重试 不延时执行
     * maxTries 最大执行次数 默认 Int_MAX
     * initialDelay 失败后等待 默认 Long_MAX
     */
    suspend fun noDelayExponentialRetry(
        maxTries: Int = Int.MAX_VALUE,// 最大执行次数
        initialDelay: Long = Long.MAX_VALUE, // 初始等待执行
        retryFactor: Int = Int.MAX_VALUE,// 指数增长因子
        block: suspend () -> Boolean // 要执行的任务
    ): Boolean {
        var currentDelay = initialDelay
        var index = 1
        do {
            // With the same example, the three calls run immediately, then after 1000, then after
            // 2000 ms.
            if (block()) return true // 任务执行成功,不需要重试
            delay(currentDelay)
            currentDelay *= retryFactor // 指数增长
            index++
        } while (index < maxTries)
        return block() // 最后任务最后执行
    }


}
