/*
 * Turns a connection event into a call on zabe. When the client connects, it hands the client, the
 * stored pending result and the flag true to zabe.zah. Connection suspension is ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientConnectedCallback implements GoogleApiClient.ConnectionCallbacks {
   public final zabe owner;
   public final AtomicReference clientRef;
   public final StatusPendingResult pendingResult;

   public ClientConnectedCallback(zabe owner, AtomicReference clientRef, StatusPendingResult pendingResult) {
      this.owner = owner;
      this.clientRef = clientRef;
      this.pendingResult = pendingResult;
   }

   @Override
   public final void onConnected(Bundle connectionHint) {
      // The reference must already hold the client when onConnected runs. If it is still empty,
      // checkNotNull throws NullPointerException and zah is never called.
      GoogleApiClient client = Preconditions.checkNotNull((GoogleApiClient)this.clientRef.get());
      StatusPendingResult pending = this.pendingResult;
      zabe.zah(this.owner, client, pending, true);
   }

   @Override
   public final void onConnectionSuspended(int cause) {
   }
}
