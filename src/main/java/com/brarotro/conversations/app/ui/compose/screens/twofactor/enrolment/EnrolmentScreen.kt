/*
 * Drives the two-factor token enrolment screen. It locks the orientation, sends user actions to
 * EnrolmentViewModel, and turns the view model's one-off events into danger snackbars or the final
 * token result. The body depends on camera permission. With it, a QR scanner is shown with a
 * manual-entry bottom sheet that opens on demand. Without it, a manual-entry sheet that stays
 * expanded is shown while permission is requested. Scans, typed device name and token, and help
 * requests all become EnrolmentContract.Action values sent back to the view model, and
 * state.showHelpDialog decides whether the help dialog with its portal and documentation links
 * appears.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.Scanner
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.composables.TokenInputBottomSheet
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.ui.compose.utils.LockScreenOrientation
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButtonDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoDialog
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.ButtonType
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.coroutines.launch

/**
 * Entry point that links the view model to the stateless content. The caller learns the outcome
 * only through onCancel, when the user backs out or taps Cancel, or through onResult, once the
 * view model emits TokenEnrolled with the enrolled token.
 */
@Composable
fun EnrolmentScreen(
    viewModel: EnrolmentViewModel = hiltViewModel(),
    username: String,
    onCancel: () -> Unit,
    onResult: (String) -> Unit
) {
    LockScreenOrientation()
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { BepoSnackbarHostState() }
    // Keyed on Unit, so the initial help-dialog check runs once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.executeAction(EnrolmentContract.Action.CheckInitialHelpDialog)
    }
    // Events are one-off. ScanFailed and TokenNotRecognized only show a snackbar and leave the
    // user on the screen, while TokenEnrolled hands the token to the caller.
    EventsProcessor(viewModel.viewEvents) { event ->
        when (event) {
            EnrolmentContract.Event.ScanFailed -> snackbarHostState.showDangerSnackbarNow(
                getString(CommonR.string.failed_to_scan_qr_code)
            )

            EnrolmentContract.Event.TokenNotRecognized -> snackbarHostState.showDangerSnackbarNow(
                getString(CommonR.string.failed_to_recognize_token)
            )

            is EnrolmentContract.Event.TokenEnrolled -> onResult(event.token)
        }
    }
    // The content's onResult takes actions and sends them straight to the view model; it is not
    // the caller's onResult, which receives only the enrolled token.
    EnrolmentContent(
        state = state,
        snackbarHostState = snackbarHostState,
        username = username,
        onBack = onCancel,
        onResult = { viewModel.executeAction(it) }
    )
}

/**
 * Stateless body. The defaults let previews call it with only a State.
 */
@Composable
private fun EnrolmentContent(
    state: EnrolmentContract.State,
    snackbarHostState: BepoSnackbarHostState = remember { BepoSnackbarHostState() },
    username: String = "",
    onBack: () -> Unit = {},
    onResult: (EnrolmentContract.Action) -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // The documentation URL comes from state and may be null, in which case url?.let opens
    // nothing. The portal URL is a fixed string resource.
    val onHelpAction: (HelpDialogAction) -> Unit = { action ->
        val url = when (action) {
            HelpDialogAction.OPEN_DOCO -> state.documentationUrl
            HelpDialogAction.OPEN_PORTAL -> context.getString(R.string.totp_authenticator_url)
        }
        url?.let(uriHandler::openUri)
    }
    Scaffold(
        content = {
            AnimatedContent(
                targetState = cameraPermissionState.status.isGranted,
                label = "AnimatedContent",
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) { cameraGranted ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // AnimatedContent passes the permission value being shown, so during a
                    // transition each side renders its own content, not the latest one. The
                    // scanner needs the camera; without it only manual entry is offered.
                    when (cameraGranted) {
                        true -> ScannerWithManualEnterContent(
                            scope = this,
                            state = state,
                            onBack = onBack,
                            onManualEnter = { deviceName, token ->
                                onResult(EnrolmentContract.Action.TokenEntered(username, deviceName, token))
                            },
                            onResult = { result ->
                                onResult(EnrolmentContract.Action.TokenScanned(username, result))
                            },
                            onRetry = { onResult(EnrolmentContract.Action.ShowHelpDialog) }
                        )

                        false -> {
                            // Ask for the camera as soon as the manual-only content is shown.
                            LaunchedEffect(Unit) {
                                requestCameraPermission(cameraPermissionState, onResult)
                            }
                            OnlyManualEnterContent(
                                state = state,
                                onBack = onBack,
                                onManualEnter = { deviceName, token ->
                                    onResult(EnrolmentContract.Action.TokenEntered(username, deviceName, token))
                                },
                                onManualEnterRetry = { requestCameraPermission(cameraPermissionState, onResult) },
                                onRetry = { onResult(EnrolmentContract.Action.ShowHelpDialog) }
                            )
                        }
                    }
                }
            }
        },
        containerColor = BepoTheme.colors.backgroundSecondary,
        snackbarHost = { BepoSnackbarHost(snackbarHostState) }
    )
    // Drawn after the Scaffold so it sits over either body. Dismissal goes through the view model,
    // so the dialog closes only once state.showHelpDialog becomes false.
    if (state.showHelpDialog) {
        HelpDialog(
            onDismiss = { onResult(EnrolmentContract.Action.DismissHelpDialog) },
            onAction = onHelpAction
        )
    }
}

