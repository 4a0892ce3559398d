/*
 * Routes call audio between the earpiece, the loudspeaker, a wired headset and a Bluetooth
 * headset, and tells a listener which devices exist and which one is in use. The constructor saves
 * the current AudioManager mode, speakerphone and mute state, switches to communication mode and
 * takes transient audio focus. start() then finds an already plugged headset, starts Bluetooth and
 * the wired-headset receiver, and picks the first route. Headset callbacks and selectAudioDevice
 * each rebuild the sorted set of available devices before choosing a route. The choice goes to the
 * user selection, then the remembered earlier selection, then connected Bluetooth SCO, then a
 * wired headset, then the built-in default. stop() undoes start() and restores the saved state.
 */
package com.brarotro.webrtc.sdk.impl.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarotro.webrtc.sdk.api.device.AudioDeviceManager;
import com.brarotro.webrtc.sdk.api.event.device.ActiveAudioDeviceChangedEvent;
import com.brarotro.webrtc.sdk.api.event.device.AvailableAudioDevicesChangedEvent;
import com.brarotro.webrtc.sdk.api.event.listener.AudioDeviceEventListener;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.model.device.AudioDevice;
import com.brarotro.webrtc.sdk.api.model.device.AudioDeviceType;
import com.brarotro.webrtc.sdk.impl.device.bluetooth.BluetoothHeadsetReceiverListener;
import com.brarotro.webrtc.sdk.impl.device.bluetooth.BluetoothManager;
import com.brarotro.webrtc.sdk.impl.device.wired.WiredHeadsetReceiver;
import com.brarotro.webrtc.sdk.impl.device.wired.WiredHeadsetReceiverListener;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class DefaultAudioDeviceManager implements AudioDeviceManager, WiredHeadsetReceiverListener, BluetoothHeadsetReceiverListener {

    private static final Logger LOGGER = Logger.getLogger(DefaultAudioDeviceManager.class.getName());

    private final Context context;
    private final AudioManager audioManager;
    @NonNull
    private final AudioDevice defaultAudioDevice;
    /**
     * Sorted by compareAudioDevices, so the highest priority comes first.
     * collectAndEmitAvailableDevices swaps in a whole new set rather than editing this one, and
     * getAvailableAudioDevices hands out copies.
     */
    private Set<AudioDevice> availableAudioDevices = createDeviceSet();
    @Nullable
    private AudioDevice activeAudioDevice = null;
    private AudioDeviceEventListener audioDeviceEventListener;
    /**
     * Set only inside selectAudioDevice and cleared at its end, so outside a selection call it is
     * normally null.
     */
    @Nullable
    private AudioDevice userSelectedAudioDevice = null;
    /**
     * The last selection the user made, which keeps top priority in getNewAudioDevice until
     * overrideSelectionIfNeeded drops it because its device is gone.
     */
    @Nullable
    private AudioDevice previouslyUserSelectedAudioDevice = null;

    /**
     * Non-null while a wired headset is plugged in. It is filled by start() or
     * onWiredHeadsetConnected and cleared by onWiredHeadsetDisconnected.
     */
    @Nullable
    private AudioDevice wiredHeadset = null;

    /**
     * Stays null if the BluetoothManager constructor throws MissingPermissionsException in
     * start(), so every Bluetooth step here checks for null first.
     */
    @Nullable
    private BluetoothManager bluetoothManager = null;
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    /**
     * Makes start() and stop() run only once per pair; repeated calls return at once.
     */
    private boolean started = false;

    /**
     * These three saved values are read in the constructor and written back by stop() through
     * restorePreviousState.
     */
    private int savedAudioMode = AudioManager.MODE_NORMAL;
    private boolean savedIsSpeakerphoneOn = false;
    private boolean savedIsMicrophoneMute = false;
    private WiredHeadsetReceiver wiredHeadsetReceiver;

    public DefaultAudioDeviceManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The telephony feature is used as the test for an earpiece; without it the loudspeaker is
        // the fallback route.
        defaultAudioDevice = hasEarpiece() ? AudioDevice.EARPIECE : AudioDevice.SPEAKER;
        // Must run before the setMode and setSpeakerphoneOn calls below, or stop() would restore
        // the communication settings instead of the caller's.
        savePreviousState();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMicrophoneMute(false);

        audioFocusChangeListener = focusChange -> handleAudioFocusChange(focusChange);
        // Transient focus on the voice-call stream. If the request is refused, it is only logged
        // and setup carries on; focus changes are ignored by handleAudioFocusChange.
        int focusRequestResult = audioManager.requestAudioFocus(audioFocusChangeListener,
                AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (focusRequestResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            LOGGER.error("Audio focus request failed");
        }
    }

    private static void handleAudioFocusChange(int focusChange) {
        // Audio focus changes are ignored.
    }

    /**
     * False while no device is active yet, so disconnect handlers do not reroute before any route
     * was set.
     */
    private boolean active(AudioDeviceType audioDeviceType) {
        return activeAudioDevice != null && activeAudioDevice.getAudioDeviceType().equals(audioDeviceType);
    }

    /**
     * Higher priority sorts first and equal priorities fall back to name order. For priorities 3
     * and 1 the result is 1 - 3 = -2, so the first device comes first. The TreeSet also uses this
     * for equality, so two devices with the same priority and name count as one.
     */
    private static int compareAudioDevices(AudioDevice device1, AudioDevice device2) {
        int priorityComparison = device2.getPriorityLevel() - device1.getPriorityLevel();
        return priorityComparison == 0 ? device1.getName().compareTo(device2.getName()) : priorityComparison;
    }

    private boolean bluetoothState(BluetoothManager.State state) {
        return bluetoothManager != null && bluetoothManager.getBluetoothState().equals(state);
    }

    /**
     * The listener hears only about real changes to the device set; the new set is stored whether
     * or not it changed.
     */
    private void collectAndEmitAvailableDevices() throws MissingPermissionsException {
        Set<AudioDevice> connectedDevices = collectAudioDevices();
        if (!this.availableAudioDevices.equals(connectedDevices)) {
            if (audioDeviceEventListener != null) {
                audioDeviceEventListener.onAvailableAudioDevicesChanged(new AvailableAudioDevicesChangedEvent(connectedDevices));
            }
        }

        this.availableAudioDevices = connectedDevices;
    }

    /**
     * Builds a fresh set each time. Bluetooth state is refreshed first so that the check below
     * sees current values.
     */
    private Set<AudioDevice> collectAudioDevices() throws MissingPermissionsException {
        Set<AudioDevice> connectedDevices = createDeviceSet();

        updateBluetoothDeviceState();

        // Check if any Headset is connected. The internal state will be
        // the same as the one last reported by audio service, i.e.:
        // HEADSET_AVAILABLE, HEADSET_UNAVAILABLE, SCO_CONNECTED, etc.
        if (bluetoothManager != null && (bluetoothState(BluetoothManager.State.SCO_CONNECTED) ||
                bluetoothState(BluetoothManager.State.SCO_CONNECTING) ||
                bluetoothState(BluetoothManager.State.HEADSET_AVAILABLE))) {
            connectedDevices.add(bluetoothManager.getAudioDeviceIdentifier());
        }

        // A plugged wired headset takes the earpiece's place in the list, and the loudspeaker is
        // always listed.
        if (wiredHeadset != null) {
            connectedDevices.add(wiredHeadset);
        } else if (hasEarpiece()) {
            connectedDevices.add(AudioDevice.EARPIECE);
        }
        connectedDevices.add(AudioDevice.SPEAKER);

        return connectedDevices;
    }

    private TreeSet<AudioDevice> createDeviceSet() {
        return new TreeSet<>((device1, device2) -> compareAudioDevices(device1, device2));
    }

    private void emitActiveDeviceChanged() {
        if (audioDeviceEventListener != null && activeAudioDevice != null) {
            audioDeviceEventListener.onActiveAudioDeviceChanged(new ActiveAudioDeviceChangedEvent(activeAudioDevice));
        }
    }

    /**
     * Returns a device by precedence without checking that it is available; setNewAudioDevice
     * quietly ignores a device missing from availableAudioDevices.
     */
    private AudioDevice getNewAudioDevice() throws MissingPermissionsException {
        // Always honor user selection.
        if (userSelectedAudioDevice != null) {
            return userSelectedAudioDevice;
        } else if (previouslyUserSelectedAudioDevice != null) {
            return previouslyUserSelectedAudioDevice;
        } else if (bluetoothManager != null && bluetoothState(BluetoothManager.State.SCO_CONNECTED)) {
            // If a bluetooth is connected, default to use it instead of any wired headset.
            // However, if the user selected option exists, we will honor it.
            return bluetoothManager.getAudioDeviceIdentifier();
        } else if (wiredHeadset != null) {
            return wiredHeadset;
        }

        return defaultAudioDevice;
    }

    /**
     * Check whether the device has an Earpiece device.
     *
     * @return true if device has an Earpiece device.
     */
    private boolean hasEarpiece() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Only start() uses this, to detect a headset plugged in before the receiver was registered.
     */
    @Deprecated
    private boolean hasWiredHeadset() {
        return audioManager.isWiredHeadsetOn();
    }

    /**
     * Before API level M there is no device list to query, so the generic wired-headset name is
     * used. Later versions return the product name of the first wired or USB headset found,
     * searching outputs and then inputs.
     */
    private String headsetName() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return AudioDeviceType.WIRED_HEADSET.getName();
        } else {
            List<AudioDeviceInfo[]> deviceLists = Arrays.asList(
                    audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS),
                    audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS));
            for (AudioDeviceInfo[] devices : deviceLists) {
                for (AudioDeviceInfo device : devices) {
                    if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                            || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                            || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                        CharSequence productName = device.getProductName();
                        return productName != null ? productName.toString() : AudioDeviceType.WIRED_HEADSET.getName();
                    }
                }
            }

            return AudioDeviceType.WIRED_HEADSET.getName();
        }
    }

    /**
     * The device set is collected before a route is chosen because setNewAudioDevice rejects
     * devices not in it. If permissions are missing, the error is logged and the remaining steps
     * are skipped.
     */
    private void initAudioDevices() {
        try {
            collectAndEmitAvailableDevices();
            tryStartingBluetooth();
            setNewAudioDevice(getNewAudioDevice());
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * Turns a selection that no longer fits the hardware into null or a substitute. Bluetooth
     * needs SCO to be connected, and a wired-headset choice needs a headset plugged in. An
     * earpiece choice made while a headset is plugged in becomes that headset, since the earpiece
     * is then missing from the device list.
     */
    private AudioDevice overrideSelectionIfNeeded(AudioDevice device) {
        if (device == null) {
            return null;
        }

        if (!bluetoothState(BluetoothManager.State.SCO_CONNECTED) && device.getAudioDeviceType() == AudioDeviceType.BLUETOOTH) {
            return null;
        }

        if (wiredHeadset == null && device.getAudioDeviceType() == AudioDeviceType.WIRED_HEADSET) {
            return null;
        }

        if (wiredHeadset != null && device.getAudioDeviceType() == AudioDeviceType.EARPIECE) {
            return wiredHeadset;
        }

        return device;
    }

    private void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter);
    }

    private void restorePreviousState() {
        audioManager.setMode(savedAudioMode);
        audioManager.setSpeakerphoneOn(savedIsSpeakerphoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
    }

    private void savePreviousState() {
        this.savedAudioMode = audioManager.getMode();
        this.savedIsSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        this.savedIsMicrophoneMute = audioManager.isMicrophoneMute();
    }

    /**
     * Does nothing for a device missing from the available set, or for the very object already
     * active (a reference check). Otherwise it sets the mode and speakerphone for that device
     * type, then records it and notifies the listener.
     */
    private void setNewAudioDevice(AudioDevice audioDevice) throws MissingPermissionsException {
        if (!availableAudioDevices.contains(audioDevice)) {
            return;
        }

        if (audioDevice == activeAudioDevice) {
            return;
        }

        // Every route uses MODE_IN_COMMUNICATION and leaves the speakerphone off, except for the
        // speaker itself.
        switch (audioDevice.getAudioDeviceType()) {
            case SPEAKER:
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);
                break;

            case EARPIECE:
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(false);
                break;

            case WIRED_HEADSET:
            case BLUETOOTH:
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(false);
                break;

            default:
                LOGGER.error("Invalid audio device selection");
                break;
        }

        // Reached for unknown types too, after only logging, so the device is still recorded as
        // active.
        activeAudioDevice = audioDevice;
        emitActiveDeviceChanged();
    }

    private void tryStartingBluetooth() {
        if (bluetoothManager != null) {
            bluetoothManager.startScoAudio();
        }
    }

    private void tryStoppingBluetooth() {
        if (bluetoothManager != null) {
            bluetoothManager.stopScoAudio();
        }
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /**
     * The Bluetooth device is re-read only in the headset and SCO-disconnect states. While SCO is
     * connected or connecting, the current identifier is left as is.
     */
    private void updateBluetoothDeviceState() throws MissingPermissionsException {
        if (bluetoothManager != null && (bluetoothState(BluetoothManager.State.HEADSET_AVAILABLE) ||
                bluetoothState(BluetoothManager.State.HEADSET_UNAVAILABLE) ||
                bluetoothState(BluetoothManager.State.SCO_DISCONNECTING) ||
                bluetoothState(BluetoothManager.State.SCO_DISCONNECTED))) {
            bluetoothManager.updateDevice();
        }
    }

    @Override
    @Nullable
    public AudioDevice getActiveDevice() {
        return activeAudioDevice;
    }

    @Override
    @Nullable
    public AudioDeviceEventListener getAudioDeviceEventListener() {
        return audioDeviceEventListener;
    }

    /**
     * Returns an unmodifiable copy in the same sort order, so callers cannot change the internal
     * set.
     */
    @Override
    @NonNull
    public Set<AudioDevice> getAvailableAudioDevices() {
        Set<AudioDevice> availableDevices = createDeviceSet();
        availableDevices.addAll(availableAudioDevices);
        return Collections.unmodifiableSet(availableDevices);
    }

    /**
     * The list is refreshed first so that the Bluetooth device passes setNewAudioDevice's
     * availability check.
     */
    @Override
    public void onBluetoothHeadsetAudioConnected() {
        try {
            collectAndEmitAvailableDevices();
            if (bluetoothManager != null) {
                setNewAudioDevice(bluetoothManager.getAudioDeviceIdentifier());
            }
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * SCO is stopped before collecting, so Bluetooth may drop out of the list. The route changes
     * only if Bluetooth was the active device, falling through getNewAudioDevice's precedence.
     */
    @Override
    public void onBluetoothHeadsetAudioDisconnected() {
        try {
            tryStoppingBluetooth();
            collectAndEmitAvailableDevices();
            // If selected audio device is unavailable (i.e. it is an overridden selection), we reset
            // the memory for previously selected device.
            previouslyUserSelectedAudioDevice = overrideSelectionIfNeeded(previouslyUserSelectedAudioDevice);
            // If there was no user override and we're currently using bluetooth audio device then
            // we rely on the available device list and move to next available device.
            if (active(AudioDeviceType.BLUETOOTH)) {
                setNewAudioDevice(getNewAudioDevice());
            }
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * SCO is requested, but the route moves to Bluetooth here only if the state is already
     * SCO_CONNECTED; otherwise the current route is left unchanged.
     */
    @Override
    public void onBluetoothHeadsetConnected() {
        try {
            collectAndEmitAvailableDevices();
            tryStartingBluetooth();
            if (bluetoothManager != null && bluetoothState(BluetoothManager.State.SCO_CONNECTED)) {
                setNewAudioDevice(bluetoothManager.getAudioDeviceIdentifier());
            }
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * Same sequence as onBluetoothHeadsetAudioDisconnected: stop SCO, refresh the list, drop a
     * stale remembered choice, and reroute only if Bluetooth was active.
     */
    @Override
    public void onBluetoothHeadsetDisconnected() {
        try {
            tryStoppingBluetooth();
            collectAndEmitAvailableDevices();
            // If selected audio device is unavailable (i.e. it is an overridden selection), we reset
            // the memory for previously selected device.
            previouslyUserSelectedAudioDevice = overrideSelectionIfNeeded(previouslyUserSelectedAudioDevice);
            // If there was no user override and we're currently using bluetooth audio device then
            // we rely on the available device list and move to next available device.
            if (active(AudioDeviceType.BLUETOOTH)) {
                setNewAudioDevice(getNewAudioDevice());
            }
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    @Override
    public void onWiredHeadsetConnected(@Nullable String name) {
        try {
            // Assigned before collecting so the new headset appears in the device set and replaces
            // the earpiece.
            wiredHeadset = new AudioDevice(AudioDeviceType.WIRED_HEADSET, name);
            collectAndEmitAvailableDevices();
            // The route switches only when nothing is active or the headset's priority is strictly
            // higher. At equal priority the current device is kept.
            if (activeAudioDevice == null || activeAudioDevice.getPriorityLevel() < wiredHeadset.getPriorityLevel()) {
                setNewAudioDevice(wiredHeadset);
            }
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    @Override
    public void onWiredHeadsetDisconnected() {
        try {
            // Cleared first so the collection below drops the headset and lists the earpiece
            // again, where the phone has one.
            wiredHeadset = null;
            collectAndEmitAvailableDevices();
            // If there was no user override and we're currently using wired audio device then
            // we rely on the available device list and move to next available device.
            if (active(AudioDeviceType.WIRED_HEADSET)) {
                // If selected audio device is unavailable (i.e. it is an overridden selection), we reset
                // the memory for previously selected device.
                previouslyUserSelectedAudioDevice = overrideSelectionIfNeeded(previouslyUserSelectedAudioDevice);
                // Try to bring up on-device bluetooth
                if (previouslyUserSelectedAudioDevice == null) {
                    // With no remembered choice left, Bluetooth is given a chance to become the
                    // next route.
                    tryStartingBluetooth();
                }
                setNewAudioDevice(getNewAudioDevice());
            }
        } catch (MissingPermissionsException e) {
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * Ignores devices that are not currently available. The choice is stored, the list refreshed
     * and the choice checked, and Bluetooth SCO is started or stopped to match. The route is then
     * chosen through getNewAudioDevice, where the new choice wins.
     */
    @Override
    public void selectAudioDevice(@NonNull AudioDevice audioDevice) throws MissingPermissionsException {
        if (!availableAudioDevices.contains(audioDevice)) {
            return;
        }
        if (activeAudioDevice == userSelectedAudioDevice) {
            return;
        }

        // Make user selection
        userSelectedAudioDevice = audioDevice;

        // Make an attempt to activate user selection.
        collectAndEmitAvailableDevices();
        // Both the new and the remembered choices are checked against the refreshed hardware
        // state, so an impossible choice becomes null or a substitute before routing.
        userSelectedAudioDevice = overrideSelectionIfNeeded(userSelectedAudioDevice);
        previouslyUserSelectedAudioDevice = overrideSelectionIfNeeded(previouslyUserSelectedAudioDevice);
        if (userSelectedAudioDevice == null) {
            // Try to bring up on-device bluetooth
            tryStartingBluetooth();
        } else if (userSelectedAudioDevice.getAudioDeviceType() != AudioDeviceType.BLUETOOTH) {
            tryStoppingBluetooth();
        }

        // Set the actual audio device to use
        setNewAudioDevice(getNewAudioDevice());

        // Remember previous user selection and reset the selection
        previouslyUserSelectedAudioDevice = userSelectedAudioDevice;
        userSelectedAudioDevice = null;
    }

    @Override
    public void setAudioDeviceEventListener(@Nullable AudioDeviceEventListener listener) {
        this.audioDeviceEventListener = listener;
    }

    /**
     * Order matters: the plugged-headset check and Bluetooth setup must finish before
     * initAudioDevices collects devices and picks the first route.
     */
    public void start() {
        if (this.started) {
            return;
        }
        this.started = true;

        // Detect an already connected wired headset
        if (hasWiredHeadset()) {
            wiredHeadset = new AudioDevice(AudioDeviceType.WIRED_HEADSET, headsetName());
        }

        try {
            // A missing Bluetooth permission is only logged; the wired, earpiece and loudspeaker
            // routes still work.
            bluetoothManager = new BluetoothManager(this.context, this);
            bluetoothManager.start();
        } catch (MissingPermissionsException e) {
            LOGGER.warn("Missing permissions for bluetooth! Bluetooth devices will not be supported!");
        }

        wiredHeadsetReceiver = new WiredHeadsetReceiver(this);
        IntentFilter wiredHeadsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(wiredHeadsetReceiver, wiredHeadsetFilter);

        initAudioDevices();
    }

    /**
     * Undoes start(): unregisters the receiver, stops Bluetooth, restores the saved audio state
     * and gives up focus. Clearing the listener means no events reach it afterwards.
     */
    public void stop() {
        if (!this.started) {
            return;
        }
        started = false;

        unregisterReceiver(wiredHeadsetReceiver);
        if (bluetoothManager != null) {
            bluetoothManager.stop();
        }
        restorePreviousState();
        audioManager.abandonAudioFocus(audioFocusChangeListener);
        audioFocusChangeListener = null;
        audioDeviceEventListener = null;
    }

}
