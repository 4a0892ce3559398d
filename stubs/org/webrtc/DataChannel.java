// Stand-in for org.webrtc.DataChannel (WebRTC's native engine is not available on a JVM):
// a data channel of a peer connection with its state and observer. It opens when its connection
// connects and closes with it; with no network underneath, sent messages are counted, not carried.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {

    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    private final String label;
    private State state = State.CONNECTING;
    private Observer observer;
    private long messagesSent;
    private long bytesSent;

    DataChannel(String label, Init init) {
        this.label = label;
    }

    public synchronized void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public synchronized void unregisterObserver() {
        this.observer = null;
    }

    String label() {
        return label;
    }

    public synchronized State state() {
        return state;
    }

    public void close() {
        setState(State.CLOSING);
        setState(State.CLOSED);
    }

    public boolean send(Buffer buffer) {
        synchronized (this) {
            if (state != State.OPEN) {
                return false;
            }
            messagesSent++;
            bytesSent += buffer.data.remaining();
        }
        return true;
    }

    synchronized long messagesSent() {
        return messagesSent;
    }

    synchronized long bytesSent() {
        return bytesSent;
    }

    /** Moves to the given state and tells the observer; a closed channel stays closed. */
    void setState(State newState) {
        Observer toNotify;
        synchronized (this) {
            if (state == newState || state == State.CLOSED) {
                return;
            }
            state = newState;
            toNotify = observer;
        }
        if (toNotify != null) {
            toNotify.onStateChange();
        }
    }

}
