// Stand-in for Play in-app update (an app-store service not rebuilt here): it answers what the
// system properties standin.update.availability (an UpdateAvailability value) and
// standin.update.priority give, and walks a started flow through its install states.
// An immediate flow opens the store's update screen and stays in progress; a flexible one
// downloads (DOWNLOADING, then DOWNLOADED to the listeners); completeUpdate installs it.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManager {
    private static int inProgress = UpdateAvailability.UNKNOWN;
    private static int status = InstallStatus.UNKNOWN;

    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int availability = inProgress != UpdateAvailability.UNKNOWN ? inProgress
                : Integer.getInteger("standin.update.availability", UpdateAvailability.UPDATE_NOT_AVAILABLE);
        return Tasks.forResult(new AppUpdateInfo(availability, Integer.getInteger("standin.update.priority", 0), status));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                && info.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            return false;
        }
        activity.startActivityForResult(new Intent("com.google.android.play.core.UPDATE")
                .putExtra("type", options.type), requestCode);
        if (options.type == AppUpdateType.IMMEDIATE) {
            inProgress = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        } else {
            // Unlike Play, where a flexible flow first waits for the user to accept and then
            // reports download progress, this stub posts DOWNLOADING and then DOWNLOADED straight
            // away on the main thread, with no consent step.
            setStatus(InstallStatus.DOWNLOADING);
            setStatus(InstallStatus.DOWNLOADED);
        }
        return true;
    }

    private void setStatus(int next) {
        main.post(() -> {
            status = next;
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(next));
            }
        });
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<Void> completeUpdate() {
        if (status == InstallStatus.DOWNLOADED) {
            // Play's completeUpdate installs the downloaded update and restarts the app, but this
            // stub only posts INSTALLED to the listeners.
            setStatus(InstallStatus.INSTALLED);
        }
        return Tasks.forResult(null);
    }
}
