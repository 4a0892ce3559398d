/*
 * Runs the email composer screen: it merges the composer and shared view model states into one
 * state flow, renders it through a stateless layout, and sends each UI action to the view model
 * that owns its action type. Attachment and inline image pickers sit behind runtime permissions. A
 * tap either opens the picker when access is already granted or asks for it, and the permission
 * callback then opens the picker. Events from both view models go to their own handlers, which
 * share one snackbar state. System back and the top bar back button both take the same path: stop
 * uploads, save the draft, then leave.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.brarotro.conversations.common.utils.getFile
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.AppLogger
import unnamed.FileInfoReader

/**
 * Stateless layout that only reads the combined state and forwards callbacks, so previews can
 * drive it with fixed data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("SourceLockedCompose")
@Composable
private fun EmailComposerContent(
    state: EmailComposerContentState,
    snackbarState: BepoSnackbarHostState,
    colors: EmailComposerColors = EmailComposerDefaults.colors(),
    onBack: () -> Unit = {},
    onSheetBack: () -> Unit = {},
    onAddAttachment: () -> Unit = {},
    onAddInlineImage: () -> Unit = {},
    onAction: (ViewAction) -> Unit = {},
) {
    // With partial expansion skipped, the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Null attachments become an empty list, so the layout below never has to handle null.
    val attachmentsState = state.shared.messageData.attachments.orEmpty()

    // The title is the first recipient only if it is not blank. For to = {" ", "a@mail"}, the
    // first entry " " is blank, so the title is null even though a later entry is filled.
    val title = state.shared.messageData.to
        ?.firstOrNull()
        ?.takeIf { it.isNotBlank() }

    // Each slot builds its helper object and invokes it inline. The content slot passes on the
    // Scaffold's inner padding (it).
    Scaffold(
        topBar = {
            // The top bar is drawn by its slot class.
            EmailTopBarComposable(title, onBack, state, onAction)()
        },
        snackbarHost = {
            EmailComposerSnackbarContent(snackbarState)(it)
        },
        content = {
            EmailComposerContentLambda(
                state = state,
                sheetState = sheetState,
                onAction = onAction,
                onSheetBack = onSheetBack,
                attachmentsState = attachmentsState,
                colors = colors,
                onAddAttachment = onAddAttachment,
                onAddInlineImage = onAddInlineImage,
            ).content(it)
        },
    )
}

@Preview
@Suppress("SourceLockedCompose")
@Composable
private fun EmailComposerPreview() {
    // Sample data with three attachments. Colors and all callbacks keep their defaults.
    EmailComposerContent(
        state = EmailComposerContentState(
            shared = EmailMessageSharedContract.State(
                messageData = EmailMessageData(
                    from = "sender@mail.example",
                    to = setOf("recipient@mail.example"),
                    subject = "Subject #1",
                    attachments = listOf(

                        AttachmentState("Document.pdf", "1", 1024L),
                        AttachmentState("Image.png", "2", 1024L),
                        AttachmentState("Video.mp4", "3", 1024L),

                        ),
                ),
            ),
        ),
        snackbarState = BepoSnackbarHostState(),
    )
}

/**
 * Stateful entry point that wires both view models, pickers, permissions and event handlers into
 * the stateless layout.
 */
