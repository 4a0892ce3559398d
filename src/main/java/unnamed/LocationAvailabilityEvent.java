/*
 * ListenerHolder notifier that, on delivery, calls zzc on the owning adapter's notifierHolder. A
 * failed delivery is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

public final class LocationAvailabilityEvent implements ListenerHolder.Notifier {
    public final LocationCallbackAdapter owner;

    public LocationAvailabilityEvent(LocationCallbackAdapter locationCallbackAdapter) {
        this.owner = locationCallbackAdapter;
    }

    @Override
    public final void notifyListener(Object obj) {
        // A listener that is not a LocationListener throws ClassCastException here, before zzc
        // runs.
        LocationListener locationListener = (LocationListener) obj;
        this.owner.notifierHolder.zzc();
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
