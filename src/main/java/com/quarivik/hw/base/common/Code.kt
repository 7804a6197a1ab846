/*
 * Integer result codes in the 1000 range for outcomes and account actions.
 */
package com.quarivik.hw.base.common

object Code {

    //results
    const val SUCCESS = 1000
    const val FAILED = 1001
    const val CANCELED = 1002

    const val LOGOUT = 1003
    const val SWITCH = 1004
    const val BIND = 1005
}
