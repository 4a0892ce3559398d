/*
 * Callback that holds its zabe owner only weakly and, when zaa fires, calls the static zabe.zai on
 * the owner if it has not been garbage-collected, doing nothing otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabw;

import java.lang.ref.WeakReference;

public final class WeakApiCallback extends zabw {
    public final WeakReference ownerRef;

    public WeakApiCallback(zabe owner) {
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public final void zaa() {
        zabe owner = (zabe) this.ownerRef.get();
        if (owner != null) {
            zabe.zai(owner);
        }
    }
}
