/*
 * Forwards two location-service callbacks to the listener returned by notifierHolder.zza(): zzd
 * wraps each Location in a LocationUpdate, and zze sends a LocationAvailabilityEvent built from
 * this adapter.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.internal.location.zzdm;
import com.google.android.gms.location.zzy;

public final class LocationCallbackAdapter extends zzy {
    public final zzdm notifierHolder;

    public LocationCallbackAdapter(zzdm notifierHolder) {
        this.notifierHolder = notifierHolder;
    }

    @Override
    public final void zzd(Location location) {
        this.notifierHolder.zza().notifyListener(new LocationUpdate(location));
    }

    @Override
    public final void zze() {
        this.notifierHolder.zza().notifyListener(new LocationAvailabilityEvent(this));
    }
}
