// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): suggested events' ViewOnClickListener; d is the activity name.
package com.facebook.appevents.suggestedevents;

public final class f {
    public final String d;

    public f(String activityName) {
        this.d = activityName;
    }
}
