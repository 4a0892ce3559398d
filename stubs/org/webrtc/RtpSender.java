// Stand-in for org.webrtc.RtpSender (WebRTC's native engine is not available on a JVM):
// the sending half of a transceiver: its track, stream ids, parameters and DTMF sender.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RtpSender {
    private final MediaStreamTrack.MediaType mediaType;
    private MediaStreamTrack cachedTrack;
    private boolean ownsTrack;
    private List<String> streamIds = new ArrayList<>();
    private RtpParameters parameters;
    private final DtmfSender dtmfSender;
    /** Whether the answer negotiated telephone-event for this sender's audio (set by the PeerConnection). */
    volatile boolean dtmfNegotiated;

    RtpSender(MediaStreamTrack.MediaType mediaType, MediaStreamTrack track, List<String> streamIds) {
        this.mediaType = mediaType;
        this.cachedTrack = track;
        if (streamIds != null) {
            this.streamIds = new ArrayList<>(streamIds);
        }
        List<RtpParameters.Encoding> encodings = new ArrayList<>();
        // This stub draws a random 32-bit SSRC; in WebRTC the engine assigns the SSRC and
        // getParameters reports it.
        encodings.add(new RtpParameters.Encoding((long) (Math.random() * 0xFFFFFFFFL)));
        this.parameters = new RtpParameters(UUID.randomUUID().toString(), encodings);
        this.dtmfSender = mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? new DtmfSender(this) : null;
    }

    MediaStreamTrack.MediaType mediaType() {
        return mediaType;
    }

    public synchronized boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        if (track != null && !mediaType.kind().equals(track.kind())) {
            return false;
        }
        if (cachedTrack != null && ownsTrack && cachedTrack != track && !cachedTrack.isDisposed()) {
            cachedTrack.dispose();
        }
        cachedTrack = track;
        ownsTrack = takeOwnership;
        return true;
    }

    public synchronized MediaStreamTrack track() {
        return cachedTrack;
    }

    synchronized void setStreams(List<String> streamIds) {
        this.streamIds = new ArrayList<>(streamIds);
    }

    synchronized List<String> getStreams() {
        return new ArrayList<>(streamIds);
    }

    /**
     * This stub checks only the transaction id and the encoding count and keeps just the
     * encodings, so no bitrate, framerate or priority limit is ever applied to media, unlike
     * WebRTC.
     */
    public synchronized boolean setParameters(RtpParameters parameters) {
        if (!this.parameters.transactionId.equals(parameters.transactionId)
                || parameters.encodings.size() != this.parameters.encodings.size()) {
            return false;
        }
        this.parameters = new RtpParameters(UUID.randomUUID().toString(), parameters.copy().encodings);
        return true;
    }

    public synchronized RtpParameters getParameters() {
        return parameters.copy();
    }

    public DtmfSender dtmf() {
        return dtmfSender;
    }

    synchronized void dispose() {
        if (dtmfSender != null) {
            dtmfSender.dispose();
        }
        if (cachedTrack != null && ownsTrack && !cachedTrack.isDisposed()) {
            cachedTrack.dispose();
        }
        cachedTrack = null;
    }
}
