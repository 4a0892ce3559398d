/*
 * Requests Android runtime permissions for an optional activity and turns the library's statuses
 * into PermissionResult sets. requestPermission moves to the main dispatcher and hands the work to
 * PermissionRequestFlow, which calls back into the internal helpers here to build results, handle
 * the location pair and show permanently-denied toasts. A null activity is passed through to the
 * flow, which then reports every permission as denied.
 */
package com.brarotro.conversations.sdk.ui.providers

import android.Manifest
import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allDenied
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.isLocationPermissionGranted
import com.brarotro.conversations.sdk.models.PermissionResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.AppLogger

internal class PermissionProviderImpl(internal val activity: AppCompatActivity?) : PermissionProvider {

    override suspend fun requestPermission(permissions: Array<String>): Set<PermissionResult> {
        // The flow shows dialogs and may call requestPermission again, so each nested request also
        // runs on the main thread.
        return withContext(Dispatchers.Main) { PermissionRequestFlow(this@PermissionProviderImpl, permissions).execute() }
    }
    
    internal fun createPermissionsResult(permissions: Array<String>, isGranted: Boolean): Set<PermissionResult> {
        return permissions.map { permission ->
            PermissionResult(permission, isGranted)
        }.toSet()
    }

    /**
     * Returns the mapped statuses in every case; the toast, naming precise location, appears only
     * when the location helper reports no grant and every status is denied.
     */
    internal fun handleLocationPermission(result: List<PermissionStatus>, context: Context): Set<PermissionResult> {
        return result.toPermissionResult().also {
            if (it.isLocationPermissionGranted()) {
                AppLogger.debug(message = "Ignoring one denied permission: $result")
            } else if (result.allDenied()) {
                showPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    // True when exactly two location permissions are part of the result.
    internal fun List<PermissionStatus>.isLocationPermission(): Boolean {
        // Example: FINE and COARSE location give a count of 2 and true; FINE alone gives 1 and
        // false.
        return this.map { it.permission }.count {
            it.startsWith("android.permission.ACCESS") && it.endsWith("LOCATION")
        } == 2
    }

    @StringRes
    private fun permissionName(permission: String): Int {
        // The four storage and media permissions share one label; unknown permissions fall back to
        // a generic one.
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> R.string.precise_location
            Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.approx_location
            Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.storage
            Manifest.permission.READ_MEDIA_IMAGES -> R.string.storage
            Manifest.permission.READ_MEDIA_VIDEO -> R.string.storage
            Manifest.permission.READ_MEDIA_AUDIO -> R.string.storage
            Manifest.permission.POST_NOTIFICATIONS -> R.string.push_notifications_ability
            Manifest.permission.RECORD_AUDIO -> R.string.microphone
            else -> R.string.permission
        }
    }
    
    internal fun showPermissionDenied(context: Context, permission: String) {
        Toast.makeText(
            context,
            context.getString(R.string.permission_permanently_denied, context.getString(permissionName(permission))),
            Toast.LENGTH_SHORT
        ).show()
    }

    internal fun List<PermissionStatus>.toPermissionResult(): Set<PermissionResult> {
        // Only Granted maps to true; every Denied subtype, rationale or permanent, maps to false.
        return this.map { permissionStatus ->
            PermissionResult(permissionStatus.permission, permissionStatus is PermissionStatus.Granted)
        }.toSet()
    }
}
