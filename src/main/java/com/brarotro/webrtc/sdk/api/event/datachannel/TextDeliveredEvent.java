/*
 * Three final values describe one delivery report: the sent text's id, the report's date and the
 * outcome flag.
 */
package com.brarotro.webrtc.sdk.api.event.datachannel;

import java.util.Date;

/**
 * A text sent over the data channel was delivered, or not, to its recipient.
 */
public class TextDeliveredEvent {
    private final String id;
    private final Date date;
    /**
     * A false value comes with no error code, so the cause of non-delivery is not available from
     * this event.
     */
    private final boolean delivered;

    public TextDeliveredEvent(String id, Date date, boolean delivered) {
        this.id = id;
        this.date = date;
        this.delivered = delivered;
    }

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public boolean isDelivered() {
        return delivered;
    }
}
