/*
 * ResultHolder that completes a TaskCompletionSource: setFailedResult fails it with an
 * ApiException wrapping the Status, and setResult hands a Status to
 * TaskUtil.setResultOrApiException with a null result.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource completionSource;

    public TaskResultHolder(TaskCompletionSource completionSource) {
        // A null source is rejected at construction rather than on first use.
        Preconditions.checkNotNull(completionSource);
        this.completionSource = completionSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        // A null status is ignored, which leaves the task pending.
        if (status == null) {
            return;
        }
        ApiException exception = new ApiException(status);
        // Unlike trySetException, setException throws if the task has already completed.
        this.completionSource.setException(exception);
    }

    @Override
    public final void setResult(Object result) {
        // The result has to be a Status, or the cast throws ClassCastException.
        TaskUtil.setResultOrApiException((Status) result, null, this.completionSource);
    }
}
