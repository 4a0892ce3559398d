/*
 * Periodically pulls WebRTC statistics from one PeerConnection and turns them into log events and
 * quality callbacks. start() schedules two fixed-delay jobs on a thread shared by all instances:
 * one requests connection-wide stats and the other requests per-sender and per-receiver stats.
 * Both jobs skip a run unless a call or conference id is set and ICE is connected. Each answer is
 * diffed against the last raw snapshot stored under its track id or "total", then logged, and the
 * raw answer is stored as the next baseline; the summary path also derives MOS for the listener.
 * stop() totals the stored snapshots, cancels the jobs and queues a log flush.
 */
package com.brarotro.webrtc.sdk.impl.stats.monitor;

import com.brarotro.webrtc.sdk.api.model.stats.AudioStats;
import com.brarotro.webrtc.sdk.api.model.stats.CurrentMediaStats;
import com.brarotro.webrtc.sdk.api.model.stats.TotalMediaStats;
import com.brarotro.webrtc.sdk.impl.log.LogService;
import com.brarotro.webrtc.sdk.impl.log.MediaExtractedStatsLogEvent;
import com.brarotro.webrtc.sdk.impl.log.MediaLocalStatsLogEvent;
import com.brarotro.webrtc.sdk.impl.log.MediaRemoteStatsLogEvent;
import com.brarotro.webrtc.sdk.impl.log.SelectedIceCandidatePairLogEvent;
import com.brarotro.webrtc.sdk.impl.stats.ExtractedStats;
import com.brarotro.webrtc.sdk.impl.stats.LocalMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.MediaStatsAdapter;
import com.brarotro.webrtc.sdk.impl.stats.MediaStatsDiffUtil;
import com.brarotro.webrtc.sdk.impl.stats.NetworkQualityStatistics;
import com.brarotro.webrtc.sdk.impl.stats.RemoteMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.SelectedCandidatePair;
import com.brarotro.webrtc.sdk.impl.stats.audio.AudioLocalMediaStats;
import com.brarotro.webrtc.sdk.impl.stats.audio.AudioRemoteMediaStats;
import com.brarotro.webrtc.sdk.impl.util.BiConsumer;
import com.brarotro.webrtc.sdk.impl.util.Runner;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;

public class PeerConnectionMediaMonitor {

    private static final Logger LOGGER = Logger.getLogger(PeerConnectionMediaMonitor.class.getName());
    /**
     * Seconds between the end of one run of a job and the start of the next; the first run starts
     * at once because INITIAL_DELAY is 0.
     */
    private static final int DEFAULT_MONITOR_INTERVAL = 5;
    public static final int INITIAL_DELAY = 0;
    /**
     * Key of the connection-wide snapshot in previousConferenceStats, kept beside the per-track
     * keys and handled separately when totals are built.
     */
    private static final String TOTAL_ID = "total";

    private final String callId;
    private final String name;

    private String conferenceId;
    private final boolean isVideo;
    private ScheduledFuture<?> summaryInterval;
    private ScheduledFuture<?> trackInterval;
    private final PeerConnection peerConnection;
    private SelectedCandidatePair selectedCandidatePair;

    private BiConsumer<NetworkQualityStatistics, CurrentMediaStats> networkQualityStatisticsListener;

    /**
     * Holds the last raw, undiffed snapshot per track id plus the "total" entry. Every access
     * synchronizes on the map itself, because the stats callbacks and stop() both read and write
     * it.
     */
    private final Map<String, ExtractedStats> previousConferenceStats = new HashMap<>();
    /**
     * Raw round-trip times, one per summary report that has one; stop() averages and clears them
     * for audio monitors.
     */
    private final List<Long> roundTripTimeMeasurementBuffer = new ArrayList<>();

