/*
 * Two callbacks split a send's outcome: success yields a String id, failure an ErrorCode with no
 * id.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

import com.brarotro.webrtc.sdk.api.model.ErrorCode;

/**
 * The outcome of sending a text over a call's data channel.
 */
public interface SendTextListener {
    /**
     * The text was handed to the data channel under this transaction id.
     */
    void onSendSuccess(String id);

    void onSendFailure(ErrorCode errorCode);
}
