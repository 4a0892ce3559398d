// Stand-in for org.webrtc.RtpReceiver (WebRTC's native engine is not available on a JVM):
// the receiving half of a transceiver, holding the remote track.
package org.webrtc;

import java.util.UUID;

public class RtpReceiver {
    private final String id = UUID.randomUUID().toString();
    private final MediaStreamTrack cachedTrack;

    RtpReceiver(MediaStreamTrack track) {
        this.cachedTrack = track;
    }

    public MediaStreamTrack track() {
        return cachedTrack;
    }

    String id() {
        return id;
    }

    void dispose() {
        if (!cachedTrack.isDisposed()) {
            cachedTrack.dispose();
        }
    }
}
