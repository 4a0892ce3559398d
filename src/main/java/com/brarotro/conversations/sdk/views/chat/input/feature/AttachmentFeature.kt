/*
 * Lets the chat input pick a file as an attachment and discard it again. `init` ties two click
 * flows to the lifecycle's coroutine scope. The attachment button goes through three steps: it
 * asks for storage permission, opens a content picker limited to the channel's MIME types, and
 * stores the chosen file in the view model state. The delete icon clears that file. Failures are
 * reported as `ChatInputEvent` values rather than thrown. After an attachment is sent
 * successfully, `handleChatInputEvents` clears both the text field and the attachment.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.exceptions.AttachmentLargeException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.utils.InputUtils
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.utils.getFile
import com.brarotro.conversations.sdk.utils.sizeRestricted
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.views.chat.input.ChatInputViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.sdk.models.ActivityResult
import unnamed.ActivityResultProvider
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

internal class AttachmentFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
    private val context: Context,
    private val viewModel: ChatInputViewModel,
    private val activityResultProvider: ActivityResultProvider,
    private val permissionProvider: PermissionProvider,
) : Feature {
    /**
     * Each call launches new collectors in `lifecycle.coroutineScope`. Calling it twice for the
     * same lifecycle would handle every click twice.
     */
    override fun init(lifecycle: Lifecycle) {
        val lifecycleScope = lifecycle.coroutineScope
        binding.chatInputAttachmentButton
            .clicksThrottled()
            .map {
                // Steps of one flow run in sequence, so the chain suspends here until the
                // permission request returns. Only then does it open the picker.
                permissionProvider.request(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
            .map { granted ->
                startActivityForAttachment(granted, activityResultProvider)
            }
            .onEach { result ->
                onActivityResult(result)
            }
            .launchIn(lifecycleScope)

        binding.deleteAttachmentIcon
            .clicksThrottled()
            .onEach {
                discardAttachment()
            }
            .launchIn(lifecycleScope)
    }

    private suspend fun onActivityResult(result: ActivityResult?) {
        // A denied permission, a cancelled picker or a result without a data URI all end here,
        // leaving state unchanged.
        val uri = result?.data?.data ?: return
        // An oversized file is only reported as `ViewError`. The current mode and attachment stay
        // as they were.
        if (uri.sizeRestricted(context)) {
            viewModel.emitEvent(ChatInputEvent.ViewError(AttachmentLargeException()))
        } else {
            viewModel.updateState {
                copy(
                    mode = ChatInputMode.Reply(),
                    attachment = uri.getFile(context),
                )
            }
        }
    }

    private suspend fun startActivityForAttachment(
        granted: Boolean,
        activityResultProvider: ActivityResultProvider
    ): ActivityResult? {
        if (!granted) {
            viewModel.emitEvent(
                ChatInputEvent.SendError.Attachment(
                    PermissionsNotGrantedException(
                        permission = android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            )
            return null
        }
        // For example, a channel list of `["image/png", "image/jpeg"]` sets `type` to `image/png`,
        // and `EXTRA_MIME_TYPES` lets the picker offer both. An empty list gives no intent, which
        // leads to the error below.
        val mimeTypes = InputUtils.mimeTypesForChannel(viewModel.config.channel).toTypedArray()
        val intent = if (mimeTypes.isNotEmpty()) {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = mimeTypes[0]
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }.let {
                Intent.createChooser(it, "")
            }
        } else {
            null
        }
        return if (intent != null) {
            activityResultProvider.startActivity(intent)
        } else {
            viewModel.emitEvent(
                ChatInputEvent.SendError.Attachment(
                    IllegalArgumentException("No attachments supported for ${viewModel.config.channel} channel."),
                ),
            )
            null
        }
    }

    override suspend fun handleChatInputEvents(event: ChatInputEvent) {
        // Every other event leaves the input and the attachment untouched.
        if (event is ChatInputEvent.SendSuccess.Attachment) {
            binding.chatInputEditText.text?.clear()
            discardAttachment()
        }
    }

    private fun discardAttachment() {
        // The label is cleared before the `try`, so it empties even when deletion throws.
        binding.attachmentName.setText("")
        try {
            // The file is deleted before state changes. If `delete` throws `SecurityException`,
            // the state update is skipped and the attachment stays in state.
            viewModel.chatInputState.value.attachment?.delete()
            viewModel.updateState { copy(attachment = null) }
        } catch (e: SecurityException) {
            Timber.e(e, "Failed to delete attachment temp file.")
        }
    }
}
