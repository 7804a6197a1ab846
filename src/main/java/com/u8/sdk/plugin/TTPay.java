/*
 * Adapts the IPay interface to TTSDK, forwarding each pay request with the Activity given at
 * construction.
 */
package com.u8.sdk.plugin;

import android.app.Activity;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;

public class TTPay implements IPay {
	private Activity context;
	
	public TTPay(Activity context) {
		this.context = context;
	}
	
	@Override
	public void pay(PayParams data) {
		TTSDK.getInstance().pay(context, data);
	}

}
