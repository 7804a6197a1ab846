// Stand-in for Play in-app update (an app-store service not rebuilt here): it answers what the
// system properties standin.update.availability (an UpdateAvailability value) and
// standin.update.priority give, and walks a started flow through its install states.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    private final int availability;
    private final int priority;
    private final int status;

    AppUpdateInfo(int availability, int priority, int status) {
        this.availability = availability;
        this.priority = priority;
        this.status = status;
    }

    public int updateAvailability() {
        return availability;
    }

    public int updatePriority() {
        return priority;
    }

    public int installStatus() {
        return status;
    }
}
