/*
 * Forwards Play Core install-state updates into a coroutine ProducerScope as AppUpdateResult
 * values, so a collector sees both download progress and completion.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.tryOffer
import kotlinx.coroutines.channels.ProducerScope

class InstallStateListener(
  private val producer: ProducerScope<AppUpdateResult>,
  private val appUpdateManager: AppUpdateManager
) : InstallStateUpdatedListener {

  override fun onStateUpdate(installState: InstallState) {
    // Only DOWNLOADED yields Downloaded, which carries the manager needed to complete the update.
    // Every other status, including failed or canceled, is sent as InProgress.
    if (installState.installStatus() == InstallStatus.DOWNLOADED) {
      producer.tryOffer(AppUpdateResult.Downloaded(appUpdateManager))
    } else {
      producer.tryOffer(AppUpdateResult.InProgress(installState))
    }
  }
}
