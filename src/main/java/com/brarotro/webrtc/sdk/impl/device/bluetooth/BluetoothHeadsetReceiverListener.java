/*
 * Callbacks fired as the headset profile, or its SCO audio link, connects and disconnects.
 */
package com.brarotro.webrtc.sdk.impl.device.bluetooth;

public interface BluetoothHeadsetReceiverListener {

    void onBluetoothHeadsetConnected();

    void onBluetoothHeadsetAudioConnected();

    void onBluetoothHeadsetAudioDisconnected();

    void onBluetoothHeadsetDisconnected();
}
