/*
 * Single-method callback through which the game supplies its own exit behaviour.
 */
package com.zallazo.sdk.platform;

/**
 * 渠道没有退出框时，由游戏自己处理退出
 */
public interface OnlyExitListener {

    void onGameExit();

}
