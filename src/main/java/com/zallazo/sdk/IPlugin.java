/*
 * Lets a caller ask any plugin, by method name, whether it implements that method before calling
 * it.
 */
package com.zallazo.sdk;

/**
 * 插件公共接口
 */
public interface IPlugin {

    boolean isSupportMethod(String methodName);

}
