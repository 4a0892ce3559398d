/*
 * Pending Google API call that stores an interval and a callback PendingIntent when built. Nothing
 * is checked at construction. When the framework executes it against a client, it validates both
 * values, passes them with a true flag to the client's remote service via zzh, and then marks the
 * call successful.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;

public final class ActivityUpdatesRequest extends ApiPendingRequest {
    public final PendingIntent callbackIntent;
    public final long detectionIntervalMillis;

    public ActivityUpdatesRequest(GoogleApiClient googleApiClient, long detectionIntervalMillis, PendingIntent callbackIntent) {
        super(googleApiClient);
        this.detectionIntervalMillis = detectionIntervalMillis;
        this.callbackIntent = callbackIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The client handed in must be a zzg; any other client type fails here with
        // ClassCastException.
        BaseGmsClient locationClient = (zzg) anyClient;
        PendingIntent pendingIntent = this.callbackIntent;
        // A null intent throws NullPointerException only now, when the call runs, not when the
        // request is constructed.
        Preconditions.checkNotNull(pendingIntent);
        long intervalMillis = this.detectionIntervalMillis;
        boolean valid = true;
        if (intervalMillis < 0) {
            valid = false;
        }
        // An interval of 0 passes and -1 fails with IllegalArgumentException carrying this
        // message, before the service is reached.
        Preconditions.checkArgument(valid, "detectionIntervalMillis must be >= 0");
        ((zzv) locationClient.getService()).zzh(intervalMillis, true, pendingIntent);
        // This is reached only after the remote call returns; a RemoteException from zzh
        // propagates and leaves the result unset here.
        setResult(Status.RESULT_SUCCESS);
    }
}
