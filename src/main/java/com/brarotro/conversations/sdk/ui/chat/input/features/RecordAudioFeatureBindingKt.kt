/*
 * Binds the voice-recording feature of the chat input to this view model. Record-button clicks
 * start a recording into a lazily created recordings folder. Non-idle recording-view modes are
 * mirrored into the input mode, and recording events either reset the input or surface errors.
 * Each flow is launched through launchIfNotActive against a job field on the view model, and its
 * callback stores the new job there. Successful attachment sends hand the folder's Lazy to
 * RecordingCleanupLambda.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import android.util.Log
import timber.log.Timber
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingEvent
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import com.brarotro.conversations.sdk.utils.DateTimeFormats
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.time.LocalDateTime

private const val TAG = "RecordAudioFeature"

@OptIn(ExperimentalCoroutinesApi::class)
internal fun ChatInputViewModel.bindRecordAudioFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    view.isRecordAudioFeatureEnabled = true

    // Falls back to the files dir when the recordings folder can't be created.
    val recordingsFolderLazy = lazy {
        runCatching {
            File(view.context.filesDir.absolutePath + File.separator + "recordings").also { it.mkdirs() }
        }.getOrNull() ?: view.context.filesDir
    }
    val recordingsFolder: File by recordingsFolderLazy
    val recordingView = view.audioRecordingView
    recordingView.init(viewLifecycleOwner, view.permissionProvider)

    view.recordAudioButtonClicks
        .onEach { startRecording(recordingsFolder, recordingView) }
        .launchIfNotActive(startRecordAudioJob, viewLifecycleOwner) { startRecordAudioJob = it }

    view.sendButtonClicks
        .filter {
            // Copied into a local val so the smart cast to AudioRecording below is possible on the
            // property.
            val mode = mode
            // Pauses playback only when a finished recording is being previewed as the user sends.
            mode is ChatInputMode.AudioRecording && mode.recordingViewMode is RecordingMode.Player
        }
        .onEach { recordingView.pausePlayer() }
        .launchIfNotActive(pauseRecordAudioPlayerJob, viewLifecycleOwner) { pauseRecordAudioPlayerJob = it }

    recordingView.mode
        .filter { it != RecordingMode.Idle }
        .onEach { setMode(ChatInputMode.AudioRecording(it)) }
        .launchIfNotActive(recordAudioViewModeJob, viewLifecycleOwner) { recordAudioViewModeJob = it }

    recordingView.events
        .onEach { handleRecordingEvent(it, recordingsFolder) }
        .launchIfNotActive(recordAudioViewEventsJob, viewLifecycleOwner) { recordAudioViewEventsJob = it }

    chatInputEvents
        .filterIsInstance<ChatInputEvent.SendSuccess.Attachment>()
        .onEach(RecordingCleanupLambda(this, recordingView, recordingsFolderLazy))
        .launchIfNotActive(recordAudioEventsJob, viewLifecycleOwner) { recordAudioEventsJob = it }
}

internal suspend fun ChatInputViewModel.handleRecordingEvent(recordingEvent: RecordingEvent, recordingsFolder: File) {
    // Timber.tag applies to the next log call only, so it must stay directly before it; every
    // event is logged at ERROR priority.
    Timber.tag(TAG)
    Timber.log(Log.ERROR, "Recording event: $recordingEvent")
    when (recordingEvent) {
        RecordingEvent.Cancel, RecordingEvent.Discard -> {
            // Cancel and Discard both return the input to reply mode before the folder is cleaned.
            setMode(ChatInputMode.Reply())
            cleanOldRecordings(recordingsFolder)
        }
        is RecordingEvent.Error -> emitEvent(ChatInputEvent.ViewError(recordingEvent.throwable))
    }
}

@ExperimentalCoroutinesApi
internal suspend fun BaseChatInputViewModel.startRecording(
    recordingsFolder: File,
    recordingView: RecordingView
) {
    var file: File? = null
    try {
        // The name joins a fixed prefix, the current local time formatted with the recording
        // formatter, and an .aac extension.
        file = File(
            recordingsFolder,
            "cmVoiceRecording" + LocalDateTime.now().format(DateTimeFormats.AUDIO_RECORDING_DATE_TIME.formatter) + ".aac"
        )
        recordingView.startRecording(file)
    } catch (throwable: Throwable) {
        emitEvent(ChatInputEvent.ViewError(throwable))
        // file stays null if the failure happened before assignment, so the safe call skips
        // deletion.
        file?.delete()
    }
}
