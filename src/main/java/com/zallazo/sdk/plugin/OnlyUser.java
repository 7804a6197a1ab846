/*
 * Lazily created singleton forwarding login, account switch, logout, role reports, exit and
 * product queries to the type-1 plugin. Every call is skipped when no plugin was created, so
 * without one login never produces a result. showAccountCenter returns false in that case, and
 * otherwise whatever the plugin returns.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IUser;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.UserExtraData;

/**
 * 用户插件入口：登录、切换、登出、角色上报、退出
 */
public class OnlyUser {
    private IUser plugin;
    private static OnlyUser instance;

    private OnlyUser() {
    }

    public static OnlyUser getInstance() {
        if (instance == null) {
            instance = new OnlyUser();
        }
        return instance;
    }

    /**
     * Only obtains the plugin (type 1); an unconfigured slot leaves it null.
     */
    public void init() {
        plugin = (IUser) PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
    }

    public boolean isSupport(String methodName) {
        return plugin != null && plugin.isSupportMethod(methodName);
    }

    public void login() {
        if (plugin != null) {
            plugin.login();
        }
    }

    public void switchLogin() {
        if (plugin != null) {
            plugin.switchLogin();
        }
    }

    public boolean showAccountCenter() {
        return plugin != null && plugin.showAccountCenter();
    }

    public void logout() {
        if (plugin != null) {
            plugin.logout();
        }
    }

    /**
     * The data object is passed by reference, so if the plugin keeps it, later setter calls by the
     * game are visible to the plugin.
     */
    public void submitExtraData(UserExtraData data) {
        if (plugin != null) {
            plugin.submitExtraData(data);
        }
    }

    public void exit() {
        if (plugin != null) {
            plugin.exit();
        }
    }

    public void queryProducts() {
        if (plugin != null) {
            plugin.queryProducts();
        }
    }
}
