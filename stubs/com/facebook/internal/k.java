// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): CallbackManagerImpl.RequestCodeOffset.
package com.facebook.internal;

public enum k {
    Login;

    public int a() {
        return 0xface + ordinal();
    }
}
