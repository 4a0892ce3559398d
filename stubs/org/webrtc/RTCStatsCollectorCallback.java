// Stand-in for org.webrtc.RTCStatsCollectorCallback (WebRTC's native engine is not available on a
// JVM): receives the report of PeerConnection.getStats.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
