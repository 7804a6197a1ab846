// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): WebDialog, a dialog the privacy screen can close.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class b1 extends Dialog {
    public b1(Context context) {
        super(context);
    }
}
