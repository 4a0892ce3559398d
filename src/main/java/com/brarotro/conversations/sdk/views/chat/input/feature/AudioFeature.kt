/*
 * Connects voice recording to the chat input. A click on the action button in record mode creates
 * a timestamped .aac file in the recordings folder and hands it to the recording view. The view's
 * events and non-idle modes come back here to switch the input mode or to report errors through
 * the view model. After an attachment is sent, or when a recording is cancelled or discarded, the
 * folder is cleared and the input returns to reply mode. Nothing is collected until init runs.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import android.content.Context
import unnamed.AppLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.views.chat.input.ChatInputViewModel
import com.brarotro.conversations.sdk.views.chat.input.action_button.ActionButton
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingEvent
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import unnamed.FileFilter
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class AudioFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
    private val context: Context,
    private val viewModel: ChatInputViewModel,
    private val permissionProvider: PermissionProvider,
) : Feature {

    /**
     * Gives each recording file name a timestamp with second precision.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // Falls back to the files directory when the recordings folder cannot be created.
    private val recordingsFolder: File by lazy {
        try {
            // A false result from mkdirs, such as when the folder already exists, does not trigger
            // the fallback; only a thrown exception does.
            File(context.filesDir.absolutePath + File.separator + "recordings").also { it.mkdirs() }
        } catch (ex: Throwable) {
            context.filesDir
        }
    }

    override fun init(lifecycle: Lifecycle) {
        // All three collectors run in this lifecycle-bound scope, so they stop when the lifecycle
        // ends.
        val scope = lifecycle.coroutineScope

        // The recording view is given the lifecycle and permission provider before its flows are
        // collected.
        binding.recordingView.init(lifecycle, permissionProvider)

        binding.actionButton
            .clicks
            .filter { it == ActionButton.Mode.RECORD }
            .onEach { startRecording() }
            .launchIn(scope)

        binding.recordingView
            .events
            .onEach { handleRecordingEvents(it) }
            .launchIn(scope)

        // Idle is filtered out, so this only switches into AudioRecording; the return to reply
        // mode happens in the event handlers.
        binding.recordingView
            .mode
            .filter { it != RecordingMode.Idle }
            .onEach { setMode(ChatInputMode.AudioRecording(it)) }
            .launchIn(scope)
    }

    override suspend fun handleChatInputEvents(event: ChatInputEvent) {
        // Other input events leave recording state alone.
        if (event !is ChatInputEvent.SendSuccess.Attachment) return

        cleanOldRecordings()
        binding.recordingView.setIdleMode()
        setMode(ChatInputMode.Reply())
    }

    private suspend fun cleanOldRecordings() {
        withContext(Dispatchers.IO) {
            try {
                // listFiles gives null when the folder cannot be listed, which skips deletion;
                // only entries accepted by FileFilter.INSTANCE are removed. Failures are logged,
                // not rethrown.
                recordingsFolder.listFiles(FileFilter.INSTANCE)?.forEach { it.delete() }
            } catch (ex: Throwable) {
                Timber.tag(this::class.java.simpleName)
                AppLogger.error("", e = ex)
            }
        }
    }

    private suspend fun startRecording() {
        var file: File? = null
        try {
            file = File(recordingsFolder, "cmVoiceRecording${dateFormat.format(Date())}.aac")
            binding.recordingView.startRecording(file)
        } catch (ex: Throwable) {
            viewModel.emitEvent(ChatInputEvent.ViewError(ex))
            // The file is deleted only if it was created before the exception was thrown.
            file?.delete()
        }
    }

    private suspend fun handleRecordingEvents(event: RecordingEvent) {
        Timber.tag(AudioFeature::class.java.simpleName)
        AppLogger.debug("Recording event: $event")
        when (event) {
            // Cancel and Discard both reset the mode before the recordings are deleted. Events
            // other than Error are only logged.
            RecordingEvent.Cancel, RecordingEvent.Discard -> {
                setMode(ChatInputMode.Reply())
                cleanOldRecordings()
            }
            is RecordingEvent.Error -> {
                viewModel.emitEvent(ChatInputEvent.ViewError(event.throwable))
            }
            else -> {
            }
        }
    }
}
