/*
 * Task run through a GoogleApiClient that, once executed, hands the stored list of request ids to
 * the location client.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcm;
import com.google.android.gms.internal.location.zzdu;
import com.google.android.gms.internal.location.zzeh;

import java.util.List;

public final class RemoveGeofencesTask extends GeofencingApiMethod {
    public final List requestIds;

    public RemoveGeofencesTask(GoogleApiClient googleApiClient, List list) {
        super(googleApiClient);
        this.requestIds = list;
    }

    /**
     * The client must be a zzdu or the cast throws ClassCastException; the list is converted by
     * zzeh.zza and this task by zzcm.zza.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdu) anyClient).zzF(zzeh.zza(this.requestIds), zzcm.zza(this));
    }
}
