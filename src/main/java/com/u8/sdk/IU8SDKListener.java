package com.u8.sdk;

/**
 * A single method receives every SDK result as a CallbackResult.
 */
public interface IU8SDKListener {
	/**
	 * U8SDK事件回调接口
	 * @param callbackResult 参数结果集
	 **/
	abstract public void callbackResult(CallbackResult callbackResult);

}
