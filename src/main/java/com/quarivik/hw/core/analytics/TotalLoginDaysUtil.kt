/*
 * Reports retention milestones on login days 2 to 7, 15 and 30, each one only once. loginSuccess
 * turns the registration time and the current time into whole day counts since the epoch and
 * derives the day number from them. If that number is a milestone whose preference flag is unset,
 * it reports the milestone key through AnalyticsTool and sets the flag, so later logins never
 * repeat it. Any other day number reports nothing.
 */
package com.quarivik.hw.core.analytics

import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.SPUtil
import java.util.Calendar

object TotalLoginDaysUtil {
    private const val LOGIN_DAY2 = "day2_login"
    private const val LOGIN_DAY3 = "day3_login"
    private const val LOGIN_DAY4 = "day4_login"
    private const val LOGIN_DAY5 = "day5_login"
    private const val LOGIN_DAY6 = "day6_login"
    private const val LOGIN_DAY7 = "day7_login"
    private const val LOGIN_DAY15 = "day15_login"
    private const val LOGIN_DAY30 = "day30_login"

    fun loginSuccess(registerTime: Long) {
        // Milliseconds per day is 86,400,000, which fits in an Int. Epoch millis are UTC-based, so
        // day boundaries fall at UTC midnight, not local midnight.
        val day = 1000 * 60 * 60 * 24
        val regDays = registerTime / day
        val nowDays = Calendar.getInstance().timeInMillis / day
        Logger.i("Current days = ${nowDays.minus(regDays)}")
        // Day number since registration, the registration day counting as day 1
        nowDays.minus(regDays).plus(1).apply {
            // For example, regDays 19000 and nowDays 19001 give 19001 − 19000 + 1 = 2, so
            // day2_login fires if its flag is still false.
            if (this == 2L) {
                if (!SPUtil.getBoolean(LOGIN_DAY2, false)) {
                    // The same string is both the reported event name and the preference key of
                    // its once-only flag.
                    AnalyticsTool.instance.report(LOGIN_DAY2)
                    SPUtil.putBoolean(LOGIN_DAY2, true)
                }
            } else if (this == 3L) {
                if (!SPUtil.getBoolean(LOGIN_DAY3, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY3)
                    SPUtil.putBoolean(LOGIN_DAY3, true)
                }
            } else if (this == 4L) {
                if (!SPUtil.getBoolean(LOGIN_DAY4, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY4)
                    SPUtil.putBoolean(LOGIN_DAY4, true)
                }
            } else if (this == 5L) {
                if (!SPUtil.getBoolean(LOGIN_DAY5, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY5)
                    SPUtil.putBoolean(LOGIN_DAY5, true)
                }
            } else if (this == 6L) {
                if (!SPUtil.getBoolean(LOGIN_DAY6, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY6)
                    SPUtil.putBoolean(LOGIN_DAY6, true)
                }
            } else if (this == 7L) {
                if (!SPUtil.getBoolean(LOGIN_DAY7, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY7)
                    SPUtil.putBoolean(LOGIN_DAY7, true)
                }
            } else if (this == 15L) {
                if (!SPUtil.getBoolean(LOGIN_DAY15, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY15)
                    SPUtil.putBoolean(LOGIN_DAY15, true)
                }
            } else if (this == 30L) {
                if (!SPUtil.getBoolean(LOGIN_DAY30, false)) {
                    AnalyticsTool.instance.report(LOGIN_DAY30)
                    SPUtil.putBoolean(LOGIN_DAY30, true)
                }
            }
        }
    }
}
