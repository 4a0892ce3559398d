/*
 * Gives each audio codec a fixed numeric weight: 1.0 for OPUS and 2.0 for PCMU, PCMA and UNKNOWN.
 */
package com.brarotro.webrtc.sdk.impl.stats;

public enum CodecWeight {
    OPUS(1.0), PCMU(2.0), PCMA(2.0), UNKNOWN(2.0);

    private final double value;

    CodecWeight(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
