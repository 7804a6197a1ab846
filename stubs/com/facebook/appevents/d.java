// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): the task that sets the app events' user id.
package com.facebook.appevents;

public final class d implements Runnable {
    private final String userId;

    public d(String userId, int kind) {
        this.userId = userId;
    }

    @Override
    public void run() {
        e.userId = userId;
    }
}