    /**
     * A single static thread serves every monitor instance, so the jobs of all monitors run one
     * after another and never in parallel.
     */
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, PeerConnectionMediaMonitor::createThread);

    public PeerConnectionMediaMonitor(String callId, String name, String conferenceId, PeerConnection peerConnection, boolean isVideo) {
        this.callId = callId;
        this.name = name;
        this.conferenceId = conferenceId;
        this.peerConnection = peerConnection;
        this.isVideo = isVideo;
    }

    /**
     * Returns without effect if either audio direction, the round-trip time or both codecs are
     * missing. MOS is computed even for the very first report, but it is discarded when there is
     * no earlier snapshot or when it equals exactly 1.0. In those cases nothing is written into
     * the call stats and the listener is not called.
     */
    private void emitNetworkQualityStats(ExtractedStats previousStats, ExtractedStats currentStats) {
        AudioRemoteMediaStats audioRemoteMediaStats = currentStats.remoteAudio();
        if (audioRemoteMediaStats == null) {
            return;
        }

        AudioLocalMediaStats audioLocalMediaStats = currentStats.localAudio();
        if (audioLocalMediaStats == null) {
            return;
        }

        if (currentStats.getCallStats().getCurrentRoundTripTime() == null) {
            return;
        }

        // Prefers the incoming codec and falls back to the outgoing one.
        String codec = audioRemoteMediaStats.getCodec() != null ? audioRemoteMediaStats.getCodec() : audioLocalMediaStats.getCodec();
        if (codec == null) {
            LOGGER.error("Codec is null, skipping mos calculation...");
            return;
        }

        NetworkQualityStatistics networkQualityStatistics = NetworkQualityStatistics.forRTCStats(
                currentStats.getCallStats().getCurrentRoundTripTime(),
                audioRemoteMediaStats.getJitter(),
                audioRemoteMediaStats.getPacketsReceived(),
                audioRemoteMediaStats.getPacketsLost(),
                codec);

        if (previousStats == null) {
            return;
        }

        if (networkQualityStatistics.mos() == 1.0) {
            return;
        }

        currentStats.getCallStats().setMos(networkQualityStatistics.mos());

        if (networkQualityStatisticsListener != null) {
            CurrentMediaStats currentMediaStats = getCurrentMediaStats(currentStats, audioRemoteMediaStats, audioLocalMediaStats);
            networkQualityStatisticsListener.accept(networkQualityStatistics, currentMediaStats);
        }
    }

    /**
     * Copies whichever audio directions are present. The setters replace values rather than add to
     * them, so when several track snapshots are filled into one target, the counters keep the last
     * entry visited, while the codec keeps the first non-null value.
     */
    private void fillAudioStats(ExtractedStats from, AudioStats to) {
        AudioLocalMediaStats local = from.localAudio();
        if (local != null) {
            fillLocalAudioStats(to, local);
        }
        AudioRemoteMediaStats remote = from.remoteAudio();
        if (remote != null) {
            fillRemoteAudioStats(to, remote);
        }
    }

    private void fillLocalAudioStats(AudioStats audioStats, AudioLocalMediaStats audioLocalMediaStats) {
        if (audioStats.getCodec() == null) {
            audioStats.setCodec(audioLocalMediaStats.getCodec());
        }
        audioStats.setBytesSent(audioLocalMediaStats.getBytesSent());
        audioStats.setPacketsSent(audioLocalMediaStats.getPacketsSent());
        audioStats.setRetransmittedBytesSent(audioLocalMediaStats.getRetransmittedBytesSent());
        audioStats.setRetransmittedPacketsSent(audioLocalMediaStats.getRetransmittedPacketsSent());
    }

    private void fillRemoteAudioStats(AudioStats audioStats, AudioRemoteMediaStats audioRemoteMediaStats) {
        if (audioStats.getCodec() == null) {
            audioStats.setCodec(audioRemoteMediaStats.getCodec());
        }
        audioStats.setBytesReceived(audioRemoteMediaStats.getBytesReceived());
        audioStats.setPacketsReceived(audioRemoteMediaStats.getPacketsReceived());
        audioStats.setPacketsLost(audioRemoteMediaStats.getPacketsLost());
        audioStats.setJitter(audioRemoteMediaStats.getJitter());
    }

    /**
     * Both audio arguments are non-null here because emitNetworkQualityStats checked them. The
     * values come from the diffed snapshot it received, not from the stored raw one.
     */
    private CurrentMediaStats getCurrentMediaStats(ExtractedStats currentStats,
                                                   AudioRemoteMediaStats audioRemoteMediaStats,
                                                   AudioLocalMediaStats audioLocalMediaStats) {

        CurrentMediaStats currentMediaStats = new CurrentMediaStats();
        AudioStats audioStats = new AudioStats();

        audioStats.setRoundTripTime(currentStats.getCallStats().getCurrentRoundTripTime());
        audioStats.setJitter(audioRemoteMediaStats.getJitter());
        audioStats.setCodec(audioRemoteMediaStats.getCodec() != null ? audioRemoteMediaStats.getCodec() : audioLocalMediaStats.getCodec());
        audioStats.setPacketsLost(audioRemoteMediaStats.getPacketsLost());
        audioStats.setPacketsReceived(audioRemoteMediaStats.getPacketsReceived());
        audioStats.setBytesReceived(audioRemoteMediaStats.getBytesReceived());
        audioStats.setPacketsSent(audioLocalMediaStats.getPacketsSent());
        audioStats.setRetransmittedPacketsSent(audioLocalMediaStats.getRetransmittedPacketsSent());
        audioStats.setBytesSent(audioLocalMediaStats.getBytesSent());
        audioStats.setRetransmittedBytesSent(audioLocalMediaStats.getRetransmittedBytesSent());
        currentMediaStats.setCurrentAudioStats(audioStats);

        return currentMediaStats;
    }

    /**
     * Rounds the mean of the buffered times; for example, 40, 45 and 52 sum to 137, giving
     * round(45.67) = 46. An empty buffer gives 0.0 / 0, which is NaN, and Math.round(NaN) returns
     * 0.
     */
    private long getTotalRTT() {
        long totalRTT = 0;
        for (Long rtt : roundTripTimeMeasurementBuffer) {
            totalRTT += rtt;
        }
        return Math.round((double) totalRTT / roundTripTimeMeasurementBuffer.size());
    }

    /**
     * Any state other than CONNECTED or COMPLETED, such as CHECKING or DISCONNECTED, makes both
     * jobs skip their run.
     */
    private boolean isIceConnected() {
        PeerConnection.IceConnectionState state = peerConnection.iceConnectionState();
        return PeerConnection.IceConnectionState.COMPLETED.equals(state) || PeerConnection.IceConnectionState.CONNECTED.equals(state);
    }

    /**
     * The map lock is held across lookup, diff, logging and store, so a concurrent callback or
     * stop() sees either the old or the new snapshot for this track, never a diff without its
     * stored baseline.
     */
    private void reportReceiverStats(String trackId, String peerId, RTCStatsReport reportsMap) {
        ExtractedStats stats = MediaStatsAdapter.extract(reportsMap, isVideo);
        synchronized (previousConferenceStats) {
            ExtractedStats previous = previousConferenceStats.get(trackId);
            ExtractedStats diffStats = MediaStatsDiffUtil.diff(previous, stats, isVideo);
            sendExtractedStats(diffStats, trackId, peerId);
            previousConferenceStats.put(trackId, stats);
        }
        sendSelectedCandidatePair(reportsMap);
    }

    /**
     * Follows the same steps as the receiver path; sender and receiver snapshots share one map
     * keyed only by track id.
     */
    private void reportSenderStats(String trackId, String peerId, RTCStatsReport reportsMap) {
        ExtractedStats stats = MediaStatsAdapter.extract(reportsMap, isVideo);
        synchronized (previousConferenceStats) {
            ExtractedStats previous = previousConferenceStats.get(trackId);
            ExtractedStats diffStats = MediaStatsDiffUtil.diff(previous, stats, isVideo);
            sendExtractedStats(diffStats, trackId, peerId);
            previousConferenceStats.put(trackId, stats);
        }
        sendSelectedCandidatePair(reportsMap);
    }

    /**
     * The lock is taken twice, once to read the baseline and once to store the raw snapshot, so
     * diffing and MOS computation do not block track callbacks. The stored value is the raw
     * report, which becomes the baseline for the next diff.
     */
    private void reportSummaryStats(RTCStatsReport reportsMap) {
        ExtractedStats stats = MediaStatsAdapter.extract(reportsMap, isVideo);
        ExtractedStats previous;
        synchronized (previousConferenceStats) {
            previous = previousConferenceStats.get(TOTAL_ID);
        }
        ExtractedStats diffStats = MediaStatsDiffUtil.diff(previous, stats, isVideo);

        emitNetworkQualityStats(previous, diffStats);

        // The summary entry is logged with the monitor name as its peer id.
        sendExtractedMediaStats(diffStats, diffStats.getCallStats().getTimestamp(), name);

        synchronized (previousConferenceStats) {
            previousConferenceStats.put(TOTAL_ID, stats);
        }

        // Buffers the raw current round-trip time, not a diffed one, for the average that stop()
        // returns.
        if (stats.getCallStats().getCurrentRoundTripTime() != null) {
            synchronized (roundTripTimeMeasurementBuffer) {
                roundTripTimeMeasurementBuffer.add(stats.getCallStats().getCurrentRoundTripTime());
            }
        }
        sendSelectedCandidatePair(reportsMap);
    }

    private static Thread createThread(Runnable runnable) {
        Thread result = new Thread(runnable, PeerConnectionMediaMonitor.class.getName());
        return result;
    }

    private void sendExtractedMediaStats(ExtractedStats extractedStats, long timestamp, String peerId) {
        extractedStats.setTrackId(extractedStats.getTrackId());
        MediaExtractedStatsLogEvent logEvent = new MediaExtractedStatsLogEvent(peerId, callId, extractedStats, name, conferenceId, timestamp);
        LogService.shared.addLog(logEvent);
    }

    /**
     * Logs each local and each remote entry as its own event, stamped with the call stats
     * timestamp and the given track and peer ids.
     */
    private void sendExtractedStats(ExtractedStats stats, String trackId, String peerId) {
        for (Map.Entry<String, LocalMediaStats> entry : stats.getExtractedLocalStats().entrySet()) {
            sendExtractedMediaStats(entry.getValue(), stats.getCallStats().getTimestamp(), trackId, peerId);
        }
        for (Map.Entry<String, RemoteMediaStats> entry : stats.getExtractedRemoteStats().entrySet()) {
            sendExtractedMediaStats(entry.getValue(), stats.getCallStats().getTimestamp(), trackId, peerId);
        }
    }

    /**
     * The pair is logged only once per monitor. After the first non-null pair is stored, later
     * reports are not inspected for it.
     */
    private void sendSelectedCandidatePair(RTCStatsReport reportsMap) {
        if (selectedCandidatePair == null) {
            SelectedCandidatePair pair = MediaStatsAdapter.extractSelectedCandidatePair(reportsMap);
            if (pair != null) {
                SelectedIceCandidatePairLogEvent logEvent = new SelectedIceCandidatePairLogEvent(callId, pair);
                LogService.shared.addLog(logEvent);
                selectedCandidatePair = pair;
            }
        }
    }

    /**
     * Receivers without a track are skipped. The peer id joins the monitor name and the track id,
     * for example "main_abc" for name "main" and track "abc".
     */
    private void sendStatsForReceiver(RtpReceiver receiver) {
        MediaStreamTrack track = receiver.track();
        if (track != null) {
            String trackId = track.id();
            String peerId = name + "_" + trackId;
            peerConnection.getStats(receiver, report -> reportReceiverStats(trackId, peerId, report));
        }
    }

    private void sendStatsForSender(RtpSender sender) {
        MediaStreamTrack track = sender.track();
        if (track != null) {
            String trackId = track.id();
            String peerId = name + "_" + trackId;
            peerConnection.getStats(sender, report -> reportSenderStats(trackId, peerId, report));
        }
    }

    /**
     * Synchronized with start, stop and the setters so conferenceId is read consistently; the
     * report itself is handled later in the getStats callback.
     */
    private synchronized void sendSummaryStats() {
        // A monitor with neither a call id nor a conference id reports nothing until
        // setConferenceId gives it one.
        if (callId == null && conferenceId == null) {
            return;
        }
        if (!isIceConnected()) {
            return;
        }
        sendSummaryStatsForPeerConnection();
    }

    private void sendSummaryStatsForPeerConnection() {
        peerConnection.getStats(this::reportSummaryStats);
    }

    /**
     * Returns null if no snapshot was ever stored. Otherwise it re-logs every stored raw snapshot
     * under peer id "Total": track entries entry by entry, and the "total" entry as a whole. For
     * audio, the track entries fill the returned totals, and the "total" entry sets their
     * round-trip time to the buffer average before the buffer is emptied.
     */
    private TotalMediaStats sendTotalCallStats() {
        synchronized (previousConferenceStats) {
            if (previousConferenceStats.isEmpty()) {
                return null;
            }
            TotalMediaStats stats = new TotalMediaStats();

            for (Map.Entry<String, ExtractedStats> entry : previousConferenceStats.entrySet()) {
                String peerId = entry.getKey();
                ExtractedStats extractedStats = entry.getValue();
                if (!TOTAL_ID.equals(peerId)) {
                    if (!isVideo) {
                        fillAudioStats(extractedStats, stats.getTotalAudioStats());
                    }
                    sendExtractedStats(extractedStats, peerId, "Total");
                } else {
                    if (!isVideo) {
                        synchronized (roundTripTimeMeasurementBuffer) {
                            stats.getTotalAudioStats().setRoundTripTime(getTotalRTT());
                            roundTripTimeMeasurementBuffer.clear();
                        }
                    }
                    sendExtractedMediaStats(extractedStats, extractedStats.getCallStats().getTimestamp(), "Total");
                }
            }

            return stats;
        }
    }

    private synchronized void sendTrackStats() {
        if (callId == null && conferenceId == null) {
            return;
        }
        if (!isIceConnected()) {
            return;
        }
        // Senders are requested before receivers; each answer is handled in its own callback.
        List<RtpSender> senders = peerConnection.getSenders();
        for (RtpSender sender : senders) {
            sendStatsForSender(sender);
        }

        List<RtpReceiver> receivers = peerConnection.getReceivers();
        for (RtpReceiver receiver : receivers) {
            sendStatsForReceiver(receiver);
        }
    }

    public synchronized void onNetworkQualityStatistics(BiConsumer<NetworkQualityStatistics, CurrentMediaStats> networkQualityStatisticsListener) {
        this.networkQualityStatisticsListener = networkQualityStatisticsListener;
    }

    public synchronized void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    /**
     * Each job is scheduled only if its future is unset, so repeated calls add no duplicate jobs.
     * After stop() clears the futures, start() can schedule the jobs again.
     */
    public synchronized void start() {
        if (summaryInterval == null) {
            summaryInterval = executor.scheduleWithFixedDelay(
                    this::sendSummaryStats, INITIAL_DELAY, DEFAULT_MONITOR_INTERVAL, TimeUnit.SECONDS);
        }

        if (trackInterval == null) {
            trackInterval = executor.scheduleWithFixedDelay(
                    this::sendTrackStats, INITIAL_DELAY, DEFAULT_MONITOR_INTERVAL, TimeUnit.SECONDS);
        }
    }

    /**
     * Totals are built before the jobs are cancelled, so they reflect the last stored reports.
     * cancel(true) may interrupt a run that is in progress.
     */
    public synchronized TotalMediaStats stop() {
        TotalMediaStats totalMediaStats = sendTotalCallStats();
        if (summaryInterval != null && !summaryInterval.isDone()) {
            summaryInterval.cancel(true);
            summaryInterval = null;
        }
        if (trackInterval != null && !trackInterval.isDone()) {
            trackInterval.cancel(true);
            trackInterval = null;
        }
        LogService logService = LogService.shared;
        // The flush is handed to a backend thread, so the totals return without waiting for it.
        Runner.runOnBackendThread(logService::flush);

        return totalMediaStats;
    }

    /**
     * A non-null trackId overwrites the entry's own id. This changes the entry object itself,
     * which may be a snapshot stored in previousConferenceStats.
     */
    private void sendExtractedMediaStats(LocalMediaStats extractedStats, long timestamp, String trackId, String peerId) {
        extractedStats.setTrackId(trackId != null ? trackId : extractedStats.getTrackId());
        MediaLocalStatsLogEvent logEvent = new MediaLocalStatsLogEvent(peerId, callId, extractedStats, name, conferenceId, timestamp);
        LogService.shared.addLog(logEvent);
    }

    private void sendExtractedMediaStats(RemoteMediaStats extractedStats, long timestamp, String trackId, String peerId) {
        extractedStats.setTrackId(trackId != null ? trackId : extractedStats.getTrackId());
        MediaRemoteStatsLogEvent logEvent = new MediaRemoteStatsLogEvent(peerId, callId, extractedStats, name, conferenceId, timestamp);
        LogService.shared.addLog(logEvent);
    }

}
