/*
 * Passes a location listener's key to the location client when this Google API call executes.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.location.LocationListener;

public final class LocationListenerRequest extends LocationUpdatesCall {
   public final LocationListener listener;

   public LocationListenerRequest(GoogleApiClient client, LocationListener listener) {
      super(client);
      this.listener = listener;
   }

   /**
    * The key is created from the listener with the tag LocationListener and sent along with the
    * flag true and a callback built from this call.
    */
   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      ((zzdu)client).zzv(ListenerHolders.createListenerKey(this.listener, "LocationListener"), true, zzbb.zza(this));
   }
}
