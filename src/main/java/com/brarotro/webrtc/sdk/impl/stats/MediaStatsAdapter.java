/*
 * Turns one WebRTC RTCStatsReport into SDK stats objects. extract walks every report entry once
 * and dispatches on its type to builders that read named members, using 0 for most absent numbers.
 * It then copies inbound-rtp figures onto the matching remote track stats by track id, and takes
 * byte, bitrate and round-trip figures from the transport's selected candidate pair. Codec names
 * are resolved through the codec entry that an RTP entry's codecId points to.
 * extractSelectedCandidatePair finds the same selected pair on its own and wraps its local and
 * remote candidate entries; the class holds no state.
 */
package com.brarotro.webrtc.sdk.impl.stats;

import android.annotation.TargetApi;

import com.brarotro.webrtc.sdk.impl.stats.audio.AudioLocalMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.audio.AudioRemoteMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.video.VideoLocalMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.video.VideoRemoteMediaStats;

import java.util.Objects;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

public class MediaStatsAdapter {

    @TargetApi(21)
    public static ExtractedStats extract(RTCStatsReport statsReport, boolean videoStats) {
        // The call-level object receives only the transport metrics below; per-stream figures go
        // into the two maps handed to ExtractedStats.
        CallStats callStats = new CallStats(videoStats);

        // inboundStats is keyed by each inbound-rtp entry's trackId member, while mappedInbound is
        // keyed by the track entry's own id, so the merge after the loop can join them; localStats
        // mixes track and outbound-rtp entries, each under its own entry id.
        Map<String, RemoteMediaStats> inboundStats = new HashMap<>();
        Map<String, LocalMediaStats> localStats = new HashMap<>();
        Map<String, RemoteMediaStats> mappedInbound = new HashMap<>();
        RTCStats transport = null;
        for (Map.Entry<String, RTCStats> entry : statsReport.getStatsMap().entrySet()) {
            RTCStats rtcStats = entry.getValue();
            RemoteMediaStats remoteStats;
            LocalMediaStats outStats;
            switch (rtcStats.getType()) {
                // A track entry yields remote stats only when remoteSource is true, and local
                // stats only for video with remoteSource false or absent, so one entry never lands
                // in both maps.
                case "track":
                    remoteStats = extractRemoteTrackRTPStats(rtcStats);
                    if (remoteStats != null) {
                        mappedInbound.put(remoteStats.getId(), remoteStats);
                    }
                    outStats = extractLocalTrackRTPStats(rtcStats);
                    if (outStats != null) {
                        localStats.put(outStats.getId(), outStats);
                    }
                    break;
                case "inbound-rtp":
                    remoteStats = extractInboundRTPStats(rtcStats);
                    // The codec is looked up before storing, so the stored object already carries
                    // its codec name when the merge copies strings across.
                    populateCodec(rtcStats, statsReport, remoteStats);
                    // A later inbound-rtp entry with the same trackId replaces an earlier one, and
                    // an entry without trackId is stored under a null key, which no track id
                    // matches.
                    inboundStats.put((String) rtcStats.getMembers().get("trackId"), remoteStats);
                    break;
                case "outbound-rtp":
                    outStats = extractOutboundRTPStats(rtcStats);
                    populateCodec(rtcStats, statsReport, outStats);
                    localStats.put(outStats.getId(), outStats);
                    break;
                case "transport":
                    // Every transport entry reassigns transport, so with several transport entries
                    // the one iterated last decides, even if its pair id finds nothing.
                    String candidatePairId = (String) rtcStats.getMembers().get("selectedCandidatePairId");
                    transport = statsReport.getStatsMap().get(candidatePairId);
                    break;
            }
        }

        // Merging waits until the whole report is read, because track and inbound-rtp entries can
        // come in any map order.
        mergeInboundTrackData(inboundStats, mappedInbound);

        if (transport != null) {
            extractTransportMetrics(callStats, transport);
        }
        // Only mappedInbound is returned, so inbound-rtp data whose trackId matches no remote
        // track entry is dropped.
        return new ExtractedStats(callStats, mappedInbound, localStats);
    }

