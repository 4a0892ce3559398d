/*
 * Forwards each of three incoming callbacks as a notifier object to whatever zzdm.zza() returns,
 * through notifyListener. The availability and result callbacks carry their argument into the
 * notifier, while zzf passes this forwarder itself.
 */
package unnamed;

import com.google.android.gms.internal.location.zzdm;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

public final class LocationCallbackForwarder extends zzv {
    public final zzdm locationClient;

    public LocationCallbackForwarder(zzdm listenerHolder) {
        this.locationClient = listenerHolder;
    }

    @Override
    public final void zze(LocationAvailability locationAvailability) {
        this.locationClient.zza().notifyListener(new LocationAvailabilityNotifier(locationAvailability));
    }

    @Override
    public final void zzf() {
        this.locationClient.zza().notifyListener(new LocationCallbackNotifier(this));
    }

    @Override
    public final void zzd(LocationResult locationResult) {
        this.locationClient.zza().notifyListener(new LocationResultNotifier(locationResult));
    }
}
