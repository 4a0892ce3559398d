/*
 * Passes a finished Task on to a ResultHolder. Success sets RESULT_SUCCESS, cancellation fails
 * with RESULT_CANCELED, an ApiException fails with its own Status, and any other exception fails
 * with RESULT_INTERNAL_ERROR. The two kind branches run identical steps, so kind does not change
 * the outcome.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResultHolderCompleteListener implements OnCompleteListener {
    public final BaseImplementation.ResultHolder resultHolder;
    public final int kind;

    public ResultHolderCompleteListener(BaseImplementation.ResultHolder resultHolder, int i) {
        this.kind = i;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // Cancellation is checked before the exception, because a canceled task is
                // unsuccessful yet carries no exception.
                if (!task.isSuccessful()) {
                    if (task.isCanceled()) {
                        this.resultHolder.setFailedResult(Status.RESULT_CANCELED);
                        return;
                    }
                    Exception exception = task.getException();
                    // An ApiException keeps its original Status; any other exception type falls to
                    // the internal-error status.
                    if (exception instanceof ApiException) {
                        this.resultHolder.setFailedResult(((ApiException) exception).getStatus());
                        return;
                    } else {
                        this.resultHolder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
                        return;
                    }
                }
                // The task's own result is ignored, and only a fixed success Status is reported.
                this.resultHolder.setResult(Status.RESULT_SUCCESS);
                return;
            default:
                if (!task.isSuccessful()) {
                    if (task.isCanceled()) {
                        this.resultHolder.setFailedResult(Status.RESULT_CANCELED);
                        return;
                    }
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        this.resultHolder.setFailedResult(((ApiException) exception).getStatus());
                        return;
                    } else {
                        this.resultHolder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
                        return;
                    }
                }
                this.resultHolder.setResult(Status.RESULT_SUCCESS);
                return;
        }
    }
}
