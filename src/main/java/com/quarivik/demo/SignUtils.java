/*
 * Joins a parameter map into a key-sorted string, and hashes text to a 32-character hex MD5
 * digest.
 */
package com.quarivik.demo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Demo 签名：参数按 key 排序拼接成 key=value&key=value，加上密钥后做 MD5
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sortJoinSign(Map<?, ?> params) {
        StringBuilder joined = new StringBuilder();
        // Keys sort by their natural order, so they must be comparable and non-null; {b=2, a=1}
        // joins to a=1&b=2, and an empty map gives an empty string.
        for (Map.Entry<?, ?> entry : new TreeMap<>(params).entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return joined.toString();
    }

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the value positive, and %032x puts back any leading zeros so the
            // result is always 32 lower-case hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
