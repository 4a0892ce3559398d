/*
 * Reports a Google Play Services error code as a broadcast, both system-wide to this app and
 * through the local broadcast manager. It then clears all pending work on the service's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.brarotro.mobile.messaging.Event;
import org.brarotro.mobile.messaging.cloud.PlayServicesSupport;

public final class PlayServicesErrorBroadcaster implements Runnable {
    public final PlayServicesSupport service;
    public final int errorCode;
    public final Context context;

    public PlayServicesErrorBroadcaster(final PlayServicesSupport service, final int errorCode, final Context context) {
        this.service = service;
        this.errorCode = errorCode;
        this.context = context;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(Event.GOOGLE_PLAY_SERVICES_ERROR.getKey());
        intent.putExtra("org.brarotro.mobile.messaging.play.services", this.errorCode);
        // Limits the system broadcast to this app's own package.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
        // The same intent goes through LocalBroadcastManager as well, so receivers registered only
        // there also get the code.
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        // A null token removes every pending callback and message, so all queued work on that
        // handler is dropped once the error has been reported.
        this.service.handler.removeCallbacksAndMessages(null);
    }
}
