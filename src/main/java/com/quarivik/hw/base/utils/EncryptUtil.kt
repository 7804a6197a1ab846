/*
 * Returns the SHA-256 digest of a string's UTF-8 bytes as 64 lowercase hex characters, two per
 * byte.
 */
package com.quarivik.hw.base.utils

import java.security.MessageDigest

object EncryptUtil {
    fun sha256(input: String): String {
        val bytes = input.toByteArray()
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        val sb = StringBuilder()
        for (b in digest) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()

    }
}
