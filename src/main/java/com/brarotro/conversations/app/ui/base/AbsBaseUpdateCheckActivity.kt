/*
 * Checks for in-app updates through Play Core, building on the message activity. onCreate first
 * verifies Google Play Services and shows a resolution dialog or a message when they are missing.
 * It then requests update info at most once per 12 hours, tracked through
 * optionsManager.lastUpdateCheckTime. onResume requests update info on every resume with a
 * separate listener. startImmediateUpdate and showUpdateDownloadedSnackbar are public entry points
 * for those listeners, and onActivityResult only logs unsuccessful results for the two update
 * request codes.
 */
package com.brarotro.conversations.app.ui.base

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import timber.log.Timber
import unnamed.AlertDialogBuilder
import unnamed.AppUpdatedListener
import unnamed.CancelClickListener
import unnamed.GooglePlayUpdateListener
import unnamed.OptionsManager2
import unnamed.RestartClickListener
import unnamed.UpdateAvailableListener
import unnamed.UpdateCheckListener
import java.time.OffsetDateTime
import javax.inject.Inject

abstract class AbsBaseUpdateCheckActivity : AbsBaseMessageActivity() {

    companion object {
        const val DEFAULT_UPDATE_REQUEST_CODE = 0
    }

    @Inject
    lateinit var optionsManager: OptionsManager2

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Created on first access; onDestroy unregisters it from appUpdateManager.
     */
    val appUpdatedListener: InstallStateUpdatedListener by lazy {
        AppUpdatedListener(this)
    }

    fun showUpdateDownloadedSnackbar() {
        val snackbar: Snackbar = Snackbar.make(
            findViewById(AppR.id.coordinatorLayout),
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        // The restart label is upper-cased with the default locale, which AbsBaseActivity may
        // already have replaced.
        snackbar.setAction(
            getString(R.string.restart).toUpperCase(),
            RestartClickListener(this)
        )
        snackbar.show()
    }

    fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            // 1867 is the request code that onActivityResult later matches.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1867
            )
        } catch (exception: IntentSender.SendIntentException) {
            // A failed launch is only logged, and the user is not told.
            Timber.e(exception, "Immediate update request failed.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode == 4244 || requestCode == 1867) {
            if (resultCode != Activity.RESULT_OK) {
                Timber.w("In-app update failed.")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var canUpdate = true
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(this)
        // canUpdate stays true only when Play Services report SUCCESS; any other result blocks the
        // update request below but not the timestamp refresh.
        if (result != ConnectionResult.SUCCESS) {
            val errorCode = availability.getErrorString(result)
            Timber.w(getString(R.string.missing_google_play_services, errorCode))
            if (availability.isUserResolvableError(result)) {
                val intent = availability.getErrorResolutionIntent(this, result, errorCode)
                // The dialog is created and shown here.
                AlertDialogBuilder(this, 0)
                    .setMessage(R.string.update_google_play_services)
                    .setPositiveButton(R.string.update, GooglePlayUpdateListener(this, intent))
                    .setNegativeButton(R.string.cancel, CancelClickListener)
                    .create()
                    .show()
            } else {
                val message = getString(R.string.missing_google_play_services, errorCode)
                MaterialShapeUtils.i0(this, message, null, 0, 6, null)
            }
            canUpdate = false
        }

        val lastUpdateCheckTime = optionsManager.lastUpdateCheckTime
        val now = OffsetDateTime.now()
        val maxWaitTime = 12L
        val validUntil = lastUpdateCheckTime?.plusHours(maxWaitTime)
        // Example: a last check at 08:00 gives validUntil 20:00, so a launch at 19:59 or exactly
        // 20:00 skips the check, while one at 20:01 runs it; a null timestamp always counts as
        // expired.
        val cacheValid = (lastUpdateCheckTime != null) && (validUntil != null) && !validUntil.isBefore(now)

        if (!cacheValid) {
            // The timestamp is saved before the request is made, so a failed or skipped request
            // still waits another 12 hours.
            optionsManager.lastUpdateCheckTime = now
            if (canUpdate) {
                appUpdateManager.appUpdateInfo.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    UpdateAvailableListener(this)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(appUpdatedListener)
    }

    override fun onResume() {
        super.onResume()

        // Unlike onCreate, this ignores both the 12-hour window and Play Services availability.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            UpdateCheckListener(this)
        )
    }
}
