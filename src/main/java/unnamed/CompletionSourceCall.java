/*
 * Base for a call whose outcome is reported through a TaskCompletionSource: subclasses implement
 * execute, zaf runs it, and each failure path completes the task with an exception. Because
 * trySetException is used throughout, only the first outcome sticks and later reports are ignored.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CompletionSourceCall extends zac {
    protected final TaskCompletionSource completionSource;

    /**
     * The key is handed unchanged to the zac superclass.
     */
    public CompletionSourceCall(int key, TaskCompletionSource taskCompletionSource) {
        super(key);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zad(@NonNull Status status) {
        this.completionSource.trySetException(new ApiException(status));
    }

    @Override
    public final void zae(@NonNull Exception exception) {
        this.completionSource.trySetException(exception);
    }

    @Override
    public final void zaf(zabq zabq) throws DeadObjectException {
        try {
            execute(zabq);
        } catch (DeadObjectException e) {
            // A dead remote object is turned into a Status by zai.zah and failed on the task, then
            // rethrown so the caller still sees the disconnect.
            zad(zai.zah(e));
            throw e;
        } catch (RemoteException e2) {
            // Other remote errors are only recorded on the task and are not rethrown.
            zad(zai.zah(e2));
        } catch (RuntimeException e3) {
            // Runtime failures go onto the task as they are, without an ApiException wrapper.
            this.completionSource.trySetException(e3);
        }
    }

    /**
     * zaf never sets a successful result, so success has to come from the implementation.
     */
    public abstract void execute(zabq zabq) throws RemoteException;
}
