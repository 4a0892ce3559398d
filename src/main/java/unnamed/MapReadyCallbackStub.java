/*
 * Map-ready callback that wraps the IGoogleMapDelegate it receives in a new GoogleMap and passes
 * it to the stored OnMapReadyCallback.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzas;

public final class MapReadyCallbackStub extends zzas {
    /**
     * Set by the caller and read only by the switch in zzb.
     */
    public final int kind;
    public final OnMapReadyCallback callback;

    public MapReadyCallbackStub(OnMapReadyCallback onMapReadyCallback, int i) {
        super();
        this.kind = i;
        this.callback = onMapReadyCallback;
    }

    @Override // com.google.android.gms.maps.internal.zzas
    public final void zzb(IGoogleMapDelegate map) {
        // All three branches do the same thing, so kind does not change the outcome.
        // MapFragmentLifecycle passes 2, which reaches the default branch.
        switch (this.kind) {
            case 0:
                GoogleMap googleMap = new GoogleMap(map);
                this.callback.onMapReady(googleMap);
                return;
            case 1:
                GoogleMap googleMap2 = new GoogleMap(map);
                this.callback.onMapReady(googleMap2);
                return;
            default:
                GoogleMap googleMap3 = new GoogleMap(map);
                this.callback.onMapReady(googleMap3);
                return;
        }
    }
}
