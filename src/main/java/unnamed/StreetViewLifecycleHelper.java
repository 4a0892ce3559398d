/*
 * Creates a Street View panorama delegate only when DeferredLifecycleHelper asks for one.
 * createDelegate initializes Maps, builds the remote view delegate from the context and options,
 * and hands it, wrapped with the container, to the listener. It then forwards every waiting
 * panorama callback to the new delegate, so requests made before creation still get the panorama.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;

public final class StreetViewLifecycleHelper extends DeferredLifecycleHelper {
    /**
     * Stored on every createDelegate call, even when that call then returns early.
     */
    public OnDelegateCreatedListener listener;
    public final ViewGroup container;
    public final Context context;
    public final StreetViewPanoramaOptions options;
    /**
     * Callbacks waiting for a delegate; createDelegate forwards each to getStreetViewPanoramaAsync
     * and then empties the list.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public StreetViewLifecycleHelper(ViewGroup container, Context context, StreetViewPanoramaOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        this.listener = onDelegateCreatedListener;
        Context context = this.context;
        // No work without a listener, and none once a delegate exists, so a repeat call builds no
        // second delegate.
        if (onDelegateCreatedListener == null || getDelegate() != null) {
            return;
        }
        try {
            MapsInitializer.initialize(context);
            IStreetViewPanoramaViewDelegate delegate = zzcc.zza(context, null).zzi(ObjectWrapper.wrap(context), this.options);
            this.listener.onDelegateCreated(new StreetViewPanoramaDelegate(this.container, delegate));
            // Uses getDelegate() after the listener call, relying on that call to register the new
            // delegate.
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                ((StreetViewPanoramaDelegate) getDelegate()).getStreetViewPanoramaAsync((OnStreetViewPanoramaReadyCallback) it.next());
            }
            // Emptied so no callback is forwarded twice on a later call.
            this.pendingCallbacks.clear();
        } catch (GooglePlayServicesNotAvailableException ignored) {
            // Play services are unavailable; the delegate stays uncreated.
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked as RuntimeRemoteException, unlike the
            // swallowed Play services failure above.
            throw new RuntimeRemoteException(e);
        }
    }
}
