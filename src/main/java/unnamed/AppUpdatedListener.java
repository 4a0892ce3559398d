/*
 * Forwards install state changes to an update-checking activity and acts on only one status.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import com.brarotro.conversations.app.ui.base.AbsBaseUpdateCheckActivity;

/**
 * Install-state listener of the update-checking activities: once a flexible update has been
 * downloaded, the activity offers the restart snackbar.
 */
public final class AppUpdatedListener implements InstallStateUpdatedListener {
    public final AbsBaseUpdateCheckActivity activity;

    public AppUpdatedListener(AbsBaseUpdateCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Every other status, such as downloading or failed, is ignored here.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.showUpdateDownloadedSnackbar();
        }
    }
}
