/*
 * Reports whether a string array holds an element equal to the given value, and answers false for
 * a null array.
 */
package com.zallazo.sdk.utils;

/**
 * 数组工具
 */
public class Arrays {

    public static boolean contain(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
