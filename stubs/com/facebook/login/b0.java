// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): the login callback a manager registers for the login request code.
package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.i;

public final class b0 implements i {
    private final f0 manager;
    private final com.facebook.t<h0> callback;

    public b0(f0 manager, com.facebook.t<h0> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return manager.onResult(resultCode, data, callback);
    }
}
