// Stand-in for the Google datatransport runtime (not served): the answer to a scheduled event, null on success.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
