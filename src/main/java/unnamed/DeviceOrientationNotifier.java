/*
 * Delivers one captured DeviceOrientation to a listener when a Play services ListenerHolder runs
 * this notifier.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationListener;

public final class DeviceOrientationNotifier implements ListenerHolder.Notifier {
    public final DeviceOrientation orientation;

    public DeviceOrientationNotifier(DeviceOrientation deviceOrientation) {
        this.orientation = deviceOrientation;
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(Object obj) {
        DeviceOrientation deviceOrientation = this.orientation;
        ((DeviceOrientationListener) obj).onDeviceOrientationChanged(deviceOrientation);
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void onNotifyListenerFailed() {
    }
}
