/*
 * Keeps one web socket to the host taken from the access token, sends the JWT as a bearer header
 * and pings every 10 s, and tracks a volatile status through OFFLINE, CONNECTING, RECONNECTING and
 * CONNECTED. connect returns before the gateway has registered the client, and status reaches
 * CONNECTED only through the event-bus subscriptions. A daemon timer enforces the registration
 * deadline for connectWithTimeout. Connect errors, the deadline and the registration all run under
 * the instance's monitor, and whichever comes first cancels or ignores the rest. Failures are
 * reported by posting RTCDisconnectedEvent.
 */
package com.brarotro.webrtc.sdk.impl.gateway;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.impl.event.RTCConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCDisconnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCCallReconnected;
import com.brarotro.webrtc.sdk.impl.gateway.config.GatewayConfig;
import com.brarotro.webrtc.sdk.impl.gateway.socket.RequestFactory;
import com.brarotro.webrtc.sdk.impl.gateway.socket.SocketHandler;
import com.brarotro.webrtc.sdk.impl.log.LogService;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.logging.Logger;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The signalling connection to the gateway: a web socket to the signalling host named in the
 * access token, authorised with the token. The gateway registers the client with a "registered"
 * message (SocketHandler posts it as RTCConnectedEvent); only then is the gateway CONNECTED and
 * its announced ICE servers, API host and log level taken over.
 */
public class BrarotroGateway implements Gateway {
    private static final Logger LOGGER = Logger.getLogger(BrarotroGateway.class.getName());
    /**
     * How long connectWithTimeout waits for the registration.
     */
    private static final long CONNECT_TIMEOUT_MS = 10_000;
    /**
     * Limits how long the socket library spends opening the connection. It is separate from, and
     * shorter than, the registration deadline, so an unreachable host fails before
     * connectWithTimeout gives up.
     */
    private static final int SOCKET_CONNECT_TIMEOUT_MS = 5_000;
    /**
     * Ping frames every 10 s keep the socket active between signalling messages.
     */
    private static final long PING_INTERVAL_MS = 10_000;
    /**
     * Closes the session without a reconnect attempt (SocketHandler retries only below 4000);
     * DefaultBrarotroRTC ends an active call with 4000 as a normal hangup.
     */
    private static final int NORMAL_CLOSE_CODE = 4000;
    /**
     * Close code used when registration misses its deadline; it is also the code on the disconnect
     * event posted when no socket was open.
     */
    private static final int TIMEOUT_CLOSE_CODE = 4001;

    private final EventBus eventBus;
    private final GatewayConfig config = new GatewayConfig();
    private final SocketHandler socketHandler;
    /**
     * A daemon thread, so a pending deadline never keeps the process from exiting; the single
     * thread runs onConnectTimeout callbacks one at a time.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "brarotro-gateway-timer");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Volatile because isConnected, getStatus and isReconnecting read it without the lock, and
     * setStatus and onRTCCallReconnected write it without the lock.
     */
    private volatile BrarotroGatewayStatus status = BrarotroGatewayStatus.OFFLINE;
    private AccessToken accessToken;
    private WebSocket webSocket;
    /**
     * The pending registration deadline, or null; registration and connect errors cancel and clear
     * it.
     */
    private ScheduledFuture<?> connectTimeout;

    public BrarotroGateway(EventBus eventBus, BrarotroRTC brarotroRTC) {
        this.eventBus = eventBus;
        // Registering on the bus is what delivers RTCConnectedEvent and RTCCallReconnected to this
        // instance; without it the status would never become CONNECTED.
        this.socketHandler = new SocketHandler(eventBus, brarotroRTC, this);
        eventBus.register(this);
    }

