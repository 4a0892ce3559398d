// Stand-in for org.webrtc.DtmfSender (WebRTC's native engine is not available on a JVM):
// queues DTMF tones on an audio sender and plays them out one by one at the given pace.
package org.webrtc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DtmfSender {
    private static final String VALID_TONES = "0123456789*#ABCDabcd,";
    private static final int MIN_DURATION_MS = 40;
    private static final int MAX_DURATION_MS = 6000;
    private static final int MIN_INTER_TONE_GAP_MS = 30;
    private static final int COMMA_DELAY_MS = 2000;

    private static final ScheduledExecutorService PLAYER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DtmfSender");
        thread.setDaemon(true);
        return thread;
    });

    private final RtpSender sender;
    private String tones = "";
    private int duration;
    private int interToneGap;
    private boolean disposed;

    DtmfSender(RtpSender sender) {
        this.sender = sender;
    }

    public synchronized boolean canInsertDtmf() {
        checkDtmfSenderExists();
        MediaStreamTrack track = sender.track();
        return sender.dtmfNegotiated && track != null && MediaStreamTrack.AUDIO_TRACK_KIND.equals(track.kind())
                && track.state() == MediaStreamTrack.State.LIVE;
    }

    public synchronized boolean insertDtmf(String tones, int duration, int interToneGap) {
        checkDtmfSenderExists();
        if (!canInsertDtmf() || duration < MIN_DURATION_MS || duration > MAX_DURATION_MS
                || interToneGap < MIN_INTER_TONE_GAP_MS) {
            return false;
        }
        for (char tone : tones.toCharArray()) {
            if (VALID_TONES.indexOf(tone) < 0) {
                return false;
            }
        }
        this.tones = tones;
        this.duration = duration;
        this.interToneGap = interToneGap;
        if (!tones.isEmpty()) {
            PLAYER.schedule(this::playNextTone, 0, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    /**
     * Only empties the queue on its own timer: no tone event goes out on the sender's stream in
     * this stub, unlike WebRTC, where each tone is sent to the remote peer.
     */
    private void playNextTone() {
        long delay;
        synchronized (this) {
            if (disposed || tones.isEmpty()) {
                return;
            }
            char tone = tones.charAt(0);
            tones = tones.substring(1);
            delay = tone == ',' ? COMMA_DELAY_MS : duration + interToneGap;
        }
        PLAYER.schedule(this::playNextTone, delay, TimeUnit.MILLISECONDS);
    }

    synchronized void dispose() {
        checkDtmfSenderExists();
        tones = "";
        disposed = true;
    }

    private void checkDtmfSenderExists() {
        if (disposed) {
            throw new IllegalStateException("DtmfSender has been disposed.");
        }
    }
}
