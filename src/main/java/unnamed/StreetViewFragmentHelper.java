/*
 * Creates the Street View panorama fragment delegate only when an activity and a delegate-created
 * listener are both set and no delegate exists yet. It then replays the
 * OnStreetViewPanoramaReadyCallbacks queued before creation. createDelegate stores the listener
 * and tries at once; if activity is still null, a later tryCreateDelegate call completes creation.
 * After a delegate exists, further calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class StreetViewFragmentHelper extends DeferredLifecycleHelper {
    public Activity activity;
    public final Fragment fragment;
    public OnDelegateCreatedListener listener;
    /**
     * Callbacks waiting for a delegate, handed over in insertion order after creation and then
     * cleared.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public StreetViewFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void tryCreateDelegate() {
        StreetViewPanoramaLifecycleDelegate delegate;
        if (this.activity != null && this.listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(this.activity);
                IStreetViewPanoramaFragmentDelegate panoramaDelegate = zzcc.zza(this.activity, null).zzh(ObjectWrapper.wrap(this.activity));
                // The listener is notified before the queue is replayed, because replay fetches
                // the new delegate back through getDelegate.
                this.listener.onDelegateCreated(new StreetViewPanoramaLifecycleDelegate(this.fragment, panoramaDelegate));
                ArrayList arrayList = this.pendingCallbacks;
                for (Object next : arrayList) {
                    delegate = (StreetViewPanoramaLifecycleDelegate) getDelegate();
                    delegate.getStreetViewPanoramaAsync((OnStreetViewPanoramaReadyCallback) next);
                }
                // Clearing leaves only callbacks not yet passed to a delegate.
                arrayList.clear();
            } catch (RemoteException e) {
                // Remote failures surface unchecked. A GooglePlayServicesNotAvailableException is
                // dropped, which leaves no delegate, so a later call tries again.
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException ignored) {
            }
        }
    }

    @Override // com.google.android.gms.dynamic.DeferredLifecycleHelper
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        this.listener = onDelegateCreatedListener;
        tryCreateDelegate();
    }
}
