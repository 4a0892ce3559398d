/*
 * HeartbeatSender variant whose frames are WebSocket ping frames built from the given payload
 * bytes; the constructor passes its arguments straight to the superclass.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFrame;

public final class PingFrameFactory
extends HeartbeatSender {
    @Override
    public final WebSocketFrame createFrame(byte[] byArray) {
        return WebSocketFrame.createPingFrame(byArray);
    }

    public PingFrameFactory(WebSocket webSocket, String name, PayloadSource payloadSource) {
        super(webSocket, name, payloadSource);
    }
}
