/*
 * Keeps one lazily created U8User that holds an IUser component built by ComponentFactory from the
 * "user_class" key. init must run first: until it sets userComponent, every forwarding method
 * returns without doing anything.
 */
package com.u8.sdk.components;

import com.u8.sdk.ComponentFactory;
import com.u8.sdk.IUser;

public class U8User {

	private static U8User instance; 
	private U8User() { 
	}

	public static U8User getInstance() {
		if(instance == null) {
			instance = new U8User();
		}
		return instance;
	}
	
	private IUser userComponent;
	
	/**
	 * Building the component and then calling initsdk here means a single init call both creates
	 * and initializes it.
	 */
	public void init() {
		userComponent = (IUser)ComponentFactory.getInstance().initComponent("user_class");
		
		initsdk();
	}
	public void initsdk() {
		// A null component means init has not run yet or the factory returned null, and in either
		// case the call is dropped.
		if(userComponent == null) {
			return;
		}
		userComponent.initSDK();
	}
	public void login() {
		if(userComponent == null) {
			return;
		}
		userComponent.login();
	}
	/**
	 * Has the same effect as logout, since both forward to IUser.logout.
	 */
	public void loginOut() {
		if(userComponent == null) {
			return;
		}
		userComponent.logout();
	}
	public void logout() {
		if(userComponent == null) {
			return;
		}
		userComponent.logout();
	}

	public void share() {
		if(userComponent == null) {
			return;
		}
		userComponent.share();
	}
	public void showCustomer() {
		if(userComponent == null) {
			return;
		}
		userComponent.showCustomer();
	}
	public void upEvent(String event) {
		if(userComponent == null) {
			return;
		}
		userComponent.upEvent(event);
	}
	public void upRoleData(String data) {
		if(userComponent == null) {
			return;
		}
		userComponent.upRoleData(data);
	}

	public void userCenter() {
		if(userComponent == null) {
			return;
		}
		userComponent.userCenter();
	}
	public void noticeSDK(String msg) {
		if(userComponent == null) {
			return;
		}
		userComponent.noticeSDK(msg);
	}
}
