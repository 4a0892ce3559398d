/*
 * Each static method sets one activity property to true, and none resets it to false. Java callers
 * reach them through @JvmStatic and must check for API 27 before calling.
 */
package unnamed

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Activity-level replacements (API 27+) for the keyguard window flags used by the call screen.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
object WindowFlagsHelper {
    /** Shows the activity over the lock screen. */
    @JvmStatic
    fun showOverLockScreen(activity: Activity) {
        activity.setShowWhenLocked(true)
    }

    /** Turns the screen on when the activity is shown. */
    @JvmStatic
    fun turnScreenOn(activity: Activity) {
        activity.setTurnScreenOn(true)
    }
}
