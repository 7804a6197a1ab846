/*
 * Holds shared constant keys, here the name of the privacy-agreement flag.
 */
package com.quarivik.hw.core.common

object Constants {
    //用户是否同意隐私政策
    const val FIELD_AGREE_PRIVACY = "privacy"
}
