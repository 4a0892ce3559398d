/*
 * Exposes the Call interface by forwarding to an ApplicationCall. Only the source and destination
 * endpoints are kept here. Timing, status, mute, audio, DTMF and network-quality calls all go
 * straight to the applicationCall field, so that field has to be assigned before any of them is
 * used. options() and counterpart() return null at this level.
 */
package com.brarotro.webrtc.sdk.impl.call;

import com.brarotro.webrtc.sdk.api.call.ApplicationCall;
import com.brarotro.webrtc.sdk.api.call.Call;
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
 * Each forwarding method dereferences applicationCall directly, so none of them adds checks or
 * state of its own.
 */
public class DefaultCall implements Call {

    protected Endpoint source;
    protected Endpoint destination;
    /**
     * The delegate that does the work. The constructor does not set it, and being protected it is
     * left for subclasses to assign.
     */
    protected ApplicationCall applicationCall;

    /**
     * Stores only the two endpoints; no call is created or started here.
     */
    public DefaultCall(Endpoint source, Endpoint destination) {
        this.source = source;
        this.destination = destination;
    }

    @Override
    public int duration() {
        return applicationCall.duration();
    }

    @Override
    public CallStatus status() {
        return applicationCall.status();
    }

    @Override
    public String id() {
        return applicationCall.id();
    }

    @Override
    public CallOptions options() {
        // This level supplies no options, so anything read through options() depends on a subclass
        // returning a real object.
        return null;
    }

    @Override
    public Map<String, String> customData() {
        // Custom data is read from the options object, not from the delegate.
        return options().getCustomData();
    }

    @Override
    public void mute(boolean isMuted) throws ActionFailedException {
        applicationCall.mute(isMuted);
    }

    @Override
    public void hangup() {
        applicationCall.hangup();
    }

    @Override
    public boolean muted() {
        return applicationCall.muted();
    }

    @Override
    public void audioQualityMode(AudioOptions.AudioQualityMode audioQualityMode) {
        applicationCall.audioQualityMode(audioQualityMode);
    }

    @Override
    public AudioOptions.AudioQualityMode audioQualityMode() {
        return applicationCall.audioQualityMode();
    }

    @Override
    public AudioDeviceManager audioDeviceManager() {
        return applicationCall.audioDeviceManager();
    }

    @Override
    public void speakerphone(boolean enabled) {
        applicationCall.speakerphone(enabled);
    }

    @Override
    public boolean speakerphone() {
        return applicationCall.speakerphone();
    }

    @Override
    public void sendDTMF(String tones) throws ActionFailedException {
        applicationCall.sendDTMF(tones);
    }

    @Override
    public Endpoint source() {
        return source;
    }

    @Override
    public Endpoint counterpart() {
        // No counterpart is resolved here, unlike source and destination, which return the stored
        // endpoints.
        return null;
    }

    @Override
    public Endpoint destination() {
        return destination;
    }

    @Override
    public Date startTime() {
        return applicationCall.startTime();
    }

    @Override
    public Date establishTime() {
        return applicationCall.establishTime();
    }

    @Override
    public Date endTime() {
        return applicationCall.endTime();
    }

    @Override
    public void setNetworkQualityEventListener(NetworkQualityEventListener networkQualityEventListener) {
        applicationCall.setNetworkQualityEventListener(networkQualityEventListener);
    }

    @Override
    public NetworkQualityEventListener getNetworkQualityEventListener() {
        return applicationCall.getNetworkQualityEventListener();
    }
}
