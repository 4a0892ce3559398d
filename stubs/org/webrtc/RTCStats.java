// Stand-in for org.webrtc.RTCStats (WebRTC's native engine is not available on a JVM):
// one stats object of a report: its id, type, time and named members.
package org.webrtc;

import java.util.Map;

public class RTCStats {
    /**
     * The time is used only by toString in this stub; WebRTC's class also returns it through
     * getTimestampUs.
     */
    private final long timestampUs;
    private final String type;
    private final String id;
    private final Map<String, Object> members;

    public RTCStats(long timestampUs, String type, String id, Map<String, Object> members) {
        this.timestampUs = timestampUs;
        this.type = type;
        this.id = id;
        this.members = members;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getMembers() {
        return members;
    }

    @Override
    public String toString() {
        return "{ timestampUs: " + timestampUs + ", type: " + type + ", id: " + id + ", " + members + " }";
    }
}
