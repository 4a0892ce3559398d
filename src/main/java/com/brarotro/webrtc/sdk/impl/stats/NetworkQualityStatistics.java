/*
 * Turns call media counters into a MOS and then into a NetworkQuality level. forRTCStats starts
 * from a rating r of 93.2, lowers it for latency and for weighted loss, and has mosOf map r onto a
 * MOS between 1.0 and 4.5. forMos takes a MOS that is already known and skips the arithmetic.
 * Instances are immutable.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality;

import java.util.Locale;

/**
 * A MOS estimate of a call's audio and the network quality level it maps to. forRTCStats works the
 * MOS out with the E-model (ITU-T G.107) from round-trip time, jitter and packet loss, the loss
 * weighted by the codec's {@link CodecWeight}.
 */
public class NetworkQualityStatistics {
    private final double mos;

    private NetworkQualityStatistics(double mos) {
        this.mos = mos;
    }

    public static NetworkQualityStatistics forMos(double mos) {
        return new NetworkQualityStatistics(mos);
    }

    /**
     * @param roundTripTime round-trip time in ms (null counts as 0)
     * @param jitter        jitter in ms
     * @param codec         the codec's mime type, e.g. "audio/opus"
     */
    public static NetworkQualityStatistics forRTCStats(Long roundTripTime, int jitter, long packetsReceived,
                                                       int packetsLost, String codec) {
        double rtt = roundTripTime != null ? roundTripTime : 0;
        // Example: rtt 100 and jitter 5 give 50 + 10 + 10 = 70, which is below 160, so r drops by
        // 1.75 to 91.45; with no loss, mosOf gives about 4.37, which is EXCELLENT.
        double effectiveLatency = rtt / 2 + jitter * 2 + 10;
        double r = 93.2;
        if (effectiveLatency < 160) {
            r -= effectiveLatency / 40;
        } else {
            // Past 160 the penalty grows four times faster per ms, and the two branches meet at 4
            // when the latency is exactly 160; a latency of 200 costs (200 − 120) / 10 = 8.
            r -= (effectiveLatency - 120) / 10;
        }
        long expected = packetsReceived + Math.max(packetsLost, 0);
        // A negative lost count is treated as no loss; 990 received and 10 lost give 1000 expected
        // and a loss of 1 percent.
        double lossPercent = expected > 0 ? 100.0 * Math.max(packetsLost, 0) / expected : 0;
        r -= lossPercent * 2.5 * codecWeight(codec).getValue();
        return new NetworkQualityStatistics(mosOf(r));
    }

    private static double mosOf(double r) {
        // An r outside 0 to 100 is clamped to the ends of the curve.
        if (r <= 0) {
            return 1.0;
        }
        if (r >= 100) {
            return 4.5;
        }
        return 1 + 0.035 * r + 0.000007 * r * (r - 60) * (100 - r);
    }

    private static CodecWeight codecWeight(String codec) {
        // Matching ignores case and looks for a substring, so both "audio/opus" and "OPUS" pick
        // OPUS; any other codec gets UNKNOWN.
        String name = codec.toLowerCase(Locale.US);
        if (name.contains("opus")) {
            return CodecWeight.OPUS;
        }
        if (name.contains("pcmu")) {
            return CodecWeight.PCMU;
        }
        if (name.contains("pcma")) {
            return CodecWeight.PCMA;
        }
        return CodecWeight.UNKNOWN;
    }

    public double mos() {
        return mos;
    }

    /**
     * The level of the MOS: 4.2 and up is EXCELLENT, 4.0 GOOD, 3.6 FAIR, 3.1 POOR, below that BAD.
     */
    public NetworkQuality networkQuality() {
        if (mos >= 4.2) {
            return NetworkQuality.EXCELLENT;
        }
        if (mos >= 4.0) {
            return NetworkQuality.GOOD;
        }
        if (mos >= 3.6) {
            return NetworkQuality.FAIR;
        }
        if (mos >= 3.1) {
            return NetworkQuality.POOR;
        }
        return NetworkQuality.BAD;
    }

    @Override
    public String toString() {
        return "NetworkQualityStatistics{mos=" + mos + ", networkQuality=" + networkQuality() + '}';
    }
}
