// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): the login manager's own result callback, registered statically.
package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.i;

public final class c0 implements i {
    private final f0 manager;

    public c0(f0 manager) {
        this.manager = manager;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return manager.onResult(resultCode, data, null);
    }
}
