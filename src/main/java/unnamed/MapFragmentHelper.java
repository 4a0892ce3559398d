/*
 * Creates the Google Maps fragment delegate only when an activity and a delegate-created listener
 * are both set and no delegate exists yet. It then replays the OnMapReadyCallbacks that were
 * queued before creation. createDelegate stores the listener and tries at once; if activity is
 * still null, a later tryCreateDelegate call finishes the job. Once a delegate exists, further
 * calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class MapFragmentHelper extends DeferredLifecycleHelper {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener listener;
    /**
     * Callbacks waiting for a delegate, replayed in insertion order and then cleared.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void tryCreateDelegate() {
        MapLifecycleDelegate delegate;
        if (this.activity != null && this.listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                IMapFragmentDelegate mapFragmentDelegate = zzcc.zza(this.activity, null).zzf(ObjectWrapper.wrap(this.activity));
                // If zzf returns null, the listener is not notified and queued callbacks stay for
                // a later attempt.
                if (mapFragmentDelegate != null) {
                    this.listener.onDelegateCreated(new MapLifecycleDelegate(this.fragment, mapFragmentDelegate));
                    ArrayList arrayList = this.pendingCallbacks;
                    for (Object next : arrayList) {
                        // The delegate is read back after onDelegateCreated, so the listener must
                        // have stored it by then for getMapAsync to reach it.
                        delegate = (MapLifecycleDelegate) getDelegate();
                        delegate.getMapAsync((OnMapReadyCallback) next);
                    }
                    arrayList.clear();
                }
            } catch (RemoteException e) {
                // Remote failures surface unchecked. A GooglePlayServicesNotAvailableException is
                // dropped, which leaves no delegate, so a later call tries again.
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }
        }
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        this.listener = onDelegateCreatedListener;
        tryCreateDelegate();
    }
}
