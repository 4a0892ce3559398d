/*
 * Binds a LocationUpdatesListener and a LocationRequest into a RemoteCall. When accepted, it calls
 * one of two zzdu methods with them and the completion source: mode 0 calls zzs and any other mode
 * calls zzt.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRequestRemoteCall implements RemoteCall {
    public final LocationUpdatesListener target;
    public final LocationRequest locationRequest;
    public final int mode;

    /**
     * The last argument fixes which branch accept takes on every call.
     */
    public LocationRequestRemoteCall(LocationUpdatesListener listener, LocationRequest locationRequest, int i) {
        this.mode = i;
        this.target = listener;
        this.locationRequest = locationRequest;
    }

    @Override
    public final void accept(Object obj, Object completion) throws RemoteException {
        switch (this.mode) {
            case 0:
                LocationRequest locationRequest = this.locationRequest;
                LocationUpdatesListener target = this.target;
                Api api = zzbi.zzb;
                ((zzdu) obj).zzs(target, locationRequest, (TaskCompletionSource) completion);
                return;
            default:
                LocationRequest otherRequest = this.locationRequest;
                LocationUpdatesListener otherTarget = this.target;
                Api otherApi = zzbi.zzb;
                ((zzdu) obj).zzt(otherTarget, otherRequest, (TaskCompletionSource) completion);
                return;
        }
    }
}
