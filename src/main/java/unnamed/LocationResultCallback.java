/*
 * Receives a status and location from the location service and completes the stored task, with the
 * location when the status succeeds or with an API exception otherwise.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzy;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationResultCallback extends zzy {
    public final TaskCompletionSource taskSource;

    public LocationResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, Location location) {
        TaskUtil.setResultOrApiException(status, location, this.taskSource);
    }
}
