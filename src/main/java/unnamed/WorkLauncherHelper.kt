/*
 * Static wrappers around WorkLauncher. They start work with a null second argument, and stop it
 * with either a fixed default reason or one supplied by the caller.
 */
package unnamed

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher

object WorkLauncherHelper {
    @JvmStatic
    fun startWork(launcher: WorkLauncher, workSpecId: StartStopToken) {
        launcher.startWork(workSpecId, null)
    }

    @JvmStatic
    fun stopWork(launcher: WorkLauncher, workSpecId: StartStopToken) {
        // -512: unknown stop reason
        launcher.stopWork(workSpecId, -512)
    }

    @JvmStatic
    fun stopWorkWithReason(
        launcher: WorkLauncher, workSpecId: StartStopToken,
        stopReason: Int
    ) {
        // The reason is forwarded unchanged, without any range check.
        launcher.stopWork(workSpecId, stopReason)
    }
}
