// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): DeviceAuthDialog, a login screen the privacy screen can close (c()).
package com.facebook.login;

import androidx.fragment.app.Fragment;

public class k extends Fragment {
    public void c() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
