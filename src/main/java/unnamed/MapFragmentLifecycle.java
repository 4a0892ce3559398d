/*
 * Adapts a support-library Fragment to a map fragment delegate. Every lifecycle call and
 * getMapAsync forwards to the IMapFragmentDelegate and rethrows RemoteException as the unchecked
 * RuntimeRemoteException. Calls that carry saved state hand the delegate a fresh Bundle: it is
 * passed to zzcb.zzb after savedInstanceState before the call, and ahead of it afterward. onCreate
 * also forwards the fragment's MapOptions argument, and onCreateView relaxes StrictMode while the
 * delegate builds its view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzcb;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentLifecycle implements MapLifecycleDelegate {
    public final IMapFragmentDelegate delegate;
    public final Fragment fragment;

    public MapFragmentLifecycle(Fragment owner, IMapFragmentDelegate delegate) {
        // Preconditions.checkNotNull throws NullPointerException on null, so neither field is ever
        // null.
        this.delegate = (IMapFragmentDelegate) Preconditions.checkNotNull(delegate);
        this.fragment = (Fragment) Preconditions.checkNotNull(owner);
    }

    @Override // com.google.android.gms.maps.internal.MapLifecycleDelegate
    public final void getMapAsync(OnMapReadyCallback callback) {
        try {
            // The callback is wrapped in MapReadyCallbackStub with kind 2 before it is handed to
            // the delegate.
            this.delegate.getMapAsync(new MapReadyCallbackStub(callback, 2));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onCreate(Bundle savedInstanceState) {
        try {
            // The delegate never receives savedInstanceState itself, only this separate Bundle.
            Bundle bundle = new Bundle();
            zzcb.zzb(savedInstanceState, bundle);
            Bundle arguments = this.fragment.getArguments();
            // MapOptions from the fragment arguments is added only when the arguments exist and
            // contain that key. Otherwise the delegate gets no options from here.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                zzcb.zzc(bundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(bundle);
            // Order matters: this reverse call comes after onCreate returns, so it sees the bundle
            // as the delegate left it.
            zzcb.zzb(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            zzcb.zzb(savedInstanceState, bundle);
            // Keeps the caller's thread policy so it can be put back once the delegate returns.
            StrictMode.ThreadPolicy allowAll = StrictMode.getThreadPolicy();
            // permitAll lifts every StrictMode thread check while the delegate creates its view.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(allowAll).permitAll().build());
            try {
                IMapFragmentDelegate iMapFragmentDelegate = this.delegate;
                IObjectWrapper wrap = ObjectWrapper.wrap(inflater);
                IObjectWrapper wrap2 = ObjectWrapper.wrap(container);
                IObjectWrapper onCreateView = iMapFragmentDelegate.onCreateView(wrap, wrap2, bundle);
                // On success the policy is restored first, and the catch below restores it on
                // failure, so the relaxed policy never outlives this call.
                StrictMode.setThreadPolicy(allowAll);
                zzcb.zzb(bundle, savedInstanceState);
                // The delegate returns a wrapped object, which is unwrapped here and cast to View.
                return (View) ObjectWrapper.unwrap(onCreateView);
            } catch (Throwable th) {
                StrictMode.setThreadPolicy(allowAll);
                // Rethrown as is. Only RemoteException reaches the outer catch and is converted.
                throw th;
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onDestroy() {
        try {
            // The lifecycle methods with no arguments forward unchanged; only the exception type
            // is converted.
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        // Read before the try, so a null attrs throws NullPointerException. A missing key gives
        // null options to the delegate.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle bundle = new Bundle();
            zzcb.zzb(savedInstanceState, bundle);
            // The activity is wrapped with ObjectWrapper before it is passed to the delegate.
            this.delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundle);
            zzcb.zzb(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // Same Bundle hand-off as onCreate, without MapOptions.
            Bundle bundle = new Bundle();
            zzcb.zzb(savedInstanceState, bundle);
            this.delegate.onSaveInstanceState(bundle);
            zzcb.zzb(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // com.google.android.gms.dynamic.LifecycleDelegate
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
