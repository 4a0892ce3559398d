/*
 * Immutable result of leaving a room: an ErrorCode for why and the call's TotalMediaStats, both
 * set once in the constructor.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.model.stats.TotalMediaStats;

/**
 * The room call left its room, with the reason and the media stats of the whole call.
 */
public class RoomLeftEvent {
    private final ErrorCode errorCode;
    private final TotalMediaStats totalMediaStats;

    /**
     * Unlike CallHangupEvent, there is no stats-free constructor, so every construction passes
     * both values.
     */
    public RoomLeftEvent(ErrorCode errorCode, TotalMediaStats totalMediaStats) {
        this.errorCode = errorCode;
        this.totalMediaStats = totalMediaStats;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public TotalMediaStats getTotalMediaStats() {
        return totalMediaStats;
    }
}
