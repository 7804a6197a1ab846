/*
 * Callback that receives a payload and its signed data when an account is bound.
 */
package com.zallazo.sdk.platform;

public interface OnlyInitHTListener {
	
	public void onBindAccount(String payload, String signedData);

}