    @TargetApi(21)
    private static String extractAudioCodec(RTCStats rtcStats) {
        String mimeType = (String) rtcStats.getMembers().get("mimeType");
        if (mimeType != null) {
            // Lowercasing happens before the prefix is removed, so "Audio/OPUS" and "audio/opus"
            // both give "opus".
            return mimeType.toLowerCase(Locale.getDefault()).replace("audio/", "");
        }
        return null;
    }

    @TargetApi(21)
    private static AudioRemoteMediaStats extractAudioRemoteMediaStats(RTCStats rtcStats) {
        AudioRemoteMediaStats stats = new AudioRemoteMediaStats(rtcStats.getId());

        Double jitter = (Double) rtcStats.getMembers().get("jitter");
        if (jitter != null) {
            // Jitter in seconds becomes whole milliseconds, truncated: 0.0125 gives 12.
            stats.setJitter((int) (jitter * 1000));
        }

        Number concealedSamples = (Number) rtcStats.getMembers().get("concealedSamples");
        stats.setConcealedSamples(concealedSamples != null ? concealedSamples.longValue() : 0);

        Number concealmentEvents = (Number) rtcStats.getMembers().get("concealmentEvents");
        stats.setConcealmentEvents(concealmentEvents != null ? concealmentEvents.longValue() : 0);

        return stats;
    }

    @TargetApi(21)
    private static void extractAverageJitterBufferDelay(RemoteMediaStats baseStats, RTCStats rtcStats) {
        Double jitterBufferDelay = (Double) rtcStats.getMembers().get("jitterBufferDelay");
        // A missing delay sum becomes 0, which keeps the average computed below at 0.
        baseStats.setJitterBufferDelay(jitterBufferDelay != null ? jitterBufferDelay : 0);

        Number jitterBufferEmittedCount = (Number) rtcStats.getMembers().get("jitterBufferEmittedCount");
        baseStats.setJitterBufferEmittedCount(jitterBufferEmittedCount != null ? jitterBufferEmittedCount.longValue() : 0);

        // Without emitted frames the average is left unset, which avoids dividing by zero.
        if (baseStats.getJitterBufferEmittedCount() > 0) {
            // The average in seconds becomes whole milliseconds before the long cast; for example, a
            // delay sum of 2.5 over 1000 emitted frames gives 2.
            baseStats.setAverageJitterBufferDelay((long) (baseStats.getJitterBufferDelay() * 1000 / baseStats.getJitterBufferEmittedCount()));
        }
    }

    @TargetApi(21)
    private static void extractCommonLocalMediaStats(LocalMediaStats base, RTCStats rtcStats) {
        Number packetsSent = (Number) rtcStats.getMembers().get("packetsSent");
        base.setPacketsSent(packetsSent != null ? packetsSent.longValue() : 0);

        Number bytesSent = (Number) rtcStats.getMembers().get("bytesSent");
        base.setBytesSent(bytesSent != null ? bytesSent.longValue() : 0);

        Number retransmittedPacketsSent = (Number) rtcStats.getMembers().get("retransmittedPacketsSent");
        base.setRetransmittedPacketsSent(retransmittedPacketsSent != null ? retransmittedPacketsSent.longValue() : 0);

        Number retransmittedBytesSent = (Number) rtcStats.getMembers().get("retransmittedBytesSent");
        base.setRetransmittedBytesSent(retransmittedBytesSent != null ? retransmittedBytesSent.longValue() : 0);
    }

