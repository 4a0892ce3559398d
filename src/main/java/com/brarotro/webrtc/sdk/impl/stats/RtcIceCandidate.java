/*
 * Copies the address, port, protocol and candidate type out of a WebRTC stats entry's member map
 * at construction; the values do not change afterwards.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import org.webrtc.RTCStats;

/**
 * One side of a selected ICE candidate pair, read from its local-candidate or remote-candidate
 * stats entry.
 */
public class RtcIceCandidate {
    private final String id;
    private final String address;
    private final Integer port;
    private final String protocol;
    private final String candidateType;

    public RtcIceCandidate(RTCStats stats) {
        this.id = stats.getId();
        // A missing member gives null, and the String casts assume that a member, when present, is
        // a string.
        this.address = (String) stats.getMembers().get("address");
        Object port = stats.getMembers().get("port");
        // The port may arrive as any Number and is narrowed to int; a missing or non-numeric value
        // leaves the port null.
        this.port = port instanceof Number ? ((Number) port).intValue() : null;
        this.protocol = (String) stats.getMembers().get("protocol");
        this.candidateType = (String) stats.getMembers().get("candidateType");
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public Integer getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getCandidateType() {
        return candidateType;
    }

    @Override
    public String toString() {
        return candidateType + " " + protocol + " " + address + ":" + port;
    }
}
