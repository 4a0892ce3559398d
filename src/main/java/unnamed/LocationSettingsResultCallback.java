/*
 * Receives a LocationSettingsResult through the zzaa callback zzb and hands it directly to the
 * ResultHolder given at construction via setResult, without inspecting it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsResultCallback extends zzaa {
    public final BaseImplementation.ResultHolder holder;

    public LocationSettingsResultCallback(final BaseImplementation.ResultHolder holder) {
        this.holder = holder;
    }

    @Override // com.google.android.gms.internal.location.zzaa
    public final void zzb(LocationSettingsResult locationSettingsResult) {
        this.holder.setResult(locationSettingsResult);
    }
}