    @TargetApi(21)
    private static void extractCommonRemoteMediaStats(RemoteMediaStats base, RTCStats rtcStats) {
        Number packetsReceived = (Number) rtcStats.getMembers().get("packetsReceived");
        base.setPacketsReceived(packetsReceived != null ? packetsReceived.longValue() : 0);

        Integer packetsLost = (Integer) rtcStats.getMembers().get("packetsLost");
        base.setPacketsLost(packetsLost != null ? packetsLost : 0);

        Number bytesReceived = (Number) rtcStats.getMembers().get("bytesReceived");
        base.setBytesReceived(bytesReceived != null ? bytesReceived.longValue() : 0);
    }

    @TargetApi(21)
    private static RemoteMediaStats extractInboundRTPStats(RTCStats rtcStats) {
        RemoteMediaStats stats;
        // Any kind other than "audio", including the "unknown" that getKind returns for a missing
        // kind, is read as video.
        if ("audio".equals(getKind(rtcStats))) {
            stats = extractAudioRemoteMediaStats(rtcStats);
            // Both branches add packets and bytes after the kind-specific fields, on the same
            // object.
            extractCommonRemoteMediaStats(stats, rtcStats);
        } else {
            stats = extractVideoRemoteMediaStats(rtcStats);
            extractCommonRemoteMediaStats(stats, rtcStats);
        }
        return stats;
    }

    @TargetApi(21)
    private static LocalMediaStats extractLocalTrackRTPStats(RTCStats rtcStats) {
        // Audio track entries never produce local stats, and neither does a missing or
        // unrecognised kind.
        if ("audio".equals(getKind(rtcStats))) {
            return null;
        } else if ("video".equals(getKind(rtcStats))) {
            return extractLocalVideoTrackRTPStats(rtcStats);
        } else {
            return null;
        }
    }

    @TargetApi(21)
    private static VideoLocalMediaStats extractLocalVideoTrackRTPStats(RTCStats rtcStats) {
        Boolean remoteSource = (Boolean) rtcStats.getMembers().get("remoteSource");
        // A missing remoteSource counts as a local source, unlike the remote builders, which treat
        // it as not remote.
        boolean isLocalSource = remoteSource != null ? !remoteSource : true;
        if (isLocalSource) {
            return extractTrackVideoLocalStats(rtcStats);
        }

        return null;
    }

    @TargetApi(21)
    private static LocalMediaStats extractOutboundRTPStats(RTCStats rtcStats) {
        LocalMediaStats stats;
        if ("audio".equals(getKind(rtcStats))) {
            stats = new AudioLocalMediaStats(rtcStats.getId());
            extractCommonLocalMediaStats(stats, rtcStats);
        } else {
            stats = extractVideoLocalMediaStats(rtcStats);
            extractCommonLocalMediaStats(stats, rtcStats);
        }
        return stats;
    }

    @TargetApi(21)
    private static AudioRemoteMediaStats extractRemoteAudioTrackRTPStats(RTCStats rtcStats) {
        Boolean remoteSource = (Boolean) rtcStats.getMembers().get("remoteSource");
        // A missing remoteSource counts as not remote, so the entry gives null and is skipped by
        // extract.
        boolean isRemoteSource = remoteSource != null ? remoteSource : false;
        AudioRemoteMediaStats stats;
        if (isRemoteSource) {
            stats = new AudioRemoteMediaStats(rtcStats.getId());
            // Only jitter buffer figures come from the track entry; packets, bytes, jitter and
            // codec arrive later through mergeInboundTrackData.
            extractAverageJitterBufferDelay(stats, rtcStats);
        } else {
            stats = null;
        }
        return stats;
    }

    @TargetApi(21)
    private static RemoteMediaStats extractRemoteTrackRTPStats(RTCStats rtcStats) {
        if ("audio".equals(getKind(rtcStats))) {
            return extractRemoteAudioTrackRTPStats(rtcStats);
        } else if ("video".equals(getKind(rtcStats))) {
            return extractRemoteVideoTrackRTPStats(rtcStats);
        } else {
            return null;
        }
    }

