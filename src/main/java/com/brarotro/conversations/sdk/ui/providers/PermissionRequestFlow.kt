/*
 * Runs one permission request against the provider's activity and picks a single outcome by trying
 * its branches in order: no activity, all granted, the location pair, rationale dialogs, permanent
 * denials, then a repeat request. Because the location check comes before the rationale check, a
 * partial location grant is settled by handleLocationPermission without dialogs. Nested requests
 * go back through the provider, so each one reruns this whole flow.
 */
package com.brarotro.conversations.sdk.ui.providers

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getErrorMessageByPermission
import com.brarotro.conversations.sdk.models.PermissionResult
import com.brarotro.conversations.sdk.ui.utils.showDialogForResult

internal class PermissionRequestFlow(
    private val provider: PermissionProviderImpl,
    private val permissions: Array<String>
) {

    suspend fun execute(): Set<PermissionResult> {
        val activityOrNull = provider.activity
        return if (activityOrNull == null) {
            provider.createPermissionsResult(permissions, false)
        } else {
            // The permissions array must be non-empty: first() throws otherwise, and the builder
            // takes the first permission apart from the rest.
            val first = permissions.first()
            val rest = permissions.drop(1).toTypedArray()
            val request = activityOrNull.permissionsBuilder(first, *rest).build()

            // Suspends until the user answers the system prompt.
            val result = request.sendSuspend()
            if (result.allGranted()) {
                provider.createPermissionsResult(permissions, true)
            } else if (with(provider) { result.isLocationPermission() }) {
                provider.handleLocationPermission(result, activityOrNull.applicationContext)
            } else if (result.anyShouldShowRationale()) {
                // Each rationale-denied permission gets its own dialog, shown one after another;
                // other permissions in the same result keep their current status in the returned set.
                result
                    .map { status ->
                        val deniedPermission = status as? PermissionStatus.Denied.ShouldShowRationale
                            ?: return@map PermissionResult(status.permission, status is PermissionStatus.Granted)
                        val dialogResult = activityOrNull.showDialogForResult(
                            title = activityOrNull.getString(R.string.permission_needed),
                            message = activityOrNull.getString(
                                getErrorMessageByPermission(
                                    deniedPermission.permission
                                )
                            ),
                            negativeText = activityOrNull.getString(R.string.ignore),
                            positiveText = activityOrNull.getString(R.string.ask_again)
                        )
                        if (dialogResult) {
                            // A true dialog result re-requests just this permission, and the first
                            // result of that nested request replaces the denied status.
                            provider.requestPermission(arrayOf(deniedPermission.permission)).first()
                        } else {
                            PermissionResult(deniedPermission.permission, false)
                        }
                    }.toSet()
            } else if (result.anyPermanentlyDenied()) {
                // One toast per permanently denied permission; the returned set still reports the
                // statuses unchanged.
                result.filterIsInstance<PermissionStatus.Denied.Permanently>().forEach {
                    provider.showPermissionDenied(activityOrNull.applicationContext, it.permission)
                }
                with(provider) { result.toPermissionResult() }
            } else {
                // Reached when not all are granted yet no status is rationale or permanent: the
                // full array is requested again.
                provider.requestPermission(permissions)
            }
        }
    }
}
