// Stand-in for org.webrtc.VideoCodecInfo (WebRTC's native engine is not available on a JVM):
// a video codec's name and SDP parameters.
package org.webrtc;

import java.util.Map;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
