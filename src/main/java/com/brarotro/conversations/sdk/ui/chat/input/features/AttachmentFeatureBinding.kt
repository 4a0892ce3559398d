/*
 * Connects the chat input's attachment controls to the view model and turns user actions into
 * attachment state or error events. A click on the attachment button opens a choice dialog and
 * then either the file picker path or the camera path. Both paths end in updateStateAttachment,
 * which stores the file in messageAttachment for Reply mode or noteAttachment for Note mode.
 * Failures are emitted as ChatInputEvent errors instead of being thrown. Clicks on the delete
 * button and successful attachment sends clear the slot for the current mode.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import android.Manifest
import timber.log.Timber
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.allDenied
import com.brarotro.conversations.common.utils.allGranted
import com.brarotro.conversations.common.utils.getFile
import com.brarotro.conversations.sdk.exceptions.AttachmentLargeException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.SizeCheckResult
import com.brarotro.conversations.sdk.ui.utils.hasPermissionInManifest
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import com.brarotro.conversations.sdk.ui.utils.sizeCheck
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.SizeConstraint
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.FileInfoReader

/**
 * Log tag, used only when photo file creation fails.
 */
private const val TAG = "AttachmentFeature"

// Indices of the items in the attachment select dialog
private const val FROM_DEVICE = 0
private const val TAKE_PHOTO = 1
/**
 * Also returned when the dialog is dismissed without a choice, so the filter in
 * bindAttachmentFeature drops both the Cancel item and a back press or outside tap.
 */
private const val CANCEL = 2

/**
 * Each flow hands its current job field and a setter to launchIfNotActive, so the new job is
 * written back into attachmentJob, deleteAttachmentJob or attachmentEventsJob.
 */
fun ChatInputViewModel.bindAttachmentFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner
) {
    view.isAttachmentFeatureEnabled = true
    viewLifecycleOwner.lifecycleScope.launch {
        AttachmentSetupBlock(this@bindAttachmentFeature)
    }

    view.attachmentButtonClicks
        .map {
            // Suspends the collection until the user picks an item, so the next click is only
            // processed after this dialog has resumed.
            showAttachmentSelectDialog(view.context)
        }
        .filter { it != CANCEL }
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .onEach { selection ->
            val activity = view.getActivity() ?: return@onEach
            when (selection) {
                FROM_DEVICE -> startActivityForFiles(view, activity)
                TAKE_PHOTO -> startActivityForCamera(view, activity)
            }
        }
        .launchIfNotActive(attachmentJob, viewLifecycleOwner) { attachmentJob = it }

    view.deleteAttachmentButtonClicks
        .onEach {
            updateState {
                // Only Reply and Note modes hold an attachment; in any other mode the state is
                // returned unchanged.
                when (mode) {
                    is ChatInputMode.Reply -> copy(messageAttachment = null)
                    is ChatInputMode.Note -> copy(noteAttachment = null)
                    else -> this
                }
            }
        }
        .launchIfNotActive(deleteAttachmentJob, viewLifecycleOwner) { deleteAttachmentJob = it }

    // Once an attachment has been sent, the slot for the current mode is cleared so the same file
    // is not sent again.
    chatInputEvents.filterIsInstance<ChatInputEvent.SendSuccess.Attachment>()
        .onEach {
            updateState {
                when (mode) {
                    is ChatInputMode.Reply -> copy(messageAttachment = null)
                    is ChatInputMode.Note -> copy(noteAttachment = null)
                    else -> this
                }
            }
        }
        .launchIfNotActive(attachmentEventsJob, viewLifecycleOwner) { attachmentEventsJob = it }
}

/**
 * Resumes with the tapped item's index (0, 1 or 2), which lines up with FROM_DEVICE, TAKE_PHOTO
 * and CANCEL because the array lists the items in that order.
 */
private suspend fun showAttachmentSelectDialog(context: Context): Int = suspendCoroutine { continuation ->
    AlertDialog.Builder(context)
        .setTitle(R.string.add_attachment)
        .setOnCancelListener { continuation.resume(CANCEL) }
        .setItems(
            arrayOf(
                context.getString(R.string.files),
                context.getString(R.string.camera),
                context.getString(R.string.cancel)
            )
        ) { _, which -> continuation.resume(which) }
        .show()
}

/**
 * Every permission from FileInfoReader must be granted before the picker opens. A null activity
 * result or a result without a data uri ends the flow with no event.
 */
