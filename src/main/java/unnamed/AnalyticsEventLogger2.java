/*
 * Logs a fatal-crash analytics event when run as a Callable: call builds a Bundle with fatal set
 * to 1 and the captured timestamp, sends it as event "_ae" through the k field of the given c_2,
 * and returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class AnalyticsEventLogger2 implements Callable {
    public final com.google.firebase.crashlytics.internal.common.c_2 analytics;
    public final long timestamp;

    public AnalyticsEventLogger2(com.google.firebase.crashlytics.internal.common.c_2 analytics, long timestamp) {
        this.analytics = analytics;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        Bundle bundle = new Bundle();
        bundle.putInt("fatal", 1);
        bundle.putLong("timestamp", this.timestamp);
        this.analytics.k.logEvent("_ae", bundle);
        return null;
    }
}
