package unnamed;

import com.neovisionaries.ws.client.PayloadGenerator;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.Timer;

/**
 * Base for senders that send a frame on a repeating delay; the subclass decides what frame goes
 * out with each payload.
 */
public abstract class HeartbeatSender {
    public final WebSocket webSocket;
    public       Timer     timer;
    public       String    timerName;
    // The delay in milliseconds used when scheduling the timer.
    public long intervalMillis;
    public PayloadGenerator payloadGenerator;
    public boolean scheduled;

    public HeartbeatSender(
            WebSocket webSocket,
            String    timerName,
            PayloadGeneratorImpl payloadGenerator) {
        this.webSocket = webSocket;
        this.timerName = timerName;
        this.payloadGenerator = payloadGenerator;
    }

    /**
     * A negative interval is treated as zero, and zero stores the value but starts nothing. The
     * timer starts only while the socket is open and only if it is not already scheduled.
     */
    public final void scheduleTimer(long interval) {
        if (interval < 0) {
            interval = 0;
        }

        // Remember the interval.
        synchronized (this) {
            intervalMillis = interval;
        }

        if (interval == 0) {
            return;
        }

        // If the connection is not OPEN.
        if (!webSocket.isOpen()) {
            // Do not start the timer.
            return;
        }

        synchronized (this) {
            if (timer == null) {
                // If no name for the timer was specified.
                if (timerName == null) {
                    timer = new Timer();
                } else {
                    timer = new Timer(timerName);
                }
            }

            // If schedule() has not been called.
            if (scheduled == false) {
                try {
                    timer.schedule(new HeartbeatTimerTask(this, 1), interval);

                    scheduled = true;
                } catch (RuntimeException e) {
                    // The given timer has been canceled.
                }
            }
        }
    }

    /**
     * Reads the stored interval under the lock, then schedules again with the same rules as
     * scheduleTimer.
     */
    public final void restartTimer() {
        long interval;

        synchronized (this) {
            interval = intervalMillis;
        }

        scheduleTimer(interval);
    }

    public final void cancelTimer() {
        synchronized (this) {
            // If the timer has not been created.
            if (timer == null) {
                return;
            }

            // Clearing the flag before cancel lets a later scheduleTimer try again.
            scheduled = false;

            timer.cancel();
        }
    }

    public abstract WebSocketFrame createFrame(byte[] payload);
}
