package com.brarotro.webrtc.sdk.impl.device.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;
import com.brarotro.webrtc.sdk.api.model.device.AudioDeviceType;
import com.brarotro.webrtc.sdk.impl.util.PermissionUtil;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.List;

/**
 *  {@link BluetoothManager} is responsible to handle Bluetooth headset connection and state.
 */
@SuppressLint("MissingPermission")
public class BluetoothManager {

    /**
     * After 4000 ms without SCO audio the attempt is abandoned; the log shows this as 4 seconds.
     */
    private static final int BLUETOOTH_SCO_TIMEOUT_MS = 4000;
    private static final Logger LOGGER = Logger.getLogger(BluetoothManager.class.getName());
    private final Context context;
    final BluetoothHeadsetReceiverListener listener;
    private final AudioManager audioManager;
    private final BluetoothProfile.ServiceListener bluetoothServiceListener;
    private final BroadcastReceiver bluetoothHeadsetReceiver;
    private final Handler handler;
    /**
     * Posted by startTimer and removed by cancelTimer; on firing it runs bluetoothTimeout.
     */
    private final Runnable bluetoothTimeoutRunnable = this::bluetoothTimeout;
    /**
     * Bluetooth headset device
     */
    BluetoothDevice bluetoothDevice;
    /**
     * Bluetooth headset
     */
    BluetoothHeadset bluetoothHeadset;
    /**
     * Default bluetooth adapter, used to obtain the {@link BluetoothHeadset} profile proxy.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Current bluetooth state
     */
    State bluetoothState;

    /**
     * The state starts as UNINITIALIZED, so the receivers ignore events until start() succeeds.
     * The permission check comes last, so a missing permission throws only after all fields are
     * set.
     */
    public BluetoothManager(Context context, BluetoothHeadsetReceiverListener listener) throws MissingPermissionsException {
        this.bluetoothState = State.UNINITIALIZED;
        this.context = context;
        this.listener = listener;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.bluetoothServiceListener = new HeadsetServiceListener(this);
        this.bluetoothHeadsetReceiver = new HeadsetStateReceiver(this);
        // Bound to the main looper, so the timeout runs on the main thread, like the broadcast
        // receiver.
        this.handler = new Handler(Looper.getMainLooper());
        PermissionUtil.assertHasBluetoothPermission(context);
    }

    public static void runBluetoothTimeout(BluetoothManager bluetoothManager) {
        bluetoothManager.bluetoothTimeout();
    }

    /**
     * Runs when the SCO timer fires. It only acts while still SCO_CONNECTING, because a
     * STATE_AUDIO_CONNECTED broadcast or stopScoAudio would already have left that state.
     */
    private void bluetoothTimeout() {
        if (bluetoothState == State.UNINITIALIZED || bluetoothHeadset == null) {
            return;
        }

        if (bluetoothState == State.SCO_CONNECTING) {
            // State.SCO_CONNECTING
            boolean scoConnected = false;
            List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
            // Only the first connected device is checked; bluetoothDevice is replaced even when
            // audio is not up.
            if (devices.size() > 0) {
                bluetoothDevice = devices.get(0);
                if (bluetoothHeadset.isAudioConnected(bluetoothDevice)) {
                    scoConnected = true;
                }
            }

            if (scoConnected) {
                bluetoothState = State.SCO_CONNECTED;
                listener.onBluetoothHeadsetAudioConnected();
            } else {
                LOGGER.warn("Bluetooth SCO audio failed to connected after "
                        + BLUETOOTH_SCO_TIMEOUT_MS / 1000 + " seconds.");
                // Moves the state to SCO_DISCONNECTING and resets the audio mode, so a later
                // startScoAudio needs updateDevice to return to HEADSET_AVAILABLE first.
                stopScoAudio();
            }
        }
    }

    /**
     * Safe to call when nothing is pending; removing an unposted runnable does nothing.
     */
    final void cancelTimer() {
        handler.removeCallbacks(bluetoothTimeoutRunnable);
    }

    @NonNull
    private IntentFilter getIntentFilter() {
        IntentFilter bluetoothHeadsetFilter = new IntentFilter();
        bluetoothHeadsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        bluetoothHeadsetFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        return bluetoothHeadsetFilter;
    }

    private void startTimer() {
        handler.postDelayed(bluetoothTimeoutRunnable, BLUETOOTH_SCO_TIMEOUT_MS);
    }

    /**
     * Get the audio device for the current bluetooth device
     * @return bluetooth audio device
     */
    @NonNull
    public AudioDevice getAudioDeviceIdentifier() throws MissingPermissionsException {
        PermissionUtil.assertHasBluetoothPermission(context);
        // Falls back to the generic Bluetooth type name when there is no device or it reports no
        // name.
        String name = bluetoothDevice != null && bluetoothDevice.getName() != null ?
                bluetoothDevice.getName() :
                AudioDeviceType.BLUETOOTH.getName();
        return new AudioDevice(AudioDeviceType.BLUETOOTH, name);
    }

    /**
     * Establish connection to Bluetooth Headset profile
     */
    public boolean getBluetoothProfileHeadsetProxy(Context context, BluetoothProfile.ServiceListener listener) {
        // Needs bluetoothAdapter, which is set only in start(); before that this throws
        // NullPointerException.
        return this.bluetoothAdapter.getProfileProxy(context, listener, BluetoothProfile.HEADSET);
    }

    public State getBluetoothState() {
        return bluetoothState;
    }

