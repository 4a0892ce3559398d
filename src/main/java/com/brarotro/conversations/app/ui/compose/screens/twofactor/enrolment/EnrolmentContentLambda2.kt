/*
 * Renders the enrolment screen body, choosing scanner-plus-manual-entry or manual-only content by
 * whether the camera permission is granted. Each user gesture becomes an EnrolmentContract.Action,
 * carrying the token where the action needs it, and is handed to onResult. Callbacks are
 * remembered with the values they capture as keys, so new callback objects are built only when
 * those values change. Without permission, a request is launched when the manual-only branch
 * enters composition and again on demand, and each request is first reported as
 * CameraPermissionRequested.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import android.Manifest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Scaffold content of the enrolment screen: the scanner with manual entry when the camera
 * permission is granted, manual entry only otherwise.
 */
@OptIn(ExperimentalPermissionsApi::class)
class EnrolmentContentLambda2(
    val state: EnrolmentContract.State,
    val onBack: () -> Unit,
    val onResult: (EnrolmentContract.Action) -> Unit,
    val token: String
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The scaffold padding goes on the Box, so both branches lay out inside it and start from
        // the top-left corner.
        Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.TopStart
        ) {
            // The permission state survives recomposition, and its status updates after the system
            // dialog closes, which recomposes this Box and can switch branches.
            val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
            if (cameraPermissionState.status.isGranted) {
                // The arguments after state and onBack are, in order, the manual entry callback,
                // the scan callback and the help callback.
                ScannerWithManualEnterContent(
                    state,
                    onBack,
                    remember(onResult, token) {
                        object : Function2<String, String, Unit> {
                            override fun invoke(accountName: String, secretKey: String) {
                                onResult(EnrolmentContract.Action.TokenEntered(token, accountName, secretKey))
                            }
                        }
                    },
                    remember(onResult, token) {
                        object : Function1<BarcodeResult, Unit> {
                            override fun invoke(result: BarcodeResult) {
                                onResult(EnrolmentContract.Action.TokenScanned(token, result))
                            }
                        }
                    },
                    remember(onResult) {
                        object : Function0<Unit> {
                            override fun invoke() {
                                onResult(EnrolmentContract.Action.ShowHelpDialog)
                            }
                        }
                    }
                )
            } else {
                // Ask for the camera permission as soon as manual-only content is shown.
                LaunchedEffect(Unit) {
                    // The action goes out before the system dialog is launched, so onResult sees
                    // every request, including this automatic one.
                    onResult(EnrolmentContract.Action.CameraPermissionRequested)
                    cameraPermissionState.launchPermissionRequest()
                }

                OnlyManualEnterContent(
                    state,
                    onBack,
                    remember(onResult, token) {
                        object : Function2<String, String, Unit> {
                            override fun invoke(accountName: String, secretKey: String) {
                                onResult(EnrolmentContract.Action.TokenEntered(token, accountName, secretKey))
                            }
                        }
                    },
                    remember(onResult, cameraPermissionState) {
                        object : Function0<Unit> {
                            override fun invoke() {
                                onResult(EnrolmentContract.Action.CameraPermissionRequested)
                                cameraPermissionState.launchPermissionRequest()
                            }
                        }
                    },
                    remember(onResult) {
                        // The help dialog carries no token, so this callback depends only on onResult.
                        object : Function0<Unit> {
                            override fun invoke() {
                                onResult(EnrolmentContract.Action.ShowHelpDialog)
                            }
                        }
                    }
                )
            }
        }
    }
}
