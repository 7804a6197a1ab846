/*
 * Operations a user plugin supplies, from init and login through sharing and reporting; every
 * method returns void.
 */
package com.u8.sdk;

public interface IUser {
	/**
	 * 初始化
	 * */
	public void initSDK();
	
	/**
	 * 登陆接口
	 * */
	public void login();
	
	/**
	 * 注销接口
	 * */
	public void logout();
	

	/**用户中心**/
	public void userCenter() ;

	/**
	 * 分享
	 * */
	public void share();
	/**
	 * 上报数据接口
	 * */
	public void upRoleData(String params);
	/**
	 * Like upRoleData, takes its parameters as one String with no format fixed here.
	 */
	public void upEvent(String params);
	public void showCustomer();


	public void noticeSDK(String str);

}
