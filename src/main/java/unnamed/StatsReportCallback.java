/*
 * Routes WebRTC statistics reports back into a PeerConnectionMediaMonitor, carrying the monitor
 * and two strings alongside each delivered report. The type fixed at construction decides which
 * reporting helper the report reaches.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.stats.monitor.PeerConnectionMediaMonitor;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class StatsReportCallback implements RTCStatsCollectorCallback {

    public final int type;
    public final PeerConnectionMediaMonitor monitor;
    public final String first;
    public final String second;

    public StatsReportCallback(PeerConnectionMediaMonitor monitor, String first, String second, int type) {
        this.type = type;
        this.monitor = monitor;
        this.first = first;
        this.second = second;
    }

    @Override // org.webrtc.RTCStatsCollectorCallback
    public final void onStatsDelivered(RTCStatsReport report) {
        // Only type 0 selects receiver stats. Every other value, not just 1, sends the report to
        // the sender stats helper.
        switch (this.type) {
            case 0:
                PeerConnectionMediaMonitor.reportReceiverStats$lambda$6(this.monitor, this.first, this.second, report);
                return;
            default:
                PeerConnectionMediaMonitor.reportSenderStats$lambda$5(this.monitor, this.first, this.second, report);
                return;
        }
    }
}
