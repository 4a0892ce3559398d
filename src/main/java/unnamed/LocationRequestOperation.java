/*
 * A location API request that, when executed, hands the location request and a listener transport
 * to the connected client.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestOperation extends LocationApiRequest {
   public final ListenerHolder listenerHolder;
   public final LocationRequest request;

   public LocationRequestOperation(GoogleApiClient googleApiClient, ListenerHolder holder, LocationRequest request) {
      super(googleApiClient);
      this.listenerHolder = holder;
      this.request = request;
   }

   /**
    * The client must be a zzdu or the cast throws. The listener holder is wrapped in a new
    * LocationListenerTransport on each execution, and zzbb.zza receives this request.
    */
   @Override
   public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      ((zzdu)anyClient).zzs(new LocationListenerTransport(this.listenerHolder), this.request, zzbb.zza(this));
   }
}
