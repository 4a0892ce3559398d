/*
 * Sends text over a call's data channel, either to all participants or to one Endpoint, and
 * reports each send's outcome to the given SendTextListener; incoming channel events go to the
 * listener held through the getter and setter.
 */
package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.event.listener.DataChannelEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.SendTextListener;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;

/**
 * The data channel of a call: sends texts to everyone or to one participant.
 */
public interface DataChannel {
    void send(String message, SendTextListener sendTextListener);
    void send(String message, Endpoint recipient, SendTextListener sendTextListener);
    DataChannelEventListener getEventListener();
    void setEventListener(DataChannelEventListener eventListener);
}
