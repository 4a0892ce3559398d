/*
 * Immutable pair of a type string and a content map, both stored exactly as passed in.
 */
package com.brarotro.webrtc.sdk.impl.event;

import java.util.Map;

public class RTCCallInfoEvent {
    private final String type;
    private final Map<String, Object> content;

    public RTCCallInfoEvent(String type, Map<String, Object> content) {
        this.type = type;
        this.content = content;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
