// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): AppEvent, one logged event.
package com.facebook.appevents;

public final class g {
    public final String name;

    public g(String name) {
        this.name = name;
    }
}
