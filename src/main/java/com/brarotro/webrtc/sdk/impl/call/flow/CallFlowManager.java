package com.brarotro.webrtc.sdk.impl.call.flow;

/**
 * Specifies core of the call flow
 */
public interface CallFlowManager {
    /**
     * Runs after finished
     */
    void afterFinished();

    /**
     * Runs after init
     */
    void afterInit();
}
