// Stand-in for the Adjust SDK (not served): events are kept in Adjust.tracked, and each one is
// answered to the listeners set in the config (success for a known token, failure otherwise).
package com.adjust.sdk;

public final class AdjustEventFailure {
    public final String eventToken;
    public final String message;

    AdjustEventFailure(String eventToken, String message) {
        this.eventToken = eventToken;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Event Failure token:" + eventToken + " message:" + message;
    }
}
