/*
 * Applies a ConnectionResult to one client's connection state. It first looks up that client's
 * connection in the GoogleApiManager by its key. A success marks the state connected and asks the
 * client for its remote service. A failure, or a SecurityException while getting the service, is
 * reported back to the connection.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.IAccountAccessor;

public final class ConnectionResultRunnable implements Runnable {
   public final ClientConnectionState state;
   public final ConnectionResult result;

   public ConnectionResultRunnable(ClientConnectionState state, ConnectionResult result) {
      this.state = state;
      this.result = result;
   }

   @Override
   public final void run() {
      ClientConnectionState connectionState = this.state;
      zabq connection = (zabq)GoogleApiManager.zar(connectionState.apiManager).get(connectionState.apiKey);
      // If the key no longer maps to a connection, the result is dropped without touching the
      // state.
      if (connection == null) {
         return;
      } else {
         ConnectionResult connectionResult = this.result;
         if (connectionResult.isSuccess()) {
            connectionState.connected = true;
            Api.Client client = connectionState.client;
            // For clients that need sign-in, the service is requested only when an account
            // accessor is present. In that case the stored scopes are passed, and with no accessor
            // nothing is requested.
            if (client.requiresSignIn()) {
               if (connectionState.connected) {
                  IAccountAccessor accessor = connectionState.accountAccessor;
                  if (accessor != null) {
                     client.getRemoteService(accessor, connectionState.scopes);
                  }
               }

               return;
            }

            try {
               // Clients without sign-in get the service with a null accessor and their
               // connectionless scopes.
               client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
            } catch (SecurityException e) {
               Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
               client.disconnect("Failed to get service from broker.");
               // After logging and disconnecting, the connection is sent a new ConnectionResult
               // built from code 10 in place of the original success.
               connection.zar(new ConnectionResult(10), null);
            }
         } else {
            connection.zar(connectionResult, null);
         }
      }
   }
}
