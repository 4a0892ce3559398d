/*
 * Audio-only variant of LocalMediaStats: it keeps every inherited field and answers false to
 * video().
 */
package com.brarotro.webrtc.sdk.impl.stats.audio;

import com.brarotro.webrtc.sdk.impl.stats.LocalMediaStats;

public class AudioLocalMediaStats extends LocalMediaStats {

    public AudioLocalMediaStats(String id) {
        super(id);
    }

    @Override
    public boolean video() {
        return false;
    }

}
