/*
 * Pending location call that, once executed with a client, registers the held LocationRequest
 * together with a listener transport built from the held ListenerHolder. The transport and the
 * third argument are created at execution time, not at construction.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesRequest extends LocationApiRequest {
    public final ListenerHolder listenerHolder;
    public final LocationRequest locationRequest;

    public LocationUpdatesRequest(GoogleApiClient googleApiClient, ListenerHolder listenerHolder, LocationRequest locationRequest) {
        super(googleApiClient);
        this.listenerHolder = listenerHolder;
        this.locationRequest = locationRequest;
    }

    /**
     * Any client other than zzdu fails with ClassCastException, and each execution wraps the
     * holder in a fresh ListenerHolderTransport.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdu) anyClient).zzt(new ListenerHolderTransport(this.listenerHolder), this.locationRequest, zzbb.zza(this));
    }
}