    @TargetApi(21)
    private static VideoRemoteMediaStats extractRemoteVideoTrackRTPStats(RTCStats rtcStats) {
        Boolean remoteSource = (Boolean) rtcStats.getMembers().get("remoteSource");
        boolean isRemoteSource = remoteSource != null ? remoteSource : false;
        VideoRemoteMediaStats stats;
        if (isRemoteSource) {
            stats = extractTrackVideoRemoteStats(rtcStats);
            extractAverageJitterBufferDelay(stats, rtcStats);
        } else {
            stats = null;
        }
        return stats;
    }

    @TargetApi(24)
    public static SelectedCandidatePair extractSelectedCandidatePair(RTCStatsReport statsReport) {
        RTCStats transport = null;
        for (Map.Entry<String, RTCStats> entry : statsReport.getStatsMap().entrySet()) {
            RTCStats rtcStats = entry.getValue();
            if (rtcStats.getType().equals("transport")) {
                String candidatePairId = (String) rtcStats.getMembers().get("selectedCandidatePairId");
                if (candidatePairId != null) {
                    transport = statsReport.getStatsMap().get(candidatePairId);
                }
            }
        }
        if (transport != null) {
            String localId = (String) transport.getMembers().get("localCandidateId");
            String remoteId = (String) transport.getMembers().get("remoteCandidateId");
            if (localId != null && remoteId != null) {
                RTCStats localStats = statsReport.getStatsMap().get(localId);
                RTCStats remoteStats = statsReport.getStatsMap().get(remoteId);

                // Each candidate entry is wrapped whole; reading its members is left to
                // RtcIceCandidate.
                return new SelectedCandidatePair(new RtcIceCandidate(Objects.requireNonNull(localStats)), new RtcIceCandidate(Objects.requireNonNull(remoteStats)));
            }
        }
        return null;
    }

    @TargetApi(21)
    private static VideoLocalMediaStats extractTrackVideoLocalStats(RTCStats rtcStats) {
        VideoLocalMediaStats stats = new VideoLocalMediaStats(rtcStats.getId());

        Number frameWidth = (Number) rtcStats.getMembers().get("frameWidth");
        // Dimensions and frame counts default to 0 when the track entry lacks them.
        stats.setFrameWidth(frameWidth != null ? frameWidth.longValue() : 0);

        Number frameHeight = (Number) rtcStats.getMembers().get("frameHeight");
        stats.setFrameHeight(frameHeight != null ? frameHeight.longValue() : 0);

        Number framesSent = (Number) rtcStats.getMembers().get("framesSent");
        stats.setFramesSent(framesSent != null ? framesSent.longValue() : 0);

        return stats;
    }

    @TargetApi(21)
    private static VideoRemoteMediaStats extractTrackVideoRemoteStats(RTCStats rtcStats) {
        VideoRemoteMediaStats stats = new VideoRemoteMediaStats(rtcStats.getId());

        Number frameWidth = (Number) rtcStats.getMembers().get("frameWidth");
        stats.setFrameWidth(frameWidth != null ? frameWidth.longValue() : 0);

        Number frameHeight = (Number) rtcStats.getMembers().get("frameHeight");
        stats.setFrameHeight(frameHeight != null ? frameHeight.longValue() : 0);

        Number framesReceived = (Number) rtcStats.getMembers().get("framesReceived");
        stats.setFramesReceived(framesReceived != null ? framesReceived.longValue() : 0);

        Number framesDropped = (Number) rtcStats.getMembers().get("framesDropped");
        stats.setFramesDropped(framesDropped != null ? framesDropped.longValue() : 0);

        return stats;
    }

