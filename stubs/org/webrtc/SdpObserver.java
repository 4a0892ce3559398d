// Stand-in for org.webrtc.SdpObserver (WebRTC's native engine is not available on a JVM):
// the callbacks of createOffer/createAnswer and setLocalDescription/setRemoteDescription.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
