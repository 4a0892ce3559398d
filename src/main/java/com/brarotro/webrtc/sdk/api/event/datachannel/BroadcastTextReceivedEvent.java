/*
 * Pairs the broadcast text with its Date; both fields are final, but java.util.Date is mutable and
 * getDate returns the stored instance without copying.
 */
package com.brarotro.webrtc.sdk.api.event.datachannel;

import java.util.Date;

/**
 * A text broadcast over the call's data channel (from the gateway to everyone) arrived.
 */
public class BroadcastTextReceivedEvent {
    private final String text;
    private final Date date;

    public BroadcastTextReceivedEvent(String text, Date date) {
        this.text = text;
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }
}