internal suspend fun ChatInputViewModel.startActivityForFiles(
    view: ChatInputView,
    activity: AppCompatActivity
) {
    val context = view.context
    val permissions = FileInfoReader.permissions()
    val permissionResults =
        view.permissionProvider.requestPermission(permissions)
    if (permissionResults.allGranted()) {
        val openPickerIntent = getOpenPickerIntent(this)
        if (openPickerIntent != null) {
            val result = activityResultProvider.startForResult(openPickerIntent, activity)
            result?.intent?.data?.let { uri ->
                val sizeCheckResult = uri.sizeCheck(context, config.channel)
                when (sizeCheckResult) {
                    is SizeCheckResult.Failed -> Result.failure(
                        AttachmentLargeException((sizeCheckResult.limitBytes.toFloat() / 1024 / 1024).toInt())
                    )
                    SizeCheckResult.FileNotFound -> Result.failure(
                        UnknownErrorException(message = "File not found.")
                    )
                    // runCatching turns any failure while resolving the uri into a file into a
                    // ViewError instead of letting it crash the coroutine.
                    SizeCheckResult.Passed -> runCatching {
                        uri.getFile(context)
                    }
                }.fold(
                    onSuccess = { file ->
                        updateStateAttachment(file)
                    },
                    onFailure = { t ->
                        emitEvent(ChatInputEvent.ViewError(t))
                    }
                )
            }
        } else {
            // A null intent means the mime type list for this channel is empty.
            emitEvent(
                ChatInputEvent.SendError.Attachment(
                    IllegalArgumentException(
                        "No attachments supported for ${config.channel} channel."
                    )
                )
            )
        }
    } else {
        // Only the permissions that were denied are named in the exception.
        val notGranted = permissionResults.filterNot { it.granted }.map { it.permission }
        val permissionsNotGrantedException = PermissionsNotGrantedException(*notGranted.toTypedArray())
        emitEvent(ChatInputEvent.SendError.Attachment(permissionsNotGrantedException))
    }
}

/**
 * Note mode accepts every attachment mime type whatever the channel. Other modes are limited to
 * the types allowed for the configured channel, and an empty list returns null so the caller can
 * report that attachments are unsupported.
 */
private fun getOpenPickerIntent(viewModel: BaseChatInputViewModel): Intent? {
    val mimeTypes =
        if (viewModel.mode is ChatInputMode.Note) {
            InputUtils.allAttachmentMimeTypes()
        } else {
            val channel = viewModel.config.channel
            InputUtils.mimeTypesForChannel(channel)
        }.toTypedArray()

    if (mimeTypes.isEmpty()) {
        return null
    }

    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        // The wildcard type is narrowed by EXTRA_MIME_TYPES, which lets the picker accept several
        // types at once.
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    }
    return Intent.createChooser(intent, "")
}

/**
 * Builds a path under the app's external Pictures directory in a chat_input_photos subfolder,
 * named Photo- plus an ISO local date-time and a .jpg extension. Returns null if the folder cannot
 * be found or created, or if any exception is thrown.
 */
private fun createPhotoFile(context: Context): File? {
    return try {
        val timestamp = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now())
        val storageDir: File? = File(
            context.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "chat_input_photos"
        )
        // An existing folder is reused, otherwise mkdirs creates it; if both fail the result is
        // null.
        if (storageDir?.exists() == true || storageDir?.mkdirs() == true) {
            File(storageDir, "Photo-$timestamp.jpg")
        } else {
            null
        }
    } catch (e: Throwable) {
        Timber.tag(TAG)
        Timber.log(2, e, "Failed to create photo file.")
        null
    }
}

/**
 * Declares the camera permission only if the manifest lists it, then reserves an output file and
 * shares it with the camera app through a FileProvider uri. The captured photo is attached only
 * when the result code is RESULT_OK.
 */
internal suspend fun ChatInputViewModel.startActivityForCamera(
    view: ChatInputView,
    activity: AppCompatActivity
) {
    val context = view.context
    val applicationContext = context.applicationContext
    val permission = Manifest.permission.CAMERA
    // The camera permission only has to be requested when the app declares it
    if (context.hasPermissionInManifest(permission)) {
        val permissionResults = view.permissionProvider.requestPermission(arrayOf(permission))
        // Only one permission is requested, so allDenied here means the camera permission was
        // refused.
        if (permissionResults.allDenied()) {
            emitEvent(ChatInputEvent.SendError.Attachment(PermissionsNotGrantedException(permission)))
            return
        }
    }

    val file = createPhotoFile(context)
    if (file == null) {
        emitEvent(ChatInputEvent.SendError.Attachment(IllegalStateException("Could not create file for photo")))
        return
    }

    // The authority must match a FileProvider declared for this package, otherwise getUriForFile
    // fails.
    val uri = FileProvider.getUriForFile(
        applicationContext,
        applicationContext.packageName + ".cm.sdk.ui.provider",
        file
    )
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri).apply {
        // Older versions do not grant the camera app access to the output uri on their own
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    val activityResult = activityResultProvider.startForResult(intent, activity)
    // A null result is reported as an error. The check below is then false, so the state is not
    // changed.
    if (activityResult == null) {
        emitEvent(ChatInputEvent.SendError.Attachment(IllegalStateException("Take photo failed.")))
    }
    if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
        val maxAttachmentSize = InputUtils.maxFileSize(
            messageChannel = config.channel,
            contentType = ContentType.IMAGE
        )
        // A photo larger than the channel's image limit is recompressed toward that limit. For
        // example, with a 5 MB limit, an 8 MB capture is compressed and the uncompressed original
        // is deleted, while a 3 MB capture is attached as it is.
        val finalFile = if (file.length() > maxAttachmentSize) {
            Compressor.compress(context.applicationContext, file) {
                constraint(
                    SizeConstraint(maxAttachmentSize)
                )
            }.also {
                file.delete()
            }
        } else {
            file
        }

        updateStateAttachment(finalFile)
    }
}

/**
 * The file is stored only in Reply or Note mode; in any other mode it is discarded without an
 * event.
 */
private fun ChatInputViewModel.updateStateAttachment(file: File) {
    updateState {
        when (mode) {
            is ChatInputMode.Reply -> copy(messageAttachment = file)
            is ChatInputMode.Note -> copy(noteAttachment = file)
            else -> this
        }
    }
}