    /**
     * Register listener to track bluetooth state changes
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Starts BT manager.
     */
    public void start() throws MissingPermissionsException {
        // Only runs from UNINITIALIZED, so a second start() without stop() just logs and keeps the
        // current state.
        if (bluetoothState != State.UNINITIALIZED) {
            LOGGER.warn("Invalid BT state");
            return;
        }
        bluetoothHeadset = null;
        bluetoothDevice = null;

        /**
         * Get default bluetooth adapter.
         */
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Each early return leaves the state UNINITIALIZED and registers no receiver; stop() then
        // only tries to unregister, and that failure is logged.
        if (bluetoothAdapter == null) {
            LOGGER.warn("Device does not support Bluetooth");
            return;
        }

        /**
         * Ensure that device supports Bluetooth SCO audio off call.
         */
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            LOGGER.error("Bluetooth SCO audio is not available off call");
            return;
        }
        if (!getBluetoothProfileHeadsetProxy(context, bluetoothServiceListener)) {
            LOGGER.error("BluetoothAdapter.getProfileProxy(HEADSET) failed");
            return;
        }

        // Register receivers for BluetoothHeadset change notifications.
        IntentFilter bluetoothHeadsetFilter = getIntentFilter();
        // Register receiver for change in connection state of the Headset profile.
        registerReceiver(bluetoothHeadsetReceiver, bluetoothHeadsetFilter);
        PermissionUtil.assertHasBluetoothPermission(context);
        // Set last, since the service listener and the receiver ignore callbacks while the state
        // is UNINITIALIZED. The real state is filled in by updateDevice.
        bluetoothState = State.HEADSET_UNAVAILABLE;
    }

    /**
     * Starts Bluetooth SCO connection
     */
    public void startScoAudio() {
        // SCO is only started from HEADSET_AVAILABLE, which updateDevice or a STATE_CONNECTED
        // broadcast sets.
        if (bluetoothState != State.HEADSET_AVAILABLE) {
            return;
        }

        // The state changes before the audio calls so that an audio broadcast arriving during them
        // is matched against SCO_CONNECTING.
        bluetoothState = State.SCO_CONNECTING;
        audioManager.setMode( AudioManager.MODE_IN_COMMUNICATION );
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);

        startTimer();
    }

    /**
     * Stops and closes all components related to Bluetooth audio.
     */
    public void stop() {
        // A null adapter means start() never got that far, or stop() already ran.
        if (bluetoothAdapter == null) {
            return;
        }

        // Unregister receivers for BluetoothHeadset change notifications.
        unregisterReceiver(bluetoothHeadsetReceiver);

        // Stop BT SCO connection with remote device if needed.
        stopScoAudio();

        // A failed start() leaves the state UNINITIALIZED, so the proxy cleanup below is skipped.
        if (bluetoothState == State.UNINITIALIZED) {
            return;
        }

        // Close proxy connection to the headset service.
        cancelTimer();
        if (bluetoothHeadset != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothHeadset);
            bluetoothHeadset = null;
        }
        bluetoothAdapter = null;
        bluetoothDevice = null;
        // Going back to UNINITIALIZED lets start() be called again and makes any late callbacks be
        // ignored.
        bluetoothState = State.UNINITIALIZED;
    }

    /**
     * Stops Bluetooth SCO connection
     */
    public void stopScoAudio() {
        // Does nothing unless SCO is connecting or connected, so repeated calls are harmless.
        if (bluetoothState != State.SCO_CONNECTING && bluetoothState != State.SCO_CONNECTED) {
            return;
        }
        cancelTimer();
        bluetoothState = State.SCO_DISCONNECTING;

        // Goes back to MODE_IN_CALL, not to whatever mode was in place before startScoAudio.
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Unregistering a receiver that was never registered throws; this is caught so stop()
        // works after a failed start().
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            LOGGER.warn("Failed to unregister bluetooth broadcast receiver: " +  e.getMessage());
        }
    }

    /**
     * Update bluetoothDevice and bluetoothState from the headset's connected devices
     */
    public void updateDevice() throws MissingPermissionsException {
        if (bluetoothState == State.UNINITIALIZED || bluetoothHeadset == null) {
            return;
        }
        PermissionUtil.assertHasBluetoothPermission(context);
        // Only the first connected headset is tracked; with none, the device is cleared.
        List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
        if (devices.isEmpty()) {
            bluetoothDevice = null;
            bluetoothState = State.HEADSET_UNAVAILABLE;
        } else {
            bluetoothDevice = devices.get(0);
            bluetoothState = State.HEADSET_AVAILABLE;
        }
    }

    /**
     * Possible states of Bluetooth Headset manager
     */
    public enum State {
        /**
         * Bluetooth headset manager is uninitialized
         * When manager was neither started
         * or was started successfully and stopped
         */
        UNINITIALIZED,
        /**
         * No bluetooth Headset connected
         */
        HEADSET_UNAVAILABLE,
        /**
         * Bluetooth Headset is connected
         */
        HEADSET_AVAILABLE,
        /**
         * Bluetooth SCO is connecting
         */
        SCO_CONNECTING,
        /**
         * Bluetooth SCO is connected and audio via bluetooth enabled
         */
        SCO_CONNECTED,
        /**
         * Bluetooth SCO is disconnecting
         */
        SCO_DISCONNECTING,
        /**
         * Bluetooth SCO is disconnected
         */
        SCO_DISCONNECTED
    }
}
