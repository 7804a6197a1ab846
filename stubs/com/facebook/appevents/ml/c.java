// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): ModelManager.Task.
package com.facebook.appevents.ml;

public enum c {
    MTML_INTEGRITY_DETECT, MTML_APP_EVENT_PREDICTION
}
