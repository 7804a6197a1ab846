/*
 * Sends blocking HTTP GET and form POST requests with URL-encoded parameters and returns the
 * response body as text. httpGet puts the encoded pairs in the query string and httpPost puts them
 * in the body. Both end in request, which returns null on any exception or on any status other
 * than 200.
 */
package com.zallazo.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 与 Only 服务端的同步 HTTP 请求（在工作线程调用）；失败返回 null
 */
public class OnlyHttpUtils {

    public static String httpGet(String url, Map<String, String> params) {
        String query = encode(params);
        // If the URL already contains "?", the query is joined with "&"; an empty parameter map
        // leaves the URL untouched.
        return request(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null);
    }

    public static String httpPost(String url, Map<String, String> params) {
        // encode never returns null, so even empty parameters send a POST with an empty body.
        return request(url, encode(params));
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                try {
                    // Keys and values are encoded separately, so "=" and "&" inside them cannot
                    // break the pairs; a null value is sent as the text "null".
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // The Java platform always supports UTF-8, so this branch is not reached.
                    throw new AssertionError(e);
                }
            }
        }
        return sb.toString();
    }

    private static String request(String url, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and each read wait at most 10 seconds before failing into the catch
            // below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Only 200 counts as success; any other status, even another 2xx code, returns null
            // without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            com.zallazo.sdk.log.Log.e("OnlySDK", "http request failed: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early null return and exceptions.
                connection.disconnect();
            }
        }
    }
}