/**
 * Manual entry shown while the camera is not granted. The bottom sheet here is the only way to
 * enter a token, so it is built so that it cannot be closed.
 */
@Composable
private fun OnlyManualEnterContent(
    state: EnrolmentContract.State,
    onBack: () -> Unit,
    onManualEnter: (String, String) -> Unit,
    onManualEnterRetry: () -> Unit,
    onRetry: () -> Unit
) {
    // Only Expanded is accepted as a new value, so swipes cannot collapse or hide the sheet.
    // Together with the ignored dismiss request and shouldDismissOnBackPress = false, this keeps
    // the sheet open.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { value -> value == SheetValue.Expanded }
    )
    // The sheet ignores back presses, so this handler makes back leave the screen.
    BackHandler { onBack() }
    ModalBottomSheet(
        onDismissRequest = { /* swallow dismissal */ },
        modifier = Modifier.wrapContentHeight(),
        sheetState = modalBottomSheetState,
        containerColor = BepoTheme.colors.backgroundSecondary,
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
    ) {
        // With visible = true and showScan = false, TopButtonsRow draws only the Cancel button and
        // leaves the right slot empty.
        TopButtonsRow(
            visible = true,
            showScan = false,
            onCancel = onBack,
            onManualEnter = onManualEnterRetry,
            onScan = {}
        )
        BottomSheetContent(onManualEnter, onRetry)
    }
}

/**
 * Scanner with a manual-entry sheet on top. The scope parameter is the parent Box's scope, used to
 * pin the help button to its bottom-end corner.
 */
@Composable
private fun ScannerWithManualEnterContent(
    scope: BoxScope,
    state: EnrolmentContract.State,
    onBack: () -> Unit,
    onManualEnter: (String, String) -> Unit,
    onResult: (BarcodeResult) -> Unit,
    onRetry: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Controls whether the sheet is in composition at all. This is separate from
    // bottomSheetState.isVisible, which follows the sheet's animation.
    var showManualEnterBottomSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded and PartiallyExpanded rejected, the sheet moves only between
    // Expanded and Hidden, so a downward swipe hides it completely.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { value -> value != SheetValue.PartiallyExpanded }
    )

    // Animates the sheet away first. The flag is cleared only if the sheet really ended invisible,
    // so the sheet leaves composition after the animation, and a hide interrupted by the sheet
    // being shown again leaves it in place.
    val hideBottomSheet = remember(coroutineScope, bottomSheetState) {
        {
            coroutineScope.launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                if (!bottomSheetState.isVisible) {
                    showManualEnterBottomSheet = false
                }
            }
        }
    }

    // Called on every composition; its effect restarts only when the sheet's current value
    // changes.
    hideKeyboardOnBottomSheetHidden(bottomSheetState)
    // A back press first closes an open sheet, and only a back press with no sheet showing leaves
    // the screen.
    BackHandler {
        when (bottomSheetState.isVisible) {
            true -> hideBottomSheet()
            else -> onBack()
        }
    }
    Scanner(
        scanStatus = state.scanStatus,
        onScanResult = { result -> onResult(result) }
    )
    // Follows the sheet's actual visibility, not the flag. While the sheet shows, the row offers
    // Scan QR, which hides the sheet. Otherwise it offers manual entry, which sets the flag and
    // composes the sheet.
    TopButtonsRow(
        visible = bottomSheetState.isVisible,
        showScan = true,
        onCancel = onBack,
        onManualEnter = { showManualEnterBottomSheet = true },
        onScan = { hideBottomSheet() }
    )
    // The floating help button appears only when the sheet is not composed, because the sheet
    // content has its own help button.
    when (showManualEnterBottomSheet) {
        true -> {
            // onDismissRequest takes the sheet out of composition after the user dismisses it, for
            // example by swiping it down.
            ModalBottomSheet(
                onDismissRequest = { showManualEnterBottomSheet = false },
                modifier = Modifier.wrapContentHeight(),
                sheetState = bottomSheetState,
                containerColor = BepoTheme.colors.backgroundSecondary,
                properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false)
            ) {
                BottomSheetContent(onManualEnter, onRetry)
            }
        }

        else -> {
            // align is applied before padding, so the button sits 16dp in from the Box's
            // bottom-end corner.
            HelpButton(
                color = BepoTheme.colors.buttonPrimary,
                modifier = with(scope) { Modifier.align(Alignment.BottomEnd) }
                    .padding(16.dp),
                onAction = { onRetry() }
            )
        }
    }
}

