// Stand-in for Play in-app update (an app-store service not rebuilt here): it answers what the
// system properties standin.update.availability (an UpdateAvailability value) and
// standin.update.priority give, and walks a started flow through its install states.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    final int type;

    private AppUpdateOptions(int type) {
        this.type = type;
    }

    public static Builder newBuilder(int type) {
        return new Builder(type);
    }

    public static final class Builder {
        private final int type;

        Builder(int type) {
            this.type = type;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions(type);
        }
    }
}
