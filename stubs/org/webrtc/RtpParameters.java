// Stand-in for org.webrtc.RtpParameters (WebRTC's native engine is not available on a JVM):
// the sending parameters of an RtpSender: one encoding with its bitrate limits and priorities.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {

    public static class Encoding {
        public String rid;
        public boolean active = true;
        public double bitratePriority = 1.0;
        public int networkPriority = 1;
        public Integer maxBitrateBps;
        public Integer minBitrateBps;
        public Integer maxFramerate;
        public Double scaleResolutionDownBy;
        public Long ssrc;

        Encoding(Encoding other) {
            this.rid = other.rid;
            this.active = other.active;
            this.bitratePriority = other.bitratePriority;
            this.networkPriority = other.networkPriority;
            this.maxBitrateBps = other.maxBitrateBps;
            this.minBitrateBps = other.minBitrateBps;
            this.maxFramerate = other.maxFramerate;
            this.scaleResolutionDownBy = other.scaleResolutionDownBy;
            this.ssrc = other.ssrc;
        }

        Encoding(Long ssrc) {
            this.ssrc = ssrc;
        }
    }

    public final String transactionId;
    public final List<Encoding> encodings;

    /**
     * Package-private and holding only a transaction id and encodings in this stub; WebRTC's class
     * also carries codecs, header extensions and RTCP parameters.
     */
    RtpParameters(String transactionId, List<Encoding> encodings) {
        this.transactionId = transactionId;
        this.encodings = encodings;
    }

    /** A copy, so that changes reach the sender only through setParameters. */
    RtpParameters copy() {
        List<Encoding> copied = new ArrayList<>();
        for (Encoding encoding : encodings) {
            copied.add(new Encoding(encoding));
        }
        return new RtpParameters(transactionId, copied);
    }
}
