/*
 * Adapts one EventListener to two DefaultDataChannel handlers: kind 0 forwards ICE candidates, and
 * any other kind forwards data channels; each call passes the held channel and the cast event.
 */
package unnamed;

import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.impl.call.DefaultDataChannel;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;

public final class DataChannelEventListener2 implements EventListener {
    public final int kind;
    public final DefaultDataChannel dataChannel;

    public DataChannelEventListener2(DefaultDataChannel dataChannel, int kind) {
        this.kind = kind;
        this.dataChannel = dataChannel;
    }

    @Override // com.brarotro.webrtc.sdk.api.event.listener.EventListener
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultDataChannel.invokeDataChannelIceCandidate(this.dataChannel, (IceCandidate) obj);
                return;
            // Every nonzero kind lands here, so obj must then be a DataChannel or the cast throws
            // ClassCastException.
            default:
                DefaultDataChannel.invokeOnDataChannel(this.dataChannel, (DataChannel) obj);
                return;
        }
    }
}
