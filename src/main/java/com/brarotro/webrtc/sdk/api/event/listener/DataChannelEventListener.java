/*
 * Three callbacks for data-channel traffic: broadcasts carry only text and date, direct texts add
 * a sender and whisper flag, and delivery reports carry an id and outcome.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.event.datachannel.BroadcastTextReceivedEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.TextDeliveredEvent;
import com.brarotro.webrtc.sdk.api.event.datachannel.TextReceivedEvent;

/**
 * The events of a call's data channel: texts received and delivered.
 */
public interface DataChannelEventListener {
    void onBroadcastTextReceived(BroadcastTextReceivedEvent broadcastTextReceivedEvent);
    void onTextDelivered(TextDeliveredEvent textDeliveredEvent);
    void onTextReceived(TextReceivedEvent textReceivedEvent);
}
