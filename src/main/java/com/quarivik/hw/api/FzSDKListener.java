package com.quarivik.hw.api;

/*
 * SDK全局结果回调监听
 */
public interface FzSDKListener {

    /**
     * 游戏初始化回调
     * @param result
     *      2 : 渠道初始化失败
     *      1 : 渠道初始化成功
     * @param data 回调字符串
     */
    void onInitResult(int result, String data);

    /**
     * 登录回调
     * @param result
     *      5 : 注销登录
     *      7 : 用户登录标示过期，需要重新登录
     *      4 : 登录成功
     * @param data 返回信息
     */
    void onLoginResult(int result, String data);

    /**
     * 切换账号回调
     */
    void onSwitchAccount();

    /**
     * 退出登录回调
     */
    void onLogout();

    /**
     * 支付回调
     * @param result
     *      10 : 支付成功或支付中
     *      11 : 支付失败
     *      30 : 支付取消
     * @param data 返回信息
     */
    void onPayResult(int result, String data);

    /**
     * 绑定回调
     * @param openId 第三方ID
     * @param data 回调信息
     */
    void onBindAccount(String openId, String data);


    /**
     * 分享结果回调
     * @param success 是否成功
     * @param data 回调信息
     */
    void onShareResult(boolean success, String data);
}
