/*
 * Log entry of type selected_ice_candidate_pair. Its timestamp is the wall clock at construction,
 * so it records when the entry was made, not when the pair was chosen.
 */
package com.brarotro.webrtc.sdk.impl.log;

import com.brarotro.webrtc.sdk.impl.stats.SelectedCandidatePair;

/**
 * A log entry with the ICE candidate pair a call's connection selected.
 */
public class SelectedIceCandidatePairLogEvent extends LogEvent {
    private final SelectedCandidatePair pair;

    public SelectedIceCandidatePairLogEvent(String callId, SelectedCandidatePair pair) {
        super("selected_ice_candidate_pair", callId, System.currentTimeMillis());
        this.pair = pair;
    }

    public SelectedCandidatePair getPair() {
        return pair;
    }
}
