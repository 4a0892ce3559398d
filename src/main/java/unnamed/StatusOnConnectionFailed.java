/*
 * Completes a pending status result when a Google API client connection fails.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;

public final class StatusOnConnectionFailed implements GoogleApiClient.OnConnectionFailedListener {
    public final StatusPendingResult pendingResult;

    public StatusOnConnectionFailed(StatusPendingResult pendingResult2) {
        this.pendingResult = pendingResult2;
    }

    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The ConnectionResult is ignored; every failure yields the same fixed status code, so
        // callers cannot tell failure causes apart.
        Status status = new Status(8);
        this.pendingResult.setResult(status);
    }
}