/**
 * Cancel always sits at the start. The right slot shows manual entry when visible is false, Scan
 * QR when visible and showScan are both true, and nothing when visible is true and showScan is
 * false.
 */
@Composable
private fun TopButtonsRow(
    visible: Boolean,
    showScan: Boolean,
    onCancel: () -> Unit,
    onManualEnter: () -> Unit,
    onScan: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SemitransparentButton(
            text = stringResource(CommonR.string.cancel),
            onClick = onCancel
        )
        // The weighted spacer takes all free width, pushing the second button to the end edge.
        Spacer(Modifier.weight(1f))
        when (visible) {
            true -> if (showScan) SemitransparentButton(
                text = stringResource(CommonR.string.scan_qr),
                onClick = onScan
            )

            else -> SemitransparentButton(
                text = stringResource(CommonR.string.enter_token_manually),
                onClick = onManualEnter
            )
        }
    }
}

/**
 * Tertiary button on a 48% black container. The container is the same whether or not the button is
 * enabled; only the content colour changes.
 */
@Composable
private fun SemitransparentButton(
    text: String,
    onClick: () -> Unit
) {
    BepoButton.Tertiary(
        text = text,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Black.copy(alpha = 0.48f),
            contentColor = BepoTheme.colors.buttonPrimary,
            disabledContainerColor = Color.Black.copy(alpha = 0.48f),
            disabledContentColor = BepoTheme.colors.buttonTertiaryDisabled
        ),
        onClick = onClick
    )
}

/**
 * The Box stacks the help button over the top-end corner of the token input. onValue receives the
 * device name and token that callers wrap in a TokenEntered action.
 */
@Composable
private fun BottomSheetContent(
    onValue: (String, String) -> Unit,
    onHelpClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        TokenInputBottomSheet(onEnterClick = onValue)
        HelpButton(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd),
            onAction = onHelpClick
        )
    }
}

/**
 * Each change of the sheet's current value restarts the effect. On Hidden, it hides the keyboard
 * and clears focus so the token field does not keep them after the sheet slides away. This also
 * runs on first composition, when the sheet starts hidden. If there is no keyboard controller,
 * only focus is cleared.
 */
@Composable
private fun hideKeyboardOnBottomSheetHidden(
    sheetState: SheetState,
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    focusManager: FocusManager = LocalFocusManager.current
) {
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == SheetValue.Hidden) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
}

/**
 * Icon button drawn in the standard icon colour by default; the scanner overlay passes
 * buttonPrimary instead.
 */
@Composable
private fun HelpButton(
    modifier: Modifier = Modifier,
    color: Color = BepoTheme.colors.icon,
    onAction: () -> Unit = {}
) {
    BepoButton.Icon(
        icon = R.drawable.ic_help,
        colors = BepoButtonDefaults.iconButtonColors(color),
        modifier = modifier,
        onClick = onAction
    )
}

/**
 * Help dialog shared by both bodies. The primary button maps to OPEN_PORTAL, the secondary to
 * OPEN_DOCO, and cancel calls onDismiss. onAction defaults to a no-op, as the preview uses.
 */
@Composable
fun HelpDialog(
    onDismiss: () -> Unit,
    onAction: (HelpDialogAction) -> Unit = {}
) {
    BepoDialog(
        title = stringResource(CommonR.string.totp_help),
        primaryText = stringResource(CommonR.string.open_portal),
        secondaryText = stringResource(CommonR.string.read_documentation),
        primaryType = ButtonType.Normal,
        secondaryType = ButtonType.Normal,
        onCancelClick = onDismiss,
        onPrimaryClick = { onAction(HelpDialogAction.OPEN_PORTAL) },
        onSecondaryClick = { onAction(HelpDialogAction.OPEN_DOCO) }
    )
}

/**
 * Previews use a default State and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun EnrolmentContentPreview() = ConversationsMobileTheme {
    EnrolmentContent(state = EnrolmentContract.State())
}

@Preview(showBackground = true)
@Composable
private fun OnlyManualEnterContentPreview() = ConversationsMobileTheme {
    OnlyManualEnterContent(
        state = EnrolmentContract.State(),
        onBack = {},
        onManualEnter = { _, _ -> },
        onRetry = {},
        onManualEnterRetry = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun ScannerWithManualEnterContentPreview() = ConversationsMobileTheme {
    // The Box supplies the BoxScope that the scope parameter requires.
    Box {
        ScannerWithManualEnterContent(
            scope = this,
            state = EnrolmentContract.State(),
            onBack = {},
            onResult = {},
            onManualEnter = { _, _ -> },
            onRetry = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun HelpDialogPreview() = ConversationsMobileTheme { HelpDialog(onDismiss = {}) }
