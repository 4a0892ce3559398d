// Stand-in for org.webrtc.MediaStream (WebRTC's native engine is not available on a JVM):
// a labelled group of audio and video tracks.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public boolean addTrack(AudioTrack track) {
        return !audioTracks.contains(track) && audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return !videoTracks.contains(track) && videoTracks.add(track);
    }

    public void dispose() {
        for (AudioTrack track : new ArrayList<>(audioTracks)) {
            audioTracks.remove(track);
            if (!track.isDisposed()) {
                track.dispose();
            }
        }
        for (VideoTrack track : new ArrayList<>(videoTracks)) {
            videoTracks.remove(track);
            if (!track.isDisposed()) {
                track.dispose();
            }
        }
    }

    String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + ":V=" + videoTracks.size() + "]";
    }
}
