/*
 * Immutable hangup result: an ErrorCode for why the call ended and optional TotalMediaStats, both
 * fixed at construction.
 */
package com.brarotro.webrtc.sdk.api.event.call;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.model.stats.TotalMediaStats;

/**
 * The call ended, with the reason and, when known, the media stats of the whole call.
 */
public class CallHangupEvent {
    private final ErrorCode errorCode;
    private final TotalMediaStats totalMediaStats;

    /**
     * Delegates to the two-argument constructor and leaves totalMediaStats null, so readers of
     * getTotalMediaStats must handle null.
     */
    public CallHangupEvent(ErrorCode errorCode) {
        this(errorCode, null);
    }

    public CallHangupEvent(ErrorCode errorCode, TotalMediaStats totalMediaStats) {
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
