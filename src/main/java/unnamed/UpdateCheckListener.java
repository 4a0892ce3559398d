/*
 * Called with the AppUpdateInfo of a successful check, it asks the activity either to show the
 * snackbar or to start the immediate flow. At most one of the two happens per result.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.brarotro.conversations.app.ui.base.AbsBaseUpdateCheckActivity;

/**
 * Result of the update check made on every resume: a downloaded update offers the restart
 * snackbar, and an immediate update that was already under way is resumed.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final AbsBaseUpdateCheckActivity activity;

    public UpdateCheckListener(AbsBaseUpdateCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // The downloaded state is tested first, so an update that has finished downloading shows
        // the snackbar even if an update in progress is also reported.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.showUpdateDownloadedSnackbar();
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            this.activity.startImmediateUpdate(appUpdateInfo);
        }
    }
}
