/*
 * On any tap, whichever view it was, asks the stored activity's AppUpdateManager to complete the
 * update, which applies only an update whose download has finished.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.base.AbsBaseUpdateCheckActivity;

/**
 * Action of the "update downloaded" snackbar: completes the downloaded update, which restarts the
 * app.
 */
public final class RestartClickListener implements View.OnClickListener {
    public final AbsBaseUpdateCheckActivity activity;

    public RestartClickListener(AbsBaseUpdateCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getAppUpdateManager().completeUpdate();
    }
}
