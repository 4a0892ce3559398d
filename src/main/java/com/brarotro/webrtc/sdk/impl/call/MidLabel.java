/*
 * Pairs a mid string with a VideoType. Both are set once by the constructor through private
 * setters, and only getters are public, so the values do not change after construction.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.impl.model.VideoType;

public class MidLabel {
    private String mid;
    private VideoType description;

    public MidLabel(String mid, VideoType description) {
        setMid(mid);
        setDescription(description);
    }

    private void setDescription(VideoType description) {
        this.description = description;
    }

    private void setMid(String mid) {
        this.mid = mid;
    }

    public VideoType getDescription() {
        return description;
    }

    public String getMid() {
        return mid;
    }
}
