package com.u8.sdk.components;

import com.u8.sdk.ComponentFactory;
import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;

/**
 * Singleton front for the pay component built from the "pay_class" entry; call init before pay.
 */
public class U8Pay {

	private static U8Pay instance;

	private IPay payComponent;

	private U8Pay() {
	}

	public static U8Pay getInstance() {
		if (instance == null) {
			instance = new U8Pay();
		}
		return instance;
	}

	public void init() {
		payComponent = (IPay) ComponentFactory.getInstance().initComponent("pay_class");
	}

	public void pay(PayParams data) {
		if (payComponent == null) {
			return;
		}
		payComponent.pay(data);
	}
}
