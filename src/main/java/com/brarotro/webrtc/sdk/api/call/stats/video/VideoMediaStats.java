package com.brarotro.webrtc.sdk.api.call.stats.video;

/**
 * High-level class that holds the local and remote video statistics.
 */
public class VideoMediaStats {

    /**
     * Both sides are created eagerly and final, so getLocal and getRemote never return null and
     * callers fill the returned objects in place.
     */
    private final VideoLocalMediaStats local = new VideoLocalMediaStats();
    private final VideoRemoteMediaStats remote = new VideoRemoteMediaStats();

    /**
     * Starts as "unknown" rather than null; setCodec accepts null, which would replace this
     * default.
     */
    private String codec = "unknown";

    /**
     * Get the codec.
     *
     * @return the codec
     */
    public String getCodec() {
        return codec;
    }

    /**
     * Get the local video media stats.
     *
     * @return the local media stats
     */
    public VideoLocalMediaStats getLocal() {
        return local;
    }

    /**
     * Get the remote video media stats.
     *
     * @return the remote media stats
     */
    public VideoRemoteMediaStats getRemote() {
        return remote;
    }

    /**
     * The codec of the current negotiated video track.
     *
     * @param codec the codec
     */
    public void setCodec(final String codec) {
        this.codec = codec;
    }

    @Override
    public String toString() {
        return "VideoMediaStats{" +
                "local=" + local +
                ", remote=" + remote +
                ", codec='" + codec + '\'' +
                '}';
    }
}