@Suppress("SourceLockedCompose", "KotlinConstantConditions")
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EmailComposerScreen(
    viewModel: EmailComposerViewModel,
    sharedViewModel: EmailMessageSharedViewModel,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    onChatEvent: (EmailChatEvent) -> Unit = {},
    colors: EmailComposerColors = EmailComposerDefaults.colors(),
) {
    // The lifecycle scope is the remember key, so the combined flow is rebuilt only when the
    // lifecycle owner changes.
    val lifecycleScope = LocalLifecycleOwner.current.lifecycleScope
    // A new content state is emitted whenever either view model emits. The initial value is built
    // from both current values, so the first frame already has real data. The upstream is kept
    // alive for 5000 ms after the last collector leaves, so a short stop and restart does not
    // restart the combine.
    val stateFlow = remember(lifecycleScope) {
        viewModel.viewState
            .combine(sharedViewModel.viewState, ::EmailComposerContentState)
            .stateIn(
                lifecycleScope,
                SharingStarted.WhileSubscribed(5000),
                EmailComposerContentState(viewModel.viewState.value, sharedViewModel.viewState.value),
            )
    }
    // Collection pauses while the lifecycle is below STARTED.
    val state = stateFlow.collectAsStateWithLifecycle()

    // Remembered without keys, so the snackbar handlers below can leave it out of their own
    // remember keys.
    val snackbarState = remember { BepoSnackbarHostState() }

    val context = LocalContext.current
    // OpenDocument takes an array of MIME types and returns a null uri when the user cancels.
    val attachmentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        remember(context, sharedViewModel) { onAttachmentPicked(context, sharedViewModel) },
    )

    // Computed once for the composition and shared by the permission callback and the
    // add-attachment action.
    val supportedTypes = remember { InputUtils.mimeTypesForChannel(MessageChannel.EMAIL).toTypedArray() }
    // When the user answers the request, the callback below opens the picker only if every
    // requested permission was granted.
    val attachmentPermissionsState = rememberMultiplePermissionsState(
        permissions = FileInfoReader.readPermissions().toList(),
        onPermissionsResult = remember(attachmentLauncher, supportedTypes) {
            onPermissionsResult(
                launcher = attachmentLauncher,
                supportedTypes = supportedTypes,
            )
        },
    )

    val imageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = remember(context, sharedViewModel) {
            onInlineImagePicked(
                context = context,
                sharedViewModel = sharedViewModel,
            )
        },
    )

    // API level 33 and above use READ_MEDIA_IMAGES. Lower levels use READ_EXTERNAL_STORAGE.
    val imagePermissionsState = rememberPermissionState(
        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.READ_EXTERNAL_STORAGE",
        onPermissionResult = remember(imageLauncher) { onPhotoPermissionResult(imageLauncher) },
    )

    // Events from the shared view model are handed to the snackbar handler, which is rebuilt only
    // when the context changes.
    EventsProcessor(
        sharedViewModel.viewEvents,
        remember(context) {
            AttachmentLimitSnackbar(snackbarState, context)
        }::invoke,
    )

    // Events from the composer view model go to a handler that is rebuilt when the view model,
    // context, onChatEvent or onBack changes.
    EventsProcessor(
        viewModel.viewEvents,
        remember(sharedViewModel, context, onChatEvent, onBack) {
            EmailComposerEventHandler(sharedViewModel, context, onChatEvent, onBack, snackbarState)
        }::invoke,
    )

    // One remembered callback serves both the system back press and the top bar back action, so
    // both save the draft the same way.
    val saveDraftAndGoBack = remember(sharedViewModel, onBack) { stopUploadsAndSaveDraft(sharedViewModel, onBack) }

    BackHandler { saveDraftAndGoBack() }

    // Closing the sheet uses onClose directly and skips the draft-saving path.
    EmailComposerContent(
        state = state.value,
        snackbarState = snackbarState,
        colors = colors,
        onBack = saveDraftAndGoBack,
        onSheetBack = onClose,
        onAddAttachment = remember(attachmentPermissionsState, attachmentLauncher, supportedTypes) {
            requestPermissionsOrLaunch(
                state = attachmentPermissionsState,
                launcher = attachmentLauncher,
                supportedTypes = supportedTypes,
            )
        },
        onAddInlineImage = remember(imagePermissionsState, imageLauncher) {
            launchImagePickerOrRequestPermission(
                state = imagePermissionsState,
                launcher = imageLauncher,
            )
        },
        onAction = remember(sharedViewModel, viewModel) {
            dispatchViewAction(
                sharedViewModel = sharedViewModel,
                viewModel = viewModel,
            )
        },
    )
}

/**
 * Returns the OpenDocument result callback. getFile runs inside mapCatching, so its exceptions
 * reach the same onFailure log.
 */
