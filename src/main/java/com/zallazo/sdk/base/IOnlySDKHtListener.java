/*
 * Declares one callback that receives a ticket and platform id to bind an account.
 */
package com.zallazo.sdk.base;

public interface IOnlySDKHtListener {
    void onBindAccount(String ticket, String platformId);
}
