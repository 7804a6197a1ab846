// Stand-in for Play in-app update (an app-store service not rebuilt here): it answers what the
// system properties standin.update.availability (an UpdateAvailability value) and
// standin.update.priority give, and walks a started flow through its install states.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    public static final int INSTALLING = 3;
    public static final int INSTALLED = 4;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;
    public static final int DOWNLOADED = 11;
}