    @Override
    public synchronized void connect(AccessToken accessToken) {
        // The same JWT while not OFFLINE is a no-op, so repeated calls during CONNECTING or after
        // registration never open a second socket. For example, while CONNECTED with token A,
        // connect(A) returns at once, and connect(B) closes the old socket and starts over.
        if (status != BrarotroGatewayStatus.OFFLINE && this.accessToken != null
                && this.accessToken.getJwt().equals(accessToken.getJwt())) {
            return;
        }
        // A different token replaces the session, so the old socket is closed with the normal code
        // first rather than left running beside the new one.
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.disconnect(NORMAL_CLOSE_CODE, "Reconnecting with a new token.");
        }
        this.accessToken = accessToken;
        // Set before the asynchronous open, because the connect-error listener acts only while the
        // status is CONNECTING.
        status = BrarotroGatewayStatus.CONNECTING;
        try {
            webSocket = createSocket();
            // Returns at once; a failure to open arrives later through onConnectError and is not
            // thrown here.
            webSocket.connectAsynchronously();
        } catch (IOException e) {
            LOGGER.error("[GATEWAY] Cannot create the socket: " + e.getMessage());
            status = BrarotroGatewayStatus.OFFLINE;
            eventBus.post(new RTCDisconnectedEvent(e.getMessage()));
        }
    }

    @Override
    public synchronized void connectWithTimeout(AccessToken accessToken) {
        connect(accessToken);
        // Any earlier deadline is dropped so that only the newest attempt can time out;
        // cancel(false) does not interrupt a callback that is already running.
        if (connectTimeout != null) {
            connectTimeout.cancel(false);
        }
        // Scheduled even when connect returned early for the same token, which restarts the 10 s
        // window.
        connectTimeout = timer.schedule(this::onConnectTimeout, CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void onConnectTimeout() {
        // The deadline fired after registration because the cancel came too late, so nothing is
        // closed.
        if (status == BrarotroGatewayStatus.CONNECTED) {
            return;
        }
        LOGGER.warn("[GATEWAY] Not registered within " + CONNECT_TIMEOUT_MS + " ms.");
        // The socket is open but unregistered after 10 s, so it is closed with 4001 instead of
        // being left to wait.
        if (webSocket != null && webSocket.isOpen()) {
            // The close is reported by SocketHandler as a disconnect.
            webSocket.disconnect(TIMEOUT_CLOSE_CODE, "Connection timeout.");
        } else {
            // No close will be delivered for a socket that is not open, so the status and the
            // disconnect event are set here directly.
            if (webSocket != null) {
                webSocket.disconnect();
            }
            status = BrarotroGatewayStatus.OFFLINE;
            eventBus.post(new RTCDisconnectedEvent(TIMEOUT_CLOSE_CODE, "Connection timeout."));
        }
    }

    private WebSocket createSocket() throws IOException {
        // The host comes from the token and is always dialled over TLS (wss).
        String url = "wss://" + accessToken.getPortunusUrl();
        WebSocket socket = new WebSocketFactory()
                .setConnectionTimeout(SOCKET_CONNECT_TIMEOUT_MS)
                .createSocket(url);
        socket.addHeader("Authorization", "Bearer " + accessToken.getJwt());
        socket.setPingInterval(PING_INTERVAL_MS);
        // The second listener handles only onConnectError; every other socket callback reaches
        // socketHandler alone.
        socket.addListener(socketHandler);
        socket.addListener(new WebSocketAdapter() {
            @Override
            public void onConnectError(WebSocket websocket, WebSocketException exception) {
                onSocketConnectError(websocket, exception);
            }
        });
        return socket;
    }

    /**
     * A socket that never opened gets no close frame, so the failed connect is reported here (a
     * failed reconnect attempt is left to the retrying caller, which sees the exception).
     */
    private void onSocketConnectError(WebSocket websocket, WebSocketException exception) {
        synchronized (this) {
            // The identity check drops errors from a socket that a newer connect has already
            // replaced; the status check limits this path to attempts started by connect.
            if (websocket != webSocket || status != BrarotroGatewayStatus.CONNECTING) {
                return;
            }
            status = BrarotroGatewayStatus.OFFLINE;
            if (connectTimeout != null) {
                connectTimeout.cancel(false);
                connectTimeout = null;
            }
        }
        // Posted after leaving the synchronized block, so the monitor is not held during the post.
        eventBus.post(new RTCDisconnectedEvent(exception.getMessage()));
    }

    /**
     * Opens the socket again with the same token; blocks until it is open and throws when it
     * cannot be, so a retrying caller sees the failure.
     */
    public synchronized void reconnect() throws WebSocketException, IOException {
        // Set first, so isReconnecting is true while the blocking connect runs; if connect throws,
        // the status stays RECONNECTING.
        status = BrarotroGatewayStatus.RECONNECTING;
        // recreate() builds a fresh socket from the old one's settings, since a used WebSocket
        // cannot be opened again; a socket is built from scratch only when none existed.
        webSocket = webSocket != null ? webSocket.recreate() : createSocket();
        // This blocking open holds the monitor, so every other synchronized call waits until it
        // returns or throws.
        webSocket.connect();
    }

    public boolean isReconnecting() {
        return status == BrarotroGatewayStatus.RECONNECTING;
    }

    public BrarotroGatewayStatus getStatus() {
        return status;
    }

    public void setStatus(BrarotroGatewayStatus status) {
        this.status = status;
    }

    @Subscribe
    public void onRTCConnectedEvent(RTCConnectedEvent event) {
        synchronized (this) {
            // Registration completes any attempt, whether first or reconnect; the deadline is
            // cancelled so onConnectTimeout cannot close a registered socket.
            status = BrarotroGatewayStatus.CONNECTED;
            if (connectTimeout != null) {
                connectTimeout.cancel(false);
                connectTimeout = null;
            }
            // Only a non-empty list replaces the ICE servers, so a registration without servers
            // keeps those announced earlier.
            if (event.getIceServers() != null && !event.getIceServers().isEmpty()) {
                config.setIceServers(event.getIceServers());
            }
            // The API host also goes to LogService, whose flush waits for it; a null URL keeps the
            // previous host in both places.
            if (event.getApiUrl() != null) {
                config.setApiUrl(event.getApiUrl());
                LogService.shared.setApiUrl(event.getApiUrl());
            }
            // Unlike the other values, the log level is always taken over, even when it is null.
            config.setLogLevel(event.getLogLevel());
        }
        // Sent once per registration, reconnects included, after the lock is released; sendMessage
        // takes the lock itself only to read the socket.
        sendMessage(RequestFactory.deviceInfo());
    }

    @Subscribe
    public void onRTCCallReconnected(RTCCallReconnected event) {
        // Does not touch connectTimeout; the write relies on status being volatile.
        status = BrarotroGatewayStatus.CONNECTED;
    }

    @Override
    public void disconnect() {
        disconnect(NORMAL_CLOSE_CODE);
    }

    /**
     * Closes the socket with the given code; SocketHandler decides from the code whether to try
     * to reconnect (below 4000) or to end the session.
     */
    @Override
    public synchronized void disconnect(int code) {
        // Changes neither the status nor a pending deadline; before the first connect this does
        // nothing.
        if (webSocket != null) {
            webSocket.disconnect(code);
        }
    }

    @Override
    public boolean isConnected() {
        return status == BrarotroGatewayStatus.CONNECTED;
    }

    @Override
    public void sendMessage(String message) {
        WebSocket socket;
        synchronized (this) {
            // Only the reference read is locked, so a slow send never holds the monitor against
            // connect or reconnect.
            socket = webSocket;
        }
        // Messages are dropped, not queued, while no socket is open; the decision rests on isOpen
        // and not on status, so sending works during CONNECTING once the socket is open.
        if (socket == null || !socket.isOpen()) {
            LOGGER.warn("[GATEWAY] Not connected, message dropped.");
            return;
        }
        socket.sendText(message);
    }

    @Override
    public GatewayConfig getConfig() {
        return config;
    }

    @Override
    public String getToken() {
        // Null before the first connect; after a failed connect it still returns the new token,
        // because the token is stored before the socket is built.
        return accessToken != null ? accessToken.getJwt() : null;
    }
}
