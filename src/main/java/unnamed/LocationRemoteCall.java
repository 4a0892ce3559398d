/*
 * Play services runs this remote call against a connected client; it sends the stored
 * PendingIntent to one of five service operations selected by kind. Kinds 0 to 2 treat the broker
 * as a zzg, while 3 and the default treat it as a zzdu. Kind 0 completes the task itself. Kinds 1
 * and 2 leave completion to a StatusCallback answered by the service. Kind 3 and the default pass
 * the completion source on to the client.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.internal.location.zzeh;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRemoteCall implements RemoteCall {
    public final int kind;
    public final PendingIntent pendingIntent;

    public LocationRemoteCall(int i, PendingIntent pendingIntent) {
        this.kind = i;
        this.pendingIntent = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object serviceBroker, Object taskCompletionSource) throws RemoteException {
        PendingIntent pendingIntent = this.pendingIntent;
        int i = this.kind;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;
        switch (i) {
            case 0:
                zzg client = (zzg) serviceBroker;
                Api api = zzaj.zzb;
                client.zzp(pendingIntent);
                // The task completes with null as soon as zzp returns; if zzp throws a
                // RemoteException, the exception propagates and this line never runs.
                completionSource.setResult(null);
                return;
            case 1:
                BaseGmsClient baseGmsClient = (zzg) serviceBroker;
                Api api2 = zzaj.zzb;
                // The completion source is wrapped first in a TaskStatusResultHolder and then in a
                // StatusCallback, so completion comes through the service's reply to zzk rather
                // than from this method.
                TaskStatusResultHolder resultHolder = new TaskStatusResultHolder(completionSource);
                Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
                StatusCallback statusCallback = new StatusCallback(resultHolder);
                ((zzv) baseGmsClient.getService()).zzk(pendingIntent, statusCallback);
                return;
            case 2:
                BaseGmsClient baseGmsClient2 = (zzg) serviceBroker;
                Api api3 = zzaj.zzb;
                TaskStatusResultHolder resultHolder2 = new TaskStatusResultHolder(completionSource);
                // A null PendingIntent fails here with a NullPointerException carrying this
                // message, before the service is contacted.
                Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(resultHolder2, "ResultHolder not provided.");
                StatusCallback statusCallback2 = new StatusCallback(resultHolder2);
                ((zzv) baseGmsClient2.getService()).zzn(pendingIntent, statusCallback2);
                return;
            case 3:
                zzdu locationClient = (zzdu) serviceBroker;
                Api api4 = zzbi.zzb;
                // The completion source goes to zzx along with a null third argument, so that
                // client call is responsible for completing the task.
                locationClient.zzx(pendingIntent, completionSource, null);
                return;
            default:
                zzdu locationClient2 = (zzdu) serviceBroker;
                // Handles every kind above 3; the PendingIntent is first passed through zzeh.zzb,
                // and completion is left to zzF.
                locationClient2.zzF(zzeh.zzb(pendingIntent), completionSource);
                return;
        }
    }
}
