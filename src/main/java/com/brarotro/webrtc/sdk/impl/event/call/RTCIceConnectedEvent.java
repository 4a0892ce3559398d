/*
 * Two flags say which connection reached ICE CONNECTED. Audio is not stored but derived as the
 * case where both flags are false. With both flags true the event counts as neither audio nor one
 * kind alone, so subscribers should test the flags in a fixed order. toString prints all three
 * fields for logging.
 */
package com.brarotro.webrtc.sdk.impl.event.call;

/**
 * A peer connection of a call reached ICE CONNECTED: the audio connection, a video connection
 * (publisher or subscriber, by type) or the data channel's connection.
 */
public class RTCIceConnectedEvent {
    private final boolean video;
    private final boolean dataChannel;
    /**
     * Not validated here and may be null, which toString prints as 'null'.
     */
    private final String type;

    public RTCIceConnectedEvent(boolean video, boolean dataChannel, String type) {
        this.video = video;
        this.dataChannel = dataChannel;
        this.type = type;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isDataChannel() {
        return dataChannel;
    }

    /**
     * The audio connection is the one that is neither video nor data channel.
     */
    public boolean isAudio() {
        return !video && !dataChannel;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // type is quoted so that an empty string stays visible in the log line.
        return "RTCIceConnectedEvent{video=" + video + ", dataChannel=" + dataChannel + ", type='" + type + "'}";
    }
}
