/*
 * Carries one received text with its sender, arrival Date and whisper flag, all final and returned
 * exactly as passed to the constructor.
 */
package com.brarotro.webrtc.sdk.api.event.datachannel;

import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import java.util.Date;

/**
 * A text from another participant arrived over the data channel; a whisper was sent to this
 * participant alone.
 */
public class TextReceivedEvent {
    private final String text;
    /**
     * The sender is held as an Endpoint, so its id comes from identifier() or displayIdentifier(),
     * which the phone, SIP and Viber subclasses implement.
     */
    private final Endpoint from;
    private final Date date;
    private final boolean whisper;

    public TextReceivedEvent(String text, Endpoint from, Date date, boolean whisper) {
        this.text = text;
        this.from = from;
        this.date = date;
        this.whisper = whisper;
    }

    public String getText() {
        return text;
    }

    public Endpoint getFrom() {
        return from;
    }

    public Date getDate() {
        return date;
    }

    public boolean isWhisper() {
        return whisper;
    }
}
