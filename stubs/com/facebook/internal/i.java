// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): CallbackManagerImpl.Callback, handed an activity result.
package com.facebook.internal;

import android.content.Intent;

public interface i {
    boolean a(int resultCode, Intent data);
}
