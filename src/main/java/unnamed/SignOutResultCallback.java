/*
 * Handles a status result by calling zac on the sign-in Storage, reconnecting the client
 * implementation on success, completing a pending status result and optionally disconnecting
 * another client.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zabe;

public final class SignOutResultCallback implements ResultCallback {
   public final zabe apiClientImpl;
   public final boolean disconnectClient;
   public final StatusPendingResult pendingResult;
   public final GoogleApiClient client;

   public SignOutResultCallback(zabe apiClientImpl, GoogleApiClient client, StatusPendingResult pendingResult, boolean disconnectClient) {
      this.apiClientImpl = apiClientImpl;
      this.pendingResult = pendingResult;
      this.disconnectClient = disconnectClient;
      this.client = client;
   }

   @Override
   public final void onResult(Result result) {
      Status status = (Status)result;
      zabe apiClientImpl = this.apiClientImpl;
      // This storage step runs for every result, successful or not, before any reconnect.
      Storage.getInstance(zabe.zae(apiClientImpl)).zac();
      // Reconnect a live client after a successful result
      if (status.isSuccess() && apiClientImpl.isConnected()) {
         apiClientImpl.disconnect();
         apiClientImpl.connect();
      }
      // The waiting pending result receives the same status whether or not the reconnect happened.
      this.pendingResult.setResult(status);
      // The passed client is disconnected only after the status has been delivered.
      if (this.disconnectClient) {
         this.client.disconnect();
      }
   }
}
