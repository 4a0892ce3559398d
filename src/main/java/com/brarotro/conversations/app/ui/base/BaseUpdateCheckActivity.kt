/*
 * Base activity that, when created, asks for the notification permission, shows queued dialogs for
 * as long as it lives, checks Google Play for an in-app update, and queues prompts for disabled
 * call notifications and the full-screen-intent permission. Flags in the companion object are
 * shared by every instance and subclass, so each of these checks runs at most once per process. An
 * update check goes through checkInAppUpdate to startImmediateUpdate or startFlexibleUpdate, which
 * record currentUpdateType so that onResume can pick an interrupted flow back up. Flexible
 * downloads report through an install listener that shows a restart snackbar, and every dialog
 * built here is enqueued on DialogsQueue rather than shown directly.
 */
package com.brarotro.conversations.app.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.brarotro.conversations.app.usecase.DialogsQueue
import com.brarotro.conversations.app.usecase.call.CallsRestrictions
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.BuildVersion
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.providers.PermissionProviderImpl
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseUpdateCheckActivity : BaseMessageActivity() {

    @Inject
    lateinit var buildVersion: BuildVersion

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var callsRestrictions: CallsRestrictions

    @Inject
    lateinit var dialogsQueue: DialogsQueue

    /**
     * Lazy, so PermissionProviderImpl is only built when requestNotificationPermission gets past
     * its early returns.
     */
    private val permissionProvider: PermissionProvider by lazy {
        PermissionProviderImpl(this)
    }

    /**
     * Kept so that unregistering removes the same instance that was registered; null means no
     * listener is registered.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Stays null until this instance starts an update flow without an exception; onResume reads it
     * to choose which flow to resume.
     */
    @AppUpdateType
    private var currentUpdateType: Int? = null

    /**
     * Launchers must be registered before the activity starts, which is why they are field
     * initializers; this one tags its result as IMMEDIATE.
     */
    private val immediateUpdateLauncher =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            onActivityResult(result.resultCode, AppUpdateType.IMMEDIATE)
        }

    /**
     * Flexible results go to onActivityResult too, which takes no action for them.
     */
    private val flexibleUpdateLauncher =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            onActivityResult(result.resultCode, AppUpdateType.FLEXIBLE)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The suspend permission request finishes before the dialog queue is collected, so queued
        // dialogs appear only after that request returns.
        lifecycleScope.launch {
            if (!wasPushPermissionRequested) {
                requestNotificationPermission()
            }

            dialogsQueue
                .asFlow()
                .onEach { it.show() }
                .launchWithLifecycle()
        }

        // Check for an in-app update only once,
        // until the app is closed and then opened again.
        if (!wasAppUpdateChecked && hasGooglePlayServices()) {
            // wasAppUpdateChecked is set only inside the success listener, so a failed lookup
            // leaves it false and a later onCreate tries again.
            checkInAppUpdate()
        }

        // Call and full-screen checks run in this order, so their dialogs join the queue in this
        // order, after any Play Services dialog.
        checkCallsNotificationsToggle()
        checkFullScreenIntentPermission()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the listener when the activity is destroyed, so Play does not keep calling back
        // into a dead activity.
        unregisterFlexiUpdateListener()
    }

    @SuppressLint("SwitchIntDef")
    override fun onResume() {
        super.onResume()

        dialogsQueue.showNext()

        if (hasGooglePlayServices()) {
            // Queried on every resume because the update may have progressed while the activity
            // was in the background.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                Timber.d("In-app update resume with type $currentUpdateType")

                if (currentUpdateType == AppUpdateType.FLEXIBLE) {

                    when (appUpdateInfo.installStatus()) {
                        // The listener is registered again in case a flexible download is still
                        // running; registerFlexiUpdateListener reuses any existing instance.
                        InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.INSTALLING -> registerFlexiUpdateListener()

                        // The download may have finished while the activity was not visible, so
                        // the restart prompt is shown again here.
                        InstallStatus.DOWNLOADED -> popupSnackbarForCompleteUpdate()
                    }
                } else if (currentUpdateType == AppUpdateType.IMMEDIATE) {
                    // An immediate update that is still in progress is started again, so the user
                    // is brought back into the update screen.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startImmediateUpdate(appUpdateInfo)
                    }
                }
            }
        }
    }

    private fun checkCallsNotificationsToggle() {
        if (!wereCallsNotificationsChecked) {
            // Set before the check itself, so the prompt is considered at most once per process,
            // whether or not a dialog is queued.
            wereCallsNotificationsChecked = true

            if (callsRestrictions.areNotificationsDisabled()) {
                val dialog = callsRestrictions.createNotificationsDialog(this)
                dialogsQueue.enqueue(dialog)
            }
        }
    }

    private fun checkFullScreenIntentPermission() {
        // Full-screen intent access can be revoked only from API 34, which is also when
        // canUseFullScreenIntent exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return
        }

        val notificationManager = getSystemService<NotificationManager>()
        // A null manager is treated as "not allowed" and falls through to the prompt.
        if (notificationManager?.canUseFullScreenIntent() == true) {
            return
        }

        // Checked after the permission test, so while access stays granted the flag is never set,
        // and a later revocation is still caught in this process.
        if (wasFullScreenIntentChecked) {
            return
        }

        val intent = Intent().apply {
            action = Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }

        // The dialog is only queued if a settings screen can handle the intent; either way the
        // check is marked done below.
        if (intent.resolveActivity(packageManager) != null) {
            val dialog = MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.disabled_full_screen_alerts))
                .setPositiveButton(getString(R.string.open_settings)) { _, _ ->
                    runCatching {
                        // A failure to open settings is logged instead of crashing the activity.
                        startActivity(intent)
                    }.onFailure {
                        Timber.e(it, "Failed to open settings for Full Screen Intent.")
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                .create()

            dialogsQueue.enqueue(dialog)
        }

        wasFullScreenIntentChecked = true
    }

    /**
     * The result is cached in the companion object, so the check, and any dialog or message it
     * produces, happens only on the first call in the process.
     */
    private fun hasGooglePlayServices() =
        hasGooglePlayServices ?: checkGooglePlayServices().also { hasGooglePlayServices = it }

    private fun checkGooglePlayServices(): Boolean {
        // Any exception thrown while checking yields false through getOrDefault.
        return runCatching {
            val googlePlayServices = GoogleApiAvailabilityLight.getInstance()
            var result = googlePlayServices.isGooglePlayServicesAvailable(this)

            if (result != ConnectionResult.SUCCESS) {
                val errorString = googlePlayServices.getErrorString(result)
                Timber.e(getString(R.string.missing_google_play_services, errorString))

                // Errors the user can fix get an update dialog with Play's resolution intent; any
                // other error is shown as a plain message.
                if (googlePlayServices.isUserResolvableError(result)) {
                    val resolveIntent =
                        googlePlayServices.getErrorResolutionIntent(this, result, errorString)

                    if (resolveIntent?.resolveActivity(packageManager) != null) {
                        val dialog = MaterialAlertDialogBuilder(this)
                            .setMessage(R.string.update_google_play_services)
                            .setPositiveButton(R.string.update) { _, _ ->
                                runCatching {
                                    startActivity(resolveIntent)
                                }.onFailure {
                                    Timber.e(it, "Failed to open Google Play Service update intent.")
                                }
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.cancel()
                            }
                            .create()

                        dialogsQueue.enqueue(dialog)
                    }
                } else {
                    showMessage(getString(R.string.missing_google_play_services, errorString))
                }

                // This is a non-local return from checkGooglePlayServices, so the true below is
                // reached only when the result is SUCCESS.
                return false
            }

            true
        }.getOrDefault(false)
    }

    private fun checkInAppUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Timber.d("In-app update available with priority ${appUpdateInfo.updatePriority()} and version code ${appUpdateInfo.availableVersionCode()}.")
                // Immediate is wanted for priority 4 or 5, or when the version code is a multiple
                // of ten. Example: code 120 gives 120 rem 10 = 0, so immediate; code 123 with
                // priority 2 gives 3, so flexible.
                val useImmediateUpdate =
                    appUpdateInfo.updatePriority() >= 4 /* High priority */ ||
                            appUpdateInfo.availableVersionCode()
                                .rem(10) == 0 // We want to use Immediate, every 10th version push.

                val isImmediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                val isFlexiAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

                // If immediate is wanted but not allowed, the code falls back to flexible when
                // flexible is allowed.
                if (useImmediateUpdate && isImmediateAllowed) {
                    startImmediateUpdate(appUpdateInfo)
                } else if (isFlexiAllowed) {
                    startFlexibleUpdate(appUpdateInfo)
                } else {
                    Timber.d("No in-app update type allowed.")
                }
            } else {
                Timber.d("In-app update not available.")
            }

            wasAppUpdateChecked = true
        }
    }

    private fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        Timber.d("Immediate in-app updated has started.")
        try {
            // currentUpdateType is assigned only after this call returns, so a SendIntentException
            // leaves the previous value in place.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                immediateUpdateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
            currentUpdateType = AppUpdateType.IMMEDIATE
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e, "Immediate update request failed.")
        }
    }

    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        Timber.d("Flexi in-app updated has started.")
        try {
            // The listener is registered before the flow starts so that no install state is
            // missed; it is removed again if starting the flow throws.
            registerFlexiUpdateListener()
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                flexibleUpdateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
            currentUpdateType = AppUpdateType.FLEXIBLE
        } catch (e: IntentSender.SendIntentException) {
            unregisterFlexiUpdateListener()
            Timber.e(e, "Flexible update request failed.")
        }
    }

    /**
     * Each call builds a new listener; registerFlexiUpdateListener stores it so unregistering can
     * find it.
     */
    private fun createInstallStateListener(): InstallStateUpdatedListener {
        return InstallStateUpdatedListener { state ->
            Timber.d("InstallStateUpdatedListener: install status: %s", state.installStatus())

            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                // If the update is completed then unregister.
                unregisterFlexiUpdateListener()
            }
        }
    }

    private fun registerFlexiUpdateListener() {
        if (installStateListener == null) {
            installStateListener = createInstallStateListener()
        }

        installStateListener?.let(appUpdateManager::registerListener)
    }

    private fun unregisterFlexiUpdateListener() {
        installStateListener?.let(appUpdateManager::unregisterListener)
        // Cleared so that the next registration creates a fresh listener.
        installStateListener = null
    }

    private fun onActivityResult(resultCode: Int, @AppUpdateType updateType: Int) {
        if (updateType == AppUpdateType.IMMEDIATE) {
            // Any result other than RESULT_OK from an immediate update, such as the user
            // cancelling, queues a dialog that cannot be dismissed. Update runs the whole check
            // again, and exit ends the process with status 0.
            if (resultCode != RESULT_OK) {
                val dialog = MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.there_is_a_new_update_for_conversations)
                    .setPositiveButton(R.string.update) { _, _ ->
                        checkInAppUpdate()
                    }
                    .setNegativeButton(R.string.exit) { _, _ ->
                        exitProcess(0)
                    }
                    .setCancelable(false)
                    .create()

                dialogsQueue.enqueue(dialog)
            }
        }
    }

    private fun popupSnackbarForCompleteUpdate() {
        // Requires the subclass layout to contain coordinatorLayout; the !! throws a
        // NullPointerException when it is missing.
        val rootView = findViewById<View>(com.brarotro.conversations.app.R.id.coordinatorLayout)
        SnackbarBuilder.builder(rootView!!, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.restart).uppercase(Locale.getDefault())) { appUpdateManager.completeUpdate() }
            .build()
            .show()
    }

    private suspend fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (!buildVersion.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            return
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        permissionProvider.requestPermission(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        // Set only after the request returns; when the permission is already granted the flag
        // stays false, and each onCreate just returns early.
        wasPushPermissionRequested = true
    }

    companion object {
        /**
         * These flags live for the whole process and are shared by all subclasses; only a process
         * restart resets them.
         */
        var wasFullScreenIntentChecked: Boolean = false
        var wasAppUpdateChecked: Boolean = false
        var wasPushPermissionRequested: Boolean = false
        var wereCallsNotificationsChecked: Boolean = false

        /**
         * Null means Play Services availability has not been checked yet in this process.
         */
        private var hasGooglePlayServices: Boolean? = null
    }
}
