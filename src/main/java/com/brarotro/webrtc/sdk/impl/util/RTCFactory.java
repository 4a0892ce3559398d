/*
 * Static factory for the WebRTC pieces a call needs: an initialised PeerConnectionFactory, one EGL
 * context shared across the process and created lazily, audio-only offer constraints, and a
 * CallFlowManager that holds a Wi-Fi lock. Only the EglBase is kept between calls; every other
 * method builds a new object each time.
 */
package com.brarotro.webrtc.sdk.impl.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.brarotro.webrtc.sdk.impl.call.flow.CallFlowManager;
import com.brarotro.webrtc.sdk.impl.call.flow.DefaultCallFlowManager;

import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;

/**
 * Makes the WebRTC objects calls share: the peer connection factory, the rendering context, the
 * audio constraints and the call flow manager.
 */
public final class RTCFactory {
    private static final String WIFI_LOCK_TAG = "brarotro-rtc";
    /**
     * Created once under the class lock and never released here.
     */
    private static EglBase eglBase;

    private RTCFactory() {
        throw new IllegalStateException("Cannot instantiate RTCFactory class");
    }

    /**
     * Initialises WebRTC for the application (once is enough; repeating it is harmless) and makes a
     * factory.
     */
    public static PeerConnectionFactory peerConnectionFactory(Context context) {
        // The application context is used so that WebRTC keeps no reference to an activity.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                .builder(context.getApplicationContext())
                .createInitializationOptions());
        // Built with default options; each call returns a new factory.
        return PeerConnectionFactory.builder().createPeerConnectionFactory();
    }

    /**
     * The rendering context shared by capturers and renderers, created on first use.
     */
    public static synchronized EglBase.Context getEglBaseContext() {
        // synchronized stops two callers arriving at the same time from each creating an EglBase.
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        return eglBase.getEglBaseContext();
    }

    /**
     * Constraints for an audio-only offer or answer.
     */
    public static MediaConstraints audioOnlyMediaConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // Asks to receive audio and explicitly not video.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        return constraints;
    }

    /**
     * A call flow manager that keeps Wi-Fi at full performance while a call runs.
     */
    public static CallFlowManager callFlowManager(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The lock is only created here, not acquired; while it is held, high-performance mode
        // keeps Wi-Fi from dropping into power saving.
        WifiManager.WifiLock wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, WIFI_LOCK_TAG);
        return new DefaultCallFlowManager(wifiLock);
    }
}
