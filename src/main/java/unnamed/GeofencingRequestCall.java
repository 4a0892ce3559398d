/*
 * Sends a geofencing request and its pending intent to the location client when this Google API
 * call executes.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcm;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GeofencingRequestCall extends GeofencingCall {
   public final PendingIntent pendingIntent;
   public final GeofencingRequest request;

   public GeofencingRequestCall(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
      super(client);
      this.request = request;
      this.pendingIntent = pendingIntent;
   }

   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      zzdu locationClient = (zzdu)client;
      PendingIntent pendingIntent = this.pendingIntent;
      // The completion source is obtained from this call and handed to the client along with the
      // request and intent, which are passed unchanged.
      TaskCompletionSource completionSource = zzcm.zza(this);
      locationClient.zzE(this.request, pendingIntent, completionSource);
   }
}
