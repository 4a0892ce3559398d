/*
 * Reacts to the headset profile proxy appearing or going away by writing directly into the
 * manager's package-visible fields. Both callbacks do nothing unless the profile is HEADSET and
 * the manager has left UNINITIALIZED, a state that start() changes only after requesting the
 * proxy.
 */
package com.brarotro.webrtc.sdk.impl.device.bluetooth;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

public final class HeadsetServiceListener implements BluetoothProfile.ServiceListener {

    public final BluetoothManager bluetoothManager;

    public HeadsetServiceListener( final BluetoothManager bluetoothManager ) {
        this.bluetoothManager = bluetoothManager;
    }

    @Override
    public final void onServiceConnected( int profile, BluetoothProfile proxy) {
        if (profile != BluetoothProfile.HEADSET ||
                bluetoothManager.bluetoothState == BluetoothManager.State.UNINITIALIZED) {
            return;
        }
        // updateDevice and the SCO timeout check query this stored proxy for connected devices.
        // The state is not touched here, so it stays HEADSET_UNAVAILABLE until updateDevice runs.
        bluetoothManager.bluetoothHeadset = (BluetoothHeadset) proxy;
        bluetoothManager.listener.onBluetoothHeadsetConnected();
    }

    @Override
    public final void onServiceDisconnected( int profile) {
        if (profile != BluetoothProfile.HEADSET ||
                bluetoothManager.bluetoothState == BluetoothManager.State.UNINITIALIZED) {
            return;
        }
        // Losing the service clears the proxy, so later updateDevice and timeout calls return
        // early.
        bluetoothManager.bluetoothHeadset = null;
        bluetoothManager.bluetoothDevice = null;
        bluetoothManager.bluetoothState = BluetoothManager.State.HEADSET_UNAVAILABLE;
        bluetoothManager.listener.onBluetoothHeadsetDisconnected();
    }
}
