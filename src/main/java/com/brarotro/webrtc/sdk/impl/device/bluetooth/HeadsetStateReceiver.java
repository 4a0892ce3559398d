/*
 * Turns headset broadcast intents into state transitions on the manager and into listener
 * callbacks. The manager registers this receiver in start() for the two actions its filter lists:
 * connection state and audio state. The outer switch dispatches on the action, and each inner
 * switch reads EXTRA_STATE. State is written directly into the manager's fields, so this receiver
 * works together with the manager's SCO start, stop and timeout logic to drive one state machine.
 */
package com.brarotro.webrtc.sdk.impl.device.bluetooth;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Bluetooth Headset connection and SCO audio state changes
 * and updates the {@link BluetoothManager} state accordingly.
 */
public final class HeadsetStateReceiver extends BroadcastReceiver {

    public final BluetoothManager bluetoothManager;

    public HeadsetStateReceiver( final BluetoothManager bluetoothManager ) {
        this.bluetoothManager = bluetoothManager;
    }

    @Override
    public final void onReceive( Context context, Intent intent ) {
        // Ignore events while the manager is stopped
        if ( bluetoothManager.bluetoothState == BluetoothManager.State.UNINITIALIZED )
        {
            return;
        }

        switch ( intent.getAction() )
        {
            case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                // The fallback -1 is used when the extra is absent; it matches no case, so the
                // state is left unchanged.
                final int connectionState = intent.getIntExtra( BluetoothHeadset.EXTRA_STATE,
                        -1 );
                switch ( connectionState )
                {
                    case BluetoothHeadset.STATE_CONNECTING:
                        bluetoothManager.bluetoothState = BluetoothManager.State.SCO_CONNECTING;
                        break;
                    case BluetoothHeadset.STATE_CONNECTED:
                        // A profile CONNECTED event only counts as a newly available headset if it
                        // follows a CONNECTING event. A CONNECTED broadcast arriving in any other
                        // state is ignored.
                        if ( bluetoothManager.bluetoothState == BluetoothManager.State.SCO_CONNECTING )
                        {
                            bluetoothManager.bluetoothState = BluetoothManager.State.HEADSET_AVAILABLE;
                            bluetoothManager.listener.onBluetoothHeadsetConnected();
                        }
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTING:
                        bluetoothManager.bluetoothState = BluetoothManager.State.SCO_DISCONNECTING;
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        // This only notifies the listener; the state field is left unchanged.
                        bluetoothManager.listener.onBluetoothHeadsetDisconnected();
                        break;
                    default:
                        break;
                }
                break;

            case BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED:
                final int scoConnectionState =
                        intent.getIntExtra( BluetoothHeadset.EXTRA_STATE, -1 );
                switch ( scoConnectionState ) {
                    case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                        // Audio is accepted only while an SCO start is pending, for example after
                        // startScoAudio or an AUDIO_CONNECTING broadcast has set SCO_CONNECTING.
                        if ( bluetoothManager.bluetoothState != BluetoothManager.State.SCO_CONNECTING )
                        {
                            break;
                        }
                        // Removes the pending four-second timeout check, which acts only while the
                        // state is still SCO_CONNECTING.
                        bluetoothManager.cancelTimer();
                        bluetoothManager.bluetoothState = BluetoothManager.State.SCO_CONNECTED;
                        bluetoothManager.listener.onBluetoothHeadsetAudioConnected();
                        break;
                    case BluetoothHeadset.STATE_AUDIO_CONNECTING:
                        bluetoothManager.bluetoothState = BluetoothManager.State.SCO_CONNECTING;
                        break;
                    case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                        // A sticky broadcast replayed at registration reports the last audio state
                        // rather than a new change, so it must not trigger a disconnect callback.
                        if ( isInitialStickyBroadcast() )
                        {
                            return;
                        }
                        // Once a teardown has completed, a further disconnect broadcast does not
                        // notify the listener again.
                        if ( this.bluetoothManager.bluetoothState == BluetoothManager.State.SCO_DISCONNECTED )
                        {
                            return;
                        }
                        // Only a disconnect that passed through SCO_DISCONNECTING, set by
                        // stopScoAudio or a DISCONNECTING broadcast, is recorded as
                        // SCO_DISCONNECTED. From SCO_CONNECTED, for example, the listener is still
                        // told but the state stays SCO_CONNECTED.
                        if ( this.bluetoothManager.bluetoothState == BluetoothManager.State.SCO_DISCONNECTING )
                        {
                            this.bluetoothManager.bluetoothState = BluetoothManager.State.SCO_DISCONNECTED;
                        }
                        this.bluetoothManager.listener.onBluetoothHeadsetAudioDisconnected();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }
}
