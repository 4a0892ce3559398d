/*
 * Converts between quality levels and their integer scores in both directions.
 */
package com.brarotro.webrtc.sdk.api.model.network;

/**
 * Network quality levels of a call, each with the score (1 worst, 5 best) exchanged with the
 * gateway.
 */
public enum NetworkQuality {
    EXCELLENT(5),
    GOOD(4),
    FAIR(3),
    POOR(2),
    BAD(1);

    private final int score;

    NetworkQuality(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    /**
     * The level of a score; scores above 5 count as EXCELLENT and below 1 as BAD.
     */
    public static NetworkQuality fromScore(int score) {
        // Relies on the constants being declared from the highest score down, returning the first
        // whose score the input reaches: 3 skips 5 and 4 and matches FAIR; 0 matches none and
        // falls to BAD.
        for (NetworkQuality quality : values()) {
            if (score >= quality.score) {
                return quality;
            }
        }
        return BAD;
    }
}
