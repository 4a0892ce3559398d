/*
 * Task run through a GoogleApiClient that, once executed, passes the stored PendingIntent to the
 * location client with a callback built from this task.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdu;

public final class RemoveLocationUpdatesTask extends FusedLocationApiMethod {
    public final PendingIntent pendingIntent;

    public RemoveLocationUpdatesTask(GoogleApiClient client, PendingIntent pendingIntent) {
        super(client);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        zzdu locationClient = (zzdu) client;
        // The callback comes from zzbb.zza(this), the trailing argument is passed as null, and a
        // client that is not a zzdu fails the cast above.
        locationClient.zzx(this.pendingIntent, zzbb.zza(this), null);
    }
}
