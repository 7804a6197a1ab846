/*
 * Plugin contract of type 18. After onInit, authByScanQrCode reports its outcome through the
 * nested Listener.
 */
package com.zallazo.sdk;

public interface IComputer extends IPlugin {

    public static final int PLUGIN_TYPE = 18;

    public void onInit();

    public void authByScanQrCode(Listener listener);

    /**
     * Receives whether the QR authorisation succeeded, together with the key.
     */
    public interface Listener {
        public void callback(boolean isSuc, String key);
    }

}
