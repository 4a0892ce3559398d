/*
 * Logs each data channel callback at info level and does nothing else, so buffered amounts,
 * message contents and new states are dropped without being handled.
 */
package com.brarotro.webrtc.sdk.impl.call.observer;

import com.brarotro.webrtc.sdk.logging.Logger;

import org.webrtc.DataChannel;

public class DefaultDataChannelObserver implements DataChannel.Observer {
    private static final Logger LOGGER = Logger.getLogger(DefaultDataChannelObserver.class.getName());

    @Override
    public void onBufferedAmountChange(long l) {
        LOGGER.info("[DATA CHANNEL] Buffered amount changed.");
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
        // The buffer is never read, so the message payload is not processed here.
        LOGGER.info("[DATA CHANNEL] Message received.");
    }

    @Override
    public void onStateChange() {
        LOGGER.info("[DATA CHANNEL] State changed.");
    }
}
