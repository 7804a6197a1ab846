/*
 * Single-method contract a payment plugin implements to start a payment.
 */
package com.u8.sdk;

public interface IPay {
	public void pay(PayParams data);
}
