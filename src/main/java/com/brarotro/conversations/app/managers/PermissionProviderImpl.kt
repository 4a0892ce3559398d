/*
 * Asks for Android runtime permissions from a suspend function, using whichever activity
 * AppActivityManager reports as current, and returns false when there is none. requestFromActivity
 * turns the callback-based request into a coroutine. On API M and above it uses a runtime request
 * backed by a handler fragment kept under a fixed tag, and below M it uses a legacy request; the
 * coroutine resumes when the listener fires. requestPermission then decides from the results: all
 * granted gives true; permissions that want a rationale each get a dialog and may be re-requested
 * one by one; permanently denied ones trigger a toast and false; any other outcome repeats the
 * whole request.
 */
package com.brarotro.conversations.app.managers

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.widget.Toast
import com.fondesa.kpermissions.coroutines.`SuspendExtensionsKt$sendSuspend$$inlined$suspendCancellableCoroutine$lambda$2`
import com.fondesa.kpermissions.request.runtime.ResultLauncherRuntimePermissionHandler
import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.R
import com.brarotro.conversations.app.ui.base.AbsBaseActivity
import com.brarotro.conversations.sdk.utils.showDialogForResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppActivityManager
import unnamed.ContinuationListener
import unnamed.LegacyPermissionRequest
import unnamed.PermissionProvider
import unnamed.PermissionRequest
import unnamed.PermissionResult
import unnamed.Preconditions
import unnamed.RuntimePermissionHandler
import unnamed.RuntimePermissionRequest

class PermissionProviderImpl(private val appActivityManager: AppActivityManager) : PermissionProvider {

    override suspend fun requestPermission(permissions: Array<out String>): Boolean =
        withContext(Dispatchers.Main) {
            val activity = appActivityManager.currentActivity()
                ?: return@withContext false

            val requestResults = requestFromActivity(activity, permissions)
            return@withContext when {
                Preconditions.allGranted(requestResults) -> {
                    true
                }
                // The rationale branch is checked before the permanent branch, so when both kinds
                // of denial occur only the rationale dialogs are shown and no toast appears.
                requestResults.any { result ->
                    result is PermissionResult.Denied.ShouldShowRationale
                } -> {
                    // Each dialog suspends in turn, and map finishes before all, so every
                    // rationale dialog is shown even after one answer is false. For example, with
                    // two such permissions, ignoring the first and then granting the second after
                    // asking again gives [false, true], which yields false.
                    requestResults.filterIsInstance<PermissionResult.Denied.ShouldShowRationale>()
                        .map { result ->
                            val shouldAskAgain = showDialogForResult(
                                context = activity,
                                title = activity.getString(R.string.permission_needed),
                                message = activity.getString(MaterialShapeUtils.D(result.permission)),
                                negativeLabel = activity.getString(R.string.ignore),
                                positiveLabel = activity.getString(R.string.ask_again)
                            )

                            if (shouldAskAgain) {
                                // Re-enters the full flow for this single permission, so it can
                                // lead to another dialog, a toast or a further request.
                                return@map requestPermission(arrayOf(result.permission))
                            } else {
                                return@map false
                            }

                        }
                        .all { it }
                }
                requestResults.any { result ->
                    result is PermissionResult.Denied.Permanently
                } -> {
                    requestResults.filterIsInstance<PermissionResult.Denied.Permanently>()
                        .forEach {
                            // Picks a readable name for the three known permissions; any other
                            // permission falls back to the generic label.
                            val message = when (it.permission) {
                                ACCESS_FINE_LOCATION -> R.string.location
                                RECORD_AUDIO -> R.string.microphone
                                READ_EXTERNAL_STORAGE -> R.string.storage
                                else -> R.string.permission
                            }

                            Toast.makeText(
                                activity,
                                activity.getString(
                                    R.string.permission_permanently_denied,
                                    activity.getString(message)
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    return@withContext false
                }
                else -> requestPermission(permissions.copyOf())
            }
        }

    private suspend fun requestFromActivity(
        activity: AbsBaseActivity,
        permissions: Array<out String>
    ): List<PermissionResult> {
        // The request is built from a first permission plus the rest, so at least one is required
        val firstPermission = permissions.first()
        // The first element and the rest are rebuilt into a new array in the same order as the
        // input.
        val otherPermissions = permissions.drop(1).toTypedArray()
        val allPermissions = arrayOf(firstPermission, *otherPermissions)

        return suspendCancellableCoroutine { continuation ->
            val fragmentManager = activity.supportFragmentManager

            val permissionRequest: PermissionRequest = if (SDK_INT >= M) {
                // Reuses a handler fragment already attached under the tag, so repeated requests
                // in the same activity share one handler. commitAllowingStateLoss lets the add go
                // through even after the activity's state has been saved.
                val permissionHandler =
                    (fragmentManager.findFragmentByTag(PERMISSION_HANDLER_TAG) as? RuntimePermissionHandler)
                        ?: ResultLauncherRuntimePermissionHandler().also {
                            fragmentManager.beginTransaction()
                                .add(it, PERMISSION_HANDLER_TAG)
                                .commitAllowingStateLoss()
                        }

                RuntimePermissionRequest(
                    context = activity,
                    permissions = allPermissions,
                    handler = permissionHandler
                )
            } else {
                LegacyPermissionRequest(
                    context = activity,
                    permissions = allPermissions
                )
            }

            val listener = ContinuationListener(
                continuation = continuation,
                dispatcher = permissionRequest
            )
            // The listener is attached before send() starts the request, so the result has a place
            // to resume the continuation.
            permissionRequest.setListener(listener)

            // Registers a cancellation handler built from the same listener and request.
            continuation.invokeOnCancellation(
                `SuspendExtensionsKt$sendSuspend$$inlined$suspendCancellableCoroutine$lambda$2`(
                    listener,
                    permissionRequest
                )
            )

            permissionRequest.send()
        }
    }

    companion object {
        /**
         * Used both for looking up the handler fragment and for adding it, which keeps a single
         * handler per fragment manager.
         */
        private const val PERMISSION_HANDLER_TAG = "KPermissionsFragment"
    }

}
