/*
 * Plugin contract of type 10 for ad logging. An implementation is initialised and then receives
 * order, registration, role-creation and purchase events plus the game's resume, pause and destroy
 * calls. It also exposes extension and ads-code strings and collects device info for a given
 * server, app version and channel code.
 */
package com.zallazo.sdk;

/*
 * 广告日志采集
 */
public interface IAdLog extends IPlugin {

    public static final int PLUGIN_TYPE = 10;

    public void init();

    /**
     * 创建订单
     */
    public void createOrder(final String orderNo, final int amount);

    /**
     * 注册
     */
    public void register(final String playerId, final String encryptGuid, boolean isNewGuest, final String playerType, boolean useOauth);

    /**
     * 创建角色
     */
    public void createRole(final String serverId);

    /**
     * 购买
     */
    public void purchase(final String code, final String price, final String partnerOrderNo, final int amount,
                         final String currencyType, final String appleTransactionId, final boolean isSandbox, final int quantity, final String vendor, boolean isSuccess);

    /**
     * 执行游戏onResume
     */
    public void setOnResume();

    /**
     * 执行游戏onPause
     */
    public void setOnPause();

    /**
     * 执行游戏onDestroy
     */
    public void setOnDestroy();

    public String getExtension();

    public String getAdsCode();

    /**
     * 收集设备信息
     */
    void startDeviceInfo(String serverId, String appVersion, String channelCode);
}