    @TargetApi(21)
    private static void extractTransportMetrics(CallStats callStats, RTCStats transport) {
        Number bytesReceived = (Number) transport.getMembers().get("bytesReceived");
        callStats.setBytesReceived(bytesReceived != null ? bytesReceived.longValue() : 0);

        Number bytesSent = (Number) transport.getMembers().get("bytesSent");
        callStats.setBytesSent(bytesSent != null ? bytesSent.longValue() : 0);

        Double availableOutgoingBitrate = (Double) transport.getMembers().get("availableOutgoingBitrate");
        // The bitrate is truncated to whole units by longValue, so 1500000.9 gives 1500000.
        callStats.setAvailableOutgoingBitrate(availableOutgoingBitrate != null ? availableOutgoingBitrate.longValue() : 0);

        Double roundTripTime = (Double) transport.getMembers().get("currentRoundTripTime");
        if (roundTripTime != null) {
            // Round-trip time in seconds becomes whole milliseconds: 0.0456 gives 45. When absent,
            // the value is left as CallStats holds it.
            callStats.setCurrentRoundTripTime((long) (roundTripTime * 1000));
        }
    }

    @TargetApi(21)
    private static String extractVideoCodec(RTCStats rtcStats) {
        String mimeType = (String) rtcStats.getMembers().get("mimeType");
        if (mimeType != null) {
            return mimeType.toLowerCase(Locale.getDefault()).replace("video/", "");
        }
        return null;
    }

    @TargetApi(21)
    private static VideoLocalMediaStats extractVideoLocalMediaStats(RTCStats rtcStats) {
        VideoLocalMediaStats stats = new VideoLocalMediaStats(rtcStats.getId());

        Number framesEncoded = (Number) rtcStats.getMembers().get("framesEncoded");
        stats.setFramesEncoded(framesEncoded != null ? framesEncoded.longValue() : 0);

        Number keyFramesEncoded = (Number) rtcStats.getMembers().get("keyFramesEncoded");
        stats.setKeyFramesEncoded(keyFramesEncoded != null ? keyFramesEncoded.longValue() : 0);

        Number nackCount = (Number) rtcStats.getMembers().get("nackCount");
        stats.setNackCount(nackCount != null ? nackCount.longValue() : 0);

        Number firCount = (Number) rtcStats.getMembers().get("firCount");
        stats.setFirCount(firCount != null ? firCount.longValue() : 0);

        Number pliCount = (Number) rtcStats.getMembers().get("pliCount");
        stats.setPliCount(pliCount != null ? pliCount.longValue() : 0);

        Number qpSum = (Number) rtcStats.getMembers().get("qpSum");
        stats.setQpSum(qpSum != null ? qpSum.longValue() : 0);

        // Averaging only runs when frames were encoded, so the divisor is never 0.
        if (stats.getFramesEncoded() > 0) {
            // Integer division truncates: a qpSum of 1000 over 30 frames gives 33.
            stats.setAverageQP(stats.getQpSum() / stats.getFramesEncoded());
        }

        // The reason is stored as given, so it stays null when the entry lacks it.
        stats.setQualityLimitationReason((String) rtcStats.getMembers().get("qualityLimitationReason"));

        return stats;
    }

    @TargetApi(21)
    private static VideoRemoteMediaStats extractVideoRemoteMediaStats(RTCStats rtcStats) {
        VideoRemoteMediaStats stats = new VideoRemoteMediaStats(rtcStats.getId());

        Number framesDecoded = (Number) rtcStats.getMembers().get("framesDecoded");
        stats.setFramesDecoded(framesDecoded != null ? framesDecoded.longValue() : 0);

        Number keyFramesDecoded = (Number) rtcStats.getMembers().get("keyFramesDecoded");
        stats.setKeyFramesDecoded(keyFramesDecoded != null ? keyFramesDecoded.longValue() : 0);

        Number nackCount = (Number) rtcStats.getMembers().get("nackCount");
        stats.setNackCount(nackCount != null ? nackCount.longValue() : 0);

        Number firCount = (Number) rtcStats.getMembers().get("firCount");
        stats.setFirCount(firCount != null ? firCount.longValue() : 0);

        Number pliCount = (Number) rtcStats.getMembers().get("pliCount");
        stats.setPliCount(pliCount != null ? pliCount.longValue() : 0);

        Number qpSum = (Number) rtcStats.getMembers().get("qpSum");
        stats.setQpSum(qpSum != null ? qpSum.longValue() : 0);

        // Averaging only runs when frames were decoded, so the divisor is never 0.
        if (stats.getFramesDecoded() > 0) {
            // Integer division truncates, just as in the local video builder.
            stats.setAverageQP(stats.getQpSum() / stats.getFramesDecoded());
        }

        return stats;
    }

