// Stand-in for the Adjust SDK (not served): events are kept in Adjust.tracked, and each one is
// answered to the listeners set in the config (success for a known token, failure otherwise).
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure failure);
}
