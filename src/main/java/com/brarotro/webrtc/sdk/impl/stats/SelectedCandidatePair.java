/*
 * Pairs the local and remote RtcIceCandidate of a selected ICE pair; both are fixed at
 * construction, and neither is checked for null.
 */
package com.brarotro.webrtc.sdk.impl.stats;

/**
 * The local and remote ICE candidates of the pair a connection selected.
 */
public class SelectedCandidatePair {
    private final RtcIceCandidate local;
    private final RtcIceCandidate remote;

    public SelectedCandidatePair(RtcIceCandidate local, RtcIceCandidate remote) {
        this.local = local;
        this.remote = remote;
    }

    public RtcIceCandidate getLocal() {
        return local;
    }

    public RtcIceCandidate getRemote() {
        return remote;
    }
}
