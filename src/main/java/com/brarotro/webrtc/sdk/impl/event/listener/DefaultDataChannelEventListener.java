/*
 * Implements the data-channel text callbacks as no-ops, so broadcast texts, direct texts and
 * delivery confirmations are discarded. The class holds no state, so one instance can serve any
 * number of channels.
 */
package com.brarotro.webrtc.sdk.impl.event.listener;

import com.brarotro.webrtc.sdk.api.event.datachannel.BroadcastTextReceivedEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.TextDeliveredEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.TextReceivedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.DataChannelEventListener;

public class DefaultDataChannelEventListener implements DataChannelEventListener {
    @Override
    public void onBroadcastTextReceived(BroadcastTextReceivedEvent broadcastTextReceivedEvent) {
    }


    @Override
    public void onTextDelivered(TextDeliveredEvent textDeliveredEvent) {
    }

    @Override
    public void onTextReceived(TextReceivedEvent textReceivedEvent) {
    }
}
