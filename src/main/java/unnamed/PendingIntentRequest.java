/*
 * Hands a pending intent to the location client when this Google API call executes, then reports
 * success.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzg;

public final class PendingIntentRequest extends StatusResultCall {
   public final PendingIntent pendingIntent;

   public PendingIntentRequest(GoogleApiClient client, PendingIntent pendingIntent) {
      super(client);
      this.pendingIntent = pendingIntent;
   }

   @Override
   public final void doExecute(Api.AnyClient client) throws RemoteException {
      ((zzg)client).zzp(this.pendingIntent);
      // Success is set only after the client call returns; a RemoteException skips this step and
      // propagates.
      this.setResult(Status.RESULT_SUCCESS);
   }
}
