// Stand-in for Play in-app update (an app-store service not rebuilt here): it answers what the
// system properties standin.update.availability (an UpdateAvailability value) and
// standin.update.priority give, and walks a started flow through its install states.
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UNKNOWN = 0;
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;
}
