/*
 * Starts the system camera permission request, then reports CameraPermissionRequested so the view
 * model can add one to its request count.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
internal fun requestCameraPermission(
    cameraPermissionState: PermissionState,
    executeAction: (EnrolmentContract.Action) -> Unit,
) {
    cameraPermissionState.launchPermissionRequest()
    executeAction(EnrolmentContract.Action.CameraPermissionRequested)
}
