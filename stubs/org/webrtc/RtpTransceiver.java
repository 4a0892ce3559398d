// Stand-in for org.webrtc.RtpTransceiver (WebRTC's native engine is not available on a JVM):
// a media section of a peer connection: sender, receiver, mid and direction.
package org.webrtc;

public class RtpTransceiver {

    public enum RtpTransceiverDirection {
        SEND_RECV,
        SEND_ONLY,
        RECV_ONLY,
        INACTIVE,
        STOPPED;

        boolean sends() {
            return this == SEND_RECV || this == SEND_ONLY;
        }

        boolean receives() {
            return this == SEND_RECV || this == RECV_ONLY;
        }

        static RtpTransceiverDirection of(boolean send, boolean receive) {
            if (send) {
                return receive ? SEND_RECV : SEND_ONLY;
            }
            return receive ? RECV_ONLY : INACTIVE;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender;
    private final RtpReceiver receiver;
    private String mid;
    private RtpTransceiverDirection direction;
    /** Whether onTrack has been reported for the receiver's track. */
    boolean trackReported;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpSender sender, RtpReceiver receiver,
                   RtpTransceiverDirection direction) {
        this.mediaType = mediaType;
        this.sender = sender;
        this.receiver = receiver;
        this.direction = direction;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public synchronized String getMid() {
        return mid;
    }

    synchronized void setMid(String mid) {
        this.mid = mid;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    /**
     * Package-private in this stub, while WebRTC's class makes isStopped and getDirection public.
     */
    synchronized boolean isStopped() {
        return direction == RtpTransceiverDirection.STOPPED;
    }

    synchronized RtpTransceiverDirection getDirection() {
        return direction;
    }

    public synchronized boolean setDirection(RtpTransceiverDirection rtpTransceiverDirection) {
        if (direction == RtpTransceiverDirection.STOPPED
                || rtpTransceiverDirection == RtpTransceiverDirection.STOPPED) {
            return false;
        }
        direction = rtpTransceiverDirection;
        return true;
    }

    public synchronized void stop() {
        direction = RtpTransceiverDirection.STOPPED;
        receiver.track().end();
    }
}
