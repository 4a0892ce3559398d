/*
 * Forwards every broadcast it receives, with the context and intent unchanged, to the zza method
 * of the zzl instance supplied at construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.appupdate.internal.zzl;

public final class AppUpdateReceiver extends BroadcastReceiver {
    public final zzl updateManager;

    public AppUpdateReceiver(final zzl updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.updateManager.zza(context, intent);
    }
}
