/*
 * Registered as the success listener of an update-info task, it hands the AppUpdateInfo back to
 * the activity, which starts the flow. A failed task never reaches onSuccess, so nothing happens
 * then.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.brarotro.conversations.app.ui.base.AbsBaseUpdateCheckActivity;

/**
 * Result of the throttled start-up update check: an available update that may be installed
 * immediately starts the immediate update flow.
 */
public final class UpdateAvailableListener implements OnSuccessListener<AppUpdateInfo> {
    public final AbsBaseUpdateCheckActivity activity;

    public UpdateAvailableListener(AbsBaseUpdateCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both tests must pass. An update that is available but allows only flexible installs, for
        // example, starts nothing here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            this.activity.startImmediateUpdate(appUpdateInfo);
        }
    }
}
