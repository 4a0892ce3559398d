/*
 * Completes a shared TaskCompletionSource from a Bundle reply. A nonzero error code fails the task
 * with an InstallException carrying that code, and a code of zero completes it with a null result.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.internal.zzm;
import com.google.android.play.core.install.InstallException;

public final class AppUpdateInstallCallback extends AppUpdateServiceCallback {
    @Override
    public final void zzb(Bundle bundle) {
        super.zzb(bundle);
        // A missing "error.code" key reads as -2, so an absent code counts as a failure, not a
        // success.
        if (bundle.getInt("error.code", -2) != 0) {
            this.completionSource.trySetException(new InstallException(bundle.getInt("error.code", -2)));
        } else {
            this.completionSource.trySetResult(null);
        }
    }

    public AppUpdateInstallCallback(AppUpdateService appUpdateService, zzm zzm, TaskCompletionSource taskCompletionSource) {
        super(appUpdateService, zzm, taskCompletionSource);
    }
}
