/*
 * Pending result whose doExecute casts the client to zah, gets its service as a zal and calls zae
 * with a StatusResultCallback holding this operation. A client of any other type makes the cast
 * throw ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceExecuteOperation extends StatusFailurePendingResult {
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zal) ((zah) anyClient).getService()).zae(new StatusResultCallback(this));
    }

    public ServiceExecuteOperation(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
