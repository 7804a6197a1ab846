/*
 * Computes MD5 hex digests of text and files, and builds request signatures by hashing the sorted
 * parameters joined with the app key. md5 and getFileMD5 both format their result through hex.
 */
package com.zallazo.sdk.utils;

import com.zallazo.sdk.OnlySDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 签名与摘要
 */
public class EncryptUtils {

    public static String md5(String text) {
        try {
            // Any failure here yields an empty string rather than an exception.
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 参数按 key 排序拼成 k1=v1&k2=v2，末尾接 AppKey 后取 MD5
     */
    public static String genSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural string order, so {b=2, a=1} becomes "a=1&b=2&" before the
        // trailing separator is trimmed.
        for (Map.Entry<String, String> entry : new java.util.TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        // With no parameters, the signature is the MD5 of the app key alone.
        return md5(sb + OnlySDK.getInstance().getAppKey());
    }

    /**
     * Null when the file cannot be read.
     */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return hex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    private static String hex(byte[] digest) {
        // Signum 1 reads the bytes as unsigned, and the 32-digit zero padding keeps a digest that
        // starts with zero bytes at full length.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