    @TargetApi(21)
    private static String getKind(RTCStats rtcStats) {
        String kind = (String) rtcStats.getMembers().get("kind");
        // Replacing null with "unknown" lets callers compare the kind with equals without a null
        // check.
        return kind == null ? "unknown" : kind;
    }

    @TargetApi(21)
    private static void mergeInboundTrackData(Map<String, RemoteMediaStats> inboundStats, Map<String, RemoteMediaStats> mappedInbound) {
        for (Map.Entry<String, RemoteMediaStats> entry : inboundStats.entrySet()) {
            String trackId = entry.getKey();
            RemoteMediaStats stats = entry.getValue();
            RemoteMediaStats trackStats = mappedInbound.get(trackId);
            // Inbound entries without a matching remote track entry are skipped; their data does
            // not reach the returned map.
            if (trackStats == null) {
                continue;
            }
            // Copy non-zero numbers and strings from the inbound-rtp stats onto the matching track stats
            try {
                // getDeclaredFields covers only fields declared in RemoteMediaStats itself, so
                // audio- or video-specific fields of the inbound object are not copied.
                for (Field field : RemoteMediaStats.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object value = field.get(stats);
                    // Zero numbers are skipped so the builders' 0 defaults never overwrite track
                    // values: an inbound packetsReceived of 500 replaces the track's 0, but an
                    // inbound 0 keeps the track's value. Non-null strings such as the codec always
                    // overwrite, and other types are ignored.
                    if (value instanceof Number) {
                        if (((Number) value).doubleValue() != 0) {
                            field.set(trackStats, value);
                        }
                    } else if (value instanceof String) {
                        field.set(trackStats, value);
                    }
                }
            } catch (IllegalAccessException e) {
                // An access failure is only printed; fields copied before it stay set and the loop
                // goes on with the next inbound entry.
                e.printStackTrace();
            }
        }
    }

    @TargetApi(21)
    private static void populateCodec(RTCStats rtcStats, RTCStatsReport statsReport, LocalMediaStats outStats) {
        // Without a codecId the codec is left unchanged. An id that names no report entry makes
        // requireNonNull throw NullPointerException.
        String codecId = ((String) rtcStats.getMembers().get("codecId"));
        if (codecId == null) {
            return;
        }
        RTCStats codec = statsReport.getStatsMap().get(codecId);
        // The stats object's own video() flag picks the MIME prefix to strip, not the entry's kind
        // member.
        if (outStats.video()) {
            outStats.setCodec(extractVideoCodec(Objects.requireNonNull(codec)));
        } else {
            outStats.setCodec(extractAudioCodec(Objects.requireNonNull(codec)));
        }
    }

    @TargetApi(21)
    private static void populateCodec(RTCStats rtcStats, RTCStatsReport statsReport, RemoteMediaStats inStats) {
        String codecId = ((String) rtcStats.getMembers().get("codecId"));
        if (codecId == null) {
            return;
        }
        RTCStats codec = statsReport.getStatsMap().get(codecId);
        if (inStats.video()) {
            inStats.setCodec(extractVideoCodec(Objects.requireNonNull(codec)));
        } else {
            inStats.setCodec(extractAudioCodec(Objects.requireNonNull(codec)));
        }
    }

    private MediaStatsAdapter() {
        // Throwing here also blocks creating an instance through reflection, which the private
        // constructor alone does not prevent.
        throw new IllegalStateException("Cannot instantiate MediaStatsAdapter class");
    }
}
