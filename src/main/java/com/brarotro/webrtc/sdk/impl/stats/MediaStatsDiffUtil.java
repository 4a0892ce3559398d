/*
 * diff builds a fresh ExtractedStats whose call totals and per-entry local and remote stats are
 * the current report less the previous one, with entries matched by map key. Per-entry differences
 * use reflection: the current object's class is instantiated through a constructor that takes the
 * id, every non-static, non-final field up the class chain is copied, and fields named in COUNTERS
 * are subtracted when both objects share a class. Neither input is modified.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns two cumulative stats reports into the stats of the interval between them: the byte and
 * packet counters become differences, everything else (codec, sizes, jitter …) is the current
 * value. Entries new since the previous report, and a first report, are taken as they are.
 */
public final class MediaStatsDiffUtil {
    /**
     * Names are matched exactly, so a counter field with any other name is copied rather than
     * subtracted; only long and int fields are subtracted.
     */
    private static final List<String> COUNTERS = Arrays.asList(
            "bytesSent", "packetsSent", "retransmittedPacketsSent", "retransmittedBytesSent",
            "bytesReceived", "packetsReceived", "packetsLost");

    private MediaStatsDiffUtil() {
        throw new IllegalStateException("Cannot instantiate MediaStatsDiffUtil class");
    }

    public static ExtractedStats diff(ExtractedStats previous, ExtractedStats current, boolean isVideo) {
        // For a first report the current object itself is returned, not a copy.
        if (previous == null) {
            return current;
        }
        // Only the six call-level values set below are carried over; every other CallStats field
        // keeps its default.
        CallStats callStats = new CallStats(isVideo);
        CallStats now = current.getCallStats();
        CallStats before = previous.getCallStats();
        callStats.setTimestamp(now.getTimestamp());
        callStats.setCurrentRoundTripTime(now.getCurrentRoundTripTime());
        callStats.setAvailableOutgoingBitrate(now.getAvailableOutgoingBitrate());
        callStats.setMos(now.getMos());
        // Example: bytesSent of 15000 now and 10000 before gives 5000 for the interval. If the
        // current value is lower, the result is negative; nothing clamps it.
        callStats.setBytesSent(now.getBytesSent() - before.getBytesSent());
        callStats.setBytesReceived(now.getBytesReceived() - before.getBytesReceived());

        Map<String, LocalMediaStats> local = new HashMap<>();
        // Entries missing from the current report are dropped, and entries with new keys are kept
        // whole.
        for (Map.Entry<String, LocalMediaStats> entry : current.getExtractedLocalStats().entrySet()) {
            LocalMediaStats old = previous.getExtractedLocalStats().get(entry.getKey());
            // The id for the new object comes from the current entry.
            local.put(entry.getKey(), old == null ? entry.getValue() : difference(old, entry.getValue(), entry.getValue().getId()));
        }
        Map<String, RemoteMediaStats> remote = new HashMap<>();
        for (Map.Entry<String, RemoteMediaStats> entry : current.getExtractedRemoteStats().entrySet()) {
            RemoteMediaStats old = previous.getExtractedRemoteStats().get(entry.getKey());
            remote.put(entry.getKey(), old == null ? entry.getValue() : difference(old, entry.getValue(), entry.getValue().getId()));
        }
        ExtractedStats result = new ExtractedStats(callStats, remote, local);
        // The track id follows the current report.
        result.setTrackId(current.getTrackId());
        return result;
    }

    /**
     * A new stats object of the current one's class: its fields copied, the counters less the
     * previous ones.
     */
    @SuppressWarnings("unchecked")
    private static <T> T difference(T previous, T current, String id) {
        try {
            // Requires a public constructor that takes one String; without it the reflective call
            // throws, and the current object is returned without differencing.
            Constructor<?> constructor = current.getClass().getConstructor(String.class);
            T result = (T) constructor.newInstance(id);
            for (Class<?> type = current.getClass(); type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    // Final fields keep whatever the id constructor gave them; they are neither
                    // copied nor subtracted.
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    // Opens private fields for reading and writing.
                    field.setAccessible(true);
                    Object value = field.get(current);
                    // The class check keeps getLong and getInt from being called on a previous
                    // object of another class, where the field would not exist.
                    if (COUNTERS.contains(field.getName()) && previous.getClass() == current.getClass()) {
                        if (field.getType() == long.class) {
                            // Example: packetsLost of 12 now and 7 before gives 5 for an int
                            // field; the value is boxed and unboxed again by set.
                            value = field.getLong(current) - field.getLong(previous);
                        } else if (field.getType() == int.class) {
                            value = field.getInt(current) - field.getInt(previous);
                        }
                    }
                    field.set(result, value);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            // On any reflective failure the cumulative current values are used, so that entry is
            // not an interval figure.
            return current;
        }
    }
}
