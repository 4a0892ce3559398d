/*
 * Handles a module install callback. It stores any response in the shared reference and completes
 * the task from the status with a null result. It unregisters the install status listener when the
 * status failed or when the response's zaa() is true. The reference and task are shared with the
 * caller that built this handler.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallResultHandler extends zaa {
    public final TaskCompletionSource taskSource;
    public final InstallStatusListener listener;
    public final AtomicReference responseRef;
    public final zay client;

    public ModuleInstallResultHandler(zay zay, AtomicReference atomicReference, TaskCompletionSource taskCompletionSource, InstallStatusListener installStatusListener) {
        this.client = zay;
        this.responseRef = atomicReference;
        this.taskSource = taskCompletionSource;
        this.listener = installStatusListener;
    }

    @Override
    public final void zad(Status status, ModuleInstallResponse moduleInstallResponse) {
        // A null response leaves any previously stored response in place.
        if (moduleInstallResponse != null) {
            this.responseRef.set(moduleInstallResponse);
        }
        // The trySet variant means that a later callback on an already completed task does not
        // fail.
        TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
        // Keep listening only while the install succeeded and has not finished
        if (!status.isSuccess() || !(moduleInstallResponse == null || !moduleInstallResponse.zaa())) {
            // The key is rebuilt from the same listener and the "InstallStatusListener" tag, so it
            // has to match the key used when the listener was registered.
            this.client.doUnregisterEventListener(ListenerHolders.createListenerKey(this.listener, "InstallStatusListener"), 27306);
        }
    }
}
