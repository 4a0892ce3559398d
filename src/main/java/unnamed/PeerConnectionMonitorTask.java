/*
 * A Runnable that runs one of two PeerConnectionMediaMonitor passes on the given monitor. Kind 0
 * calls runSummaryStats and any other kind calls runTrackStats.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.stats.monitor.PeerConnectionMediaMonitor;

public final class PeerConnectionMonitorTask implements Runnable {
    public final int kind;
    public final PeerConnectionMediaMonitor monitor;

    /**
     * The int fixes which pass run() performs each time it is invoked.
     */
    public PeerConnectionMonitorTask(PeerConnectionMediaMonitor peerConnectionMediaMonitor, int i) {
        this.kind = i;
        this.monitor = peerConnectionMediaMonitor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PeerConnectionMediaMonitor.runSummaryStats(this.monitor);
                return;
            default:
                PeerConnectionMediaMonitor.runTrackStats(this.monitor);
                return;
        }
    }
}
