/*
 * When setting a session description succeeds, this hands control to the outgoing call's update
 * handler, but only while its call update status is not IDLE.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;

public class CallUpdateSdpObserver extends DefaultSdpObserver {
    private final DefaultOutgoingCall outerCall;

    public CallUpdateSdpObserver(DefaultOutgoingCall outerCall) {
        this.outerCall = outerCall;
    }

    @Override
    public void onSetSuccess() {
        if (outerCall.callUpdateStatus != CallUpdateStatus.IDLE) {
            outerCall.handleCallUpdateResponse();
        }
    }
}
