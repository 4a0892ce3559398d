/*
 * Converts an accessibility node's minimum interval between content changes into a backported
 * j$.time Duration.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class AccessibilityNodeInfoUtils {
    public static Duration minContentChangeDuration(AccessibilityNodeInfo info) {
        return TimeConversions.convert(info.getMinDurationBetweenContentChanges());
    }
}
