/*
 * Integer event codes shared as interface constants, which are implicitly public, static and
 * final. Values run from 1 to 17 and then from 22 to 24, so 18 to 21 are unassigned and code
 * handling these must not assume a contiguous range.
 */
package com.u8.sdk;

public interface U8Code {
	/**
	 * SDK初始化失败
	 * */
	public final static int CODE_INIT_FAIL = 1;
	/**
	 * SDK初始化成功
	 * */
	public final static int CODE_INIT_SUCCESS = 2;
	/**
	 * SDK初始化时没有网络
	 * */
	public final static int CODE_NO_NETWORK = 3;
	/**
	 * SDK用户登录成功
	 * */
	public final static int CODE_LOGIN_SUCCESS = 4;
	/**
	 * SDK用户登录失败
	 * */
	public final static int CODE_LOGIN_FAIL = 5;
	/**
	 * SDK支付成功
	 * */
	public final static int CODE_PAY_SUCCESS = 6;
	/**
	 * SDK支付失败
	 * */
	public final static int CODE_PAY_FAIL = 7;
	/**
	 * 用户注销成功
	 * */
	public final static int CODE_LOGINOUT_SUCCESS = 8;
	/**
	 * 用户注销失败
	 * */
	public final static int CODE_LOGINOUT_FAIL = 9;
	/**
	 * SDK退出成功
	 * */
	public final static int CODE_EXIT_SUCCESS = 10;
	/**
	 * 用户退出失败
	 * */
	public final static int CODE_EXIT_FAIL = 11;
	/**
	 * 用户授权信息事件
	 * */
	public final static int CODE_AUTHORIZATION_SUCCESS = 12;
	public final static int CODE_AUTHORIZATION_FAIL = 13;
	public final static int CODE_FIRST_AUTHORIZATION_SUCCESS = 14;
	
	/**
	 * SDK支付结果校验
	 * */
	public final static int CODE_VERIFY_RESULT = 15;
	
	/**
	 * SDK切换帐号成功
	 * */
	public final static int CODE_SwitchAccount_SUCCESS = 16;
	/**
	 * SDK切换帐号失败
	 * */
	public final static int CODE_SwitchAccount_FAIL = 17;
		
	
	/**
	 * 绑定成功回调
	 * */
	public final static int CODE_BINDACCOUNT_SUCCESS = 22;
	/**
	 * Codes must stay unique here; two constants with one value could not be told apart in a
	 * switch, where duplicate case labels fail to compile.
	 */
	public final static int CODE_GETLOCALPRICE = 23;
 	public final static int CODE_RETURN_KEY = 24;
}
