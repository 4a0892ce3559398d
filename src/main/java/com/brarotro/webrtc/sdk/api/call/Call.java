package com.brarotro.webrtc.sdk.api.call;

import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager;
import com.brarotro.webrtc.sdk.api.event.listener.NetworkQualityEventListener;
import com.brarotro.webrtc.sdk.api.exception.ActionFailedException;
import com.brarotro.webrtc.sdk.api.model.CallStatus;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.options.AudioOptions;
import com.brarotro.webrtc.sdk.api.options.CallOptions;

import java.util.Date;
import java.util.Map;

/**
 * Base interface for all types of call, like Webrtc or Phone.
 */
public interface Call {

    /**
     * @return id of call set by backend.
     */
    String id();

    /**
     * Source, responsible for making this call.
     *
     * @return source endpoint responsible for making this call.
     */
    Endpoint source();

    /**
     * Destination, receiving the call.
     *
     * @return destination endpoint who is receiving the call.
     */
    Endpoint destination();

    /**
     * @return second endpoint participating in the call.
     */
    Endpoint counterpart();

    /**
     * @return time when a call was requested.
     */
    Date startTime();

    /**
     * Time may be null when call was not established correctly or was cancelled before established.
     *
     * @return time when the call was established.
     */
    Date establishTime();

    /**
     * @return time when the call was ended.
     */
    Date endTime();

    /**
     * Duration in seconds.
     *
     * @return call duration in seconds
     */
    int duration();

    /**
     * @return current status of the call.
     */
    CallStatus status();

    /**
     * You may put here any custom data which may be used as some kind of correlation in your business logic.
     *
     * @return custom data.
     */
    Map<String, String> customData();

    /**
     * Returns details of a call.
     *
     * @return details of a call.
     */
    CallOptions options();

    /**
     * Mutes/unmutes local audio track.
     *
     * @param enable true to mute, false to unmute.
     * @throws ActionFailedException if was unable to mute the call.
     */
    void mute(boolean enable) throws ActionFailedException;

    /**
     * @return true/false if call state is muted.
     */
    boolean muted();

    /**
     * Sends DTMF signal.
     *
     * @param dtmf DTMF signal to be sent.
     * @throws ActionFailedException if the signal could not be sent.
     */
    void sendDTMF(String dtmf) throws ActionFailedException;

    /**
     * Switch audio between speaker of the phone and earpiece near the ear.
     *
     * @param enable true to enable, false to disable.
     */
    void speakerphone(boolean enable);

    /**
     * @return true/false if call state is speakerphone.
     */
    boolean speakerphone();

    /**
     * @return type of selected audio mode audio mode.
     */
    AudioOptions.AudioQualityMode audioQualityMode();

    /**
     * Configures audio quality mode {@link AudioOptions.AudioQualityMode} of this call.
     *
     * @param audioQualityMode sets audio quality mode for this call.
     */
    void audioQualityMode(AudioOptions.AudioQualityMode audioQualityMode);

    /**
     * @return instance of current audio device manager.
     */
    AudioDeviceManager audioDeviceManager();

    /**
     * Sends hang up signal to the backend and other side, finalizing and cleaning call data stored internally.
     */
    void hangup();

    /**
     * @return {@link NetworkQualityEventListener} for call when set
     */
    NetworkQualityEventListener getNetworkQualityEventListener();

    /**
     * {@link NetworkQualityEventListener} instance which will receive network quality events.
     *
     * @param networkQualityEventListener instance of NetworkQualityEventListener.
     */
    void setNetworkQualityEventListener(NetworkQualityEventListener networkQualityEventListener);

}
