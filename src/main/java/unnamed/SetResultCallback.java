/*
 * Bridges a Play Services location callback to a Task. When zzb reports a status and a boolean,
 * TaskUtil.setResultOrApiException completes the task source with the boolean if the status
 * succeeded, or with an API exception built from the status otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetResultCallback extends zzn {
    public final TaskCompletionSource<Boolean> taskSource;

    public SetResultCallback(final TaskCompletionSource<Boolean> taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void zzb(final Status status, final boolean b) {
        TaskUtil.setResultOrApiException(status, Boolean.valueOf(b), this.taskSource);
    }
}
