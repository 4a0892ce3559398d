/*
 * Maps each AudioDeviceType ordinal to a small case number so a switch can branch on an int:
 * SPEAKER is 1, EARPIECE 2, WIRED_HEADSET 3 and BLUETOOTH 4. Any other constant keeps the array
 * default of 0.
 */
package unnamed;

import com.brarotro.webrtc.sdk.api.model.device.AudioDeviceType;

public abstract class AudioDeviceTypeSwitchMap {
    public static final int[] $SwitchMap$com$brarotro$webrtc$sdk$api$model$device$AudioDeviceType = new int[AudioDeviceType.values().length];

    static {
        // Each entry has its own try block, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry alone and the other entries are still filled.
        try {
            $SwitchMap$com$brarotro$webrtc$sdk$api$model$device$AudioDeviceType[AudioDeviceType.SPEAKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$brarotro$webrtc$sdk$api$model$device$AudioDeviceType[AudioDeviceType.EARPIECE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$brarotro$webrtc$sdk$api$model$device$AudioDeviceType[AudioDeviceType.WIRED_HEADSET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$brarotro$webrtc$sdk$api$model$device$AudioDeviceType[AudioDeviceType.BLUETOOTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
