/*
 * Builds a WebRTC peer connection from the gateway's ICE servers and binds it to a
 * PeerConnectionMediaMonitor that watches that same connection, so the two share one lifetime.
 * create is the only way to obtain one. getPeerConnection serves signalling and getMonitor serves
 * live stats. close must come last: it stops the monitor first, then closes the connection, and
 * hands back whatever totals the monitor's stop returned.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import com.brarotro.webrtc.sdk.api.model.stats.TotalMediaStats;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.stats.monitor.PeerConnectionMediaMonitor;

import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

/**
 * A peer connection of an application call together with the monitor that polls its media stats.
 */
public class MonitoredPeerConnection {
    private final PeerConnection peerConnection;
    private final PeerConnectionMediaMonitor monitor;

    private MonitoredPeerConnection(PeerConnection peerConnection, PeerConnectionMediaMonitor monitor) {
        this.peerConnection = peerConnection;
        this.monitor = monitor;
    }

    /**
     * Creates the connection with the gateway's ICE servers (unified plan, gathering once) and a
     * monitor named after its tag.
     */
    public static MonitoredPeerConnection create(PeerConnectionFactory peerConnectionFactory, Gateway gateway,
                                                 PeerConnection.Observer observer, String callId,
                                                 PeerConnectionTag tag, String conferenceId, MediaType mediaType) {
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(gateway.getConfig().getIceServers());
        // Candidates are gathered in one round only; no new ones are gathered later when the
        // network changes.
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        PeerConnection peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, observer);
        // Only MediaType.VIDEO makes the monitor treat the connection as video, and the tag's
        // constant name, such as VIDEO_PUBLISHER, becomes the monitor's name.
        PeerConnectionMediaMonitor monitor = new PeerConnectionMediaMonitor(callId, tag.name(), conferenceId,
                peerConnection, mediaType == MediaType.VIDEO);
        return new MonitoredPeerConnection(peerConnection, monitor);
    }

    public PeerConnection getPeerConnection() {
        return peerConnection;
    }

    public PeerConnectionMediaMonitor getMonitor() {
        return monitor;
    }

    /**
     * Stops the monitor (which gives the call's totals) and then closes the connection.
     */
    public TotalMediaStats close() {
        TotalMediaStats totalMediaStats = monitor.stop();
        peerConnection.close();
        return totalMediaStats;
    }
}
