/*
 * SDP observer tied to one conference whose set-success callback does nothing; other callbacks
 * come from DefaultSdpObserver.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.impl.call.observer.DefaultSdpObserver;

public class DefaultConference$2 extends DefaultSdpObserver {
    public final DefaultConference conference;

    public DefaultConference$2(DefaultConference conference) {
        this.conference = conference;
    }

    @Override
    public void onSetSuccess() {
    }

}
