/*
 * Task that either connects its WebSocket or calls finish on it, depending on the mode. A failed
 * connect is not rethrown: the exception is stored on the listener manager and reported to each
 * listener's onConnectError.
 */
package unnamed;

import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketListener;

import java.util.List;

public final class WebSocketConnectTask extends WebSocketTask {

    // 0 connects the socket, any other value finishes it.
    public final int mode;

    public WebSocketConnectTask(String name, WebSocket websocket, ThreadType threadType, int mode) {
        super(name, websocket, threadType);
        this.mode = mode;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                WebSocket websocket = this.socket;
                // Connect to the endpoint.
                try {
                    websocket.connect();
                } catch (WebSocketException cause) {
                    // onConnectError listeners
                    WebSocketListenerManager manager = websocket.getListenerManager();
                    manager.setConnectError(cause);
                    List<WebSocketListener> listeners = (List<WebSocketListener>) manager.getListeners();
                    for (WebSocketListener listener : listeners) {
                        try {
                            // An error thrown by one listener goes to handleCallbackError and does
                            // not stop the others from being notified.
                            listener.onConnectError(manager.websocket, cause);
                        } catch (Throwable t) {
                            manager.handleCallbackError(listener, t);
                        }
                    }
                    // The task ends here after reporting, with no retry of the connect.
                    return;
                }
                return;
            }
            default: {
                this.socket.finish();
                return;
            }
        }
    }
}