private fun onAttachmentPicked(
    context: Context,
    sharedViewModel: EmailMessageSharedViewModel,
): (Uri?) -> Unit = { uri ->
    uri?.let {
        // Name and size are read before the attachment is added; if reading them or copying the
        // file throws, the error is only logged and no attachment is added. A null uri (picker
        // cancelled) does nothing.
        runCatching { FileInfoReader.getNameAndSize(context, uri) }
            .mapCatching { (name, size) ->
                sharedViewModel.executeAction(
                    EmailMessageSharedContract.Action.AddAttachment(uri.getFile(context), name, size)
                )
            }
            .onFailure { throwable ->
                AppLogger.error(e = throwable, message = "Failed to get attachment name and size")
            }
    }
}

/**
 * Runs after the multiple-permission request. If any permission is denied, nothing happens and the
 * user has to tap again. Because all() is true on an empty map, an empty result also launches the
 * picker.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun onPermissionsResult(
    launcher: ManagedActivityResultLauncher<Array<String>, *>,
    supportedTypes: Array<String>,
): (Map<String, Boolean>) -> Unit = { permissions ->
    if (permissions.values.all { it }) {
        launcher.launch(supportedTypes)
    }
}

/**
 * Returns the PickVisualMedia result callback. The outer uri and it are the same non-null value
 * here.
 */
private fun onInlineImagePicked(
    context: Context,
    sharedViewModel: EmailMessageSharedViewModel,
): (Uri?) -> Unit = { uri ->
    uri?.let {
        // Only the size is used for inline images; the name is discarded. Failures, also of copying
        // the file, are logged and the upload is skipped.
        runCatching { FileInfoReader.getNameAndSize(context, it) }
            .mapCatching { (_, size) ->
                sharedViewModel.executeAction(
                    EmailMessageSharedContract.Action.UploadInlineImage(uri.getFile(context), size)
                )
            }
            .onFailure { throwable ->
                AppLogger.error(e = throwable, message = "Failed to get inline image size")
            }
    }
}

/**
 * A granted permission opens the image-only picker right away. A denial does nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun onPhotoPermissionResult(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
): (Boolean) -> Unit = { isGranted ->
    if (isGranted) {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

/**
 * Both actions are sent to the shared view model in this order before onBack runs, so they are
 * issued while the screen is still shown.
 */
private fun stopUploadsAndSaveDraft(
    sharedViewModel: EmailMessageSharedViewModel,
    onBack: () -> Unit,
): () -> Unit = {
    sharedViewModel.executeAction(EmailMessageSharedContract.Action.StopAllUploads)
    sharedViewModel.executeAction(EmailMessageSharedContract.Action.SaveDraft)
    onBack()
}

/**
 * When permissions are missing, the tap only starts the request. The picker is then opened by
 * onPermissionsResult, not by this callback.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun requestPermissionsOrLaunch(
    state: MultiplePermissionsState,
    launcher: ManagedActivityResultLauncher<Array<String>, *>,
    supportedTypes: Array<String>,
): () -> Unit = {
    if (state.allPermissionsGranted) {
        launcher.launch(supportedTypes)
    } else {
        state.launchMultiplePermissionRequest()
    }
}

/**
 * Same split as for attachments: the picker opens here only if access is already granted,
 * otherwise onPhotoPermissionResult opens it after the grant.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun launchImagePickerOrRequestPermission(
    state: PermissionState,
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
): () -> Unit = {
    if (state.status == PermissionStatus.Granted) {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    } else {
        state.launchPermissionRequest()
    }
}

/**
 * Routes each action by its contract type. Because when is used as a statement, any ViewAction
 * that belongs to neither contract is silently ignored.
 */
private fun dispatchViewAction(
    sharedViewModel: EmailMessageSharedViewModel,
    viewModel: EmailComposerViewModel,
): (ViewAction) -> Unit = { action ->
    when (action) {
        is EmailMessageSharedContract.Action -> sharedViewModel.executeAction(action)
        is EmailComposerContract.Action -> viewModel.executeAction(action)
    }
}
