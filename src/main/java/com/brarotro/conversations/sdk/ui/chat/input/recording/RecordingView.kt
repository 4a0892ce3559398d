/*
 * A ConstraintLayout that runs a voice-recording widget through three modes, Idle, Recording and
 * Player, kept in a StateFlow. init() creates the AudioRecorder and subscribes to its limit
 * events, the button clicks, player errors and the mode flow, so each mode change runs showMode to
 * start or stop the timer, load the player and switch visible groups. Button actions go through
 * withRecorder, then delete or keep the file, emit a RecordingEvent and set the next mode. Without
 * init() first, recorder actions emit an Error event instead. The mode survives configuration
 * changes through the saved instance state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brarotro.conversations.sdk.exceptions.AudioRecordingFailedException
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode.Idle
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode.Player
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode.Recording
import com.brarotro.conversations.sdk.ui.databinding.WidgetRecordViewBinding
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.utils.clicks
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import com.brarotro.conversations.sdk.ui.utils.visible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppLogger
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderEvent
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderImpl

@ExperimentalCoroutinesApi
class RecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this view as parent puts the layout's children directly inside RecordingView.
     */
    private val binding = WidgetRecordViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each job is handed to launchIfNotActive together with its current value and replaced through
     * that call's callback.
     */
    private var timerJob: Job? = null
    private var cancelRecordingJob: Job? = null
    private var stopRecordingJob: Job? = null
    private var discardRecordingJob: Job? = null
    private var recorderEventsJob: Job? = null
    private var recordingModeJob: Job? = null
    private var playerErrorsJob: Job? = null

    /**
     * Null until init() and again after the owner is destroyed; withRecorder checks it before any
     * recorder call.
     */
    internal var recorder: AudioRecorder? = null
    /**
     * tryEmit never suspends here: with one unconsumed event buffered, a newer one is dropped, and
     * with no collector an event is lost because there is no replay.
     */
    private val _events = MutableSharedFlow<RecordingEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val events: Flow<RecordingEvent> get() = _events

    /**
     * Holds the file being recorded or played; deleteFile and stopRecording read the file from
     * this value.
     */
    private val _mode = MutableStateFlow<RecordingMode>(Idle)
    val mode: StateFlow<RecordingMode> = _mode.asStateFlow()
    /**
     * Lazy, so the animator is first built when showMode runs; 500 ms per direction with REVERSE
     * gives one full fade out and in per second.
     */
    private val blinkingAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.timerDot,
            View.ALPHA,
            0f,
            1f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 500L
        }
    }

    // Emits the elapsed seconds while the view stays in recording mode.
    private val timerFlow: Flow<Int>
        get() = flow {
            var elapsedSeconds = 0
            // The condition is checked again after every delay, so the count ends within a second
            // of the mode leaving Recording, even without cancelTimer.
            while (mode.value is Recording) {
                emit(elapsedSeconds)
                delay(1000L)
                elapsedSeconds++
            }
        }.flowOn(Dispatchers.IO)
    /**
     * Registered with the owner's lifecycle in init() to stop recording on stop and clear
     * references on destroy.
     */
    internal val audioLifecycleObserver = AudioLifecycleObserver()

    /**
     * Every collector is tied to viewLifecycleOwner, so it ends when that lifecycle is destroyed.
     */
    fun init(viewLifecycleOwner: LifecycleOwner, permissionProvider: PermissionProvider) {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        recorder = AudioRecorderImpl(
            permissionProvider
        ).also { recorder ->
            recorder.events.onEach { event ->
                if (event is AudioRecorderEvent.MaxFileSizeReached || event is AudioRecorderEvent.MaxDurationReached) {
                    // A recording that reached its limit is finished: the recorder is released
                    // right away and the file goes to the player.
                    stopRecording()
                }
            }.launchIfNotActive(recorderEventsJob, viewLifecycleOwner) { recorderEventsJob = it }
        }
        // Lifecycle observers must be added on the main thread, hence the Main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) { viewLifecycleOwner.lifecycle.addObserver(audioLifecycleObserver) }
        // Also runs showMode for the current value as soon as collection starts, because a
        // StateFlow replays its latest mode.
        mode.onEach { showMode(it, lifecycleScope) }
            .launchIfNotActive(recordingModeJob, viewLifecycleOwner) { recordingModeJob = it }
        binding.cancelButton.clicks().onEach {
            cancelRecording()
        }.launchIfNotActive(cancelRecordingJob, viewLifecycleOwner) { cancelRecordingJob = it }
        binding.stopButton.clicks().onEach {
            stopRecording()
        }.launchIfNotActive(stopRecordingJob, viewLifecycleOwner) { stopRecordingJob = it }
        binding.discardButton.clicks().onEach {
            discardRecording()
        }.launchIfNotActive(discardRecordingJob, viewLifecycleOwner) { discardRecordingJob = it }
        binding.playerView.errors.onEach {
            // A new handler is built for each player error and invoked at once.
            PlayerErrorHandler(binding)(it)
        }.launchIfNotActive(playerErrorsJob, viewLifecycleOwner) { playerErrorsJob = it }
    }

    /**
     * When init() has not run or onDestroy cleared the recorder, the action is skipped and an
     * Error event is emitted instead.
     */
    @VisibleForTesting
    internal suspend fun withRecorder(action: suspend (recorder: AudioRecorder) -> Unit) {
        val recorder = recorder
        if (recorder != null) {
            action(recorder)
        } else {
            _events.tryEmit(
                RecordingEvent.Error(
                    AudioRecordingFailedException(
                        message = "RecordingView not initialized. Call init()."
                    )
                )
            )
        }
    }

    fun setIconsColors(colorStateList: ColorStateList) {
        with(binding) {
            ImageViewCompat.setImageTintList(stopButton, colorStateList)
            ImageViewCompat.setImageTintList(discardButton, colorStateList)
        }
    }

    /**
     * The mode is set before the recorder starts, so the timer begins and the file is known to
     * stop, cancel and delete.
     */
    suspend fun startRecording(file: File) {
        withRecorder { recorder ->
            setMode(Recording(file))

            recorder.startRecording(file.absolutePath)
        }
    }

    internal suspend fun stopRecording() {
        withRecorder { recorder ->
            recorder.stopRecording()
            // The file is read from the current mode; when the mode is not Recording or Player,
            // recordFile is null and the mode stays.
            mode.value.recordFile?.let { file ->
                setMode(Player(file))
            }
        }
    }

    /**
     * The file is deleted, Cancel emitted and mode reset even when the recorder is null;
     * deleteFile must run before setMode(Idle) because it reads the file from the current mode.
     */
    internal suspend fun cancelRecording() {
        withRecorder { recorder ->
            // A failing release is reported as an Error event, so the cancel still completes.
            runCatchingSuspend(sendErrorEvent = true, action = ReleaseRecorderAction(recorder))
            // Stops the timer at once instead of waiting for the Idle collector.
            cancelTimer()
        }

        deleteFile()
        _events.tryEmit(RecordingEvent.Cancel)
        setMode(Idle)
    }

    /**
     * A failing player stop is only logged, so the file is still deleted and Discard emitted;
     * deletion precedes setMode(Idle) for the same reason as in cancelRecording.
     */
    internal fun discardRecording() {
        runCatching(
            errorMessage = "Failed to stop player.",
            action = { binding.playerView.stop() }
        )
        deleteFile()
        _events.tryEmit(RecordingEvent.Discard)
        setMode(Idle)
    }

    /**
     * Only acts in Player mode with an initialized player; any failure is logged, not thrown.
     */
    fun pausePlayer() {
        runCatching(
            errorMessage = "Failed to pause player",
            action = {
                if (mode.value is Player && binding.playerView.isInitialized()) {
                    binding.playerView.pause()
                }
            }
        )
    }

    /**
     * Failures either become an Error event carrying errorMessage, or are logged under this
     * class's tag when sendErrorEvent is false.
     */
    internal suspend fun runCatchingSuspend(
        sendErrorEvent: Boolean = false,
        errorMessage: String? = null,
        action: suspend () -> Unit
    ) {
        try {
            action()
        } catch (error: Throwable) {
            if (sendErrorEvent) {
                _events.tryEmit(
                    RecordingEvent.Error(
                        AudioRecordingFailedException(
                            cause = error,
                            message = errorMessage
                        )
                    )
                )
            } else {
                AppLogger.setTag(this.javaClass.simpleName)
                AppLogger.error(e = error, message = errorMessage.orEmpty())
            }
        }
    }

    /**
     * Non-suspending variant that only logs; callers such as discardRecording and pausePlayer go
     * on after a failure.
     */
    private fun runCatching(errorMessage: String? = null, action: () -> Unit) {
        try {
            action()
        } catch (error: Throwable) {
            AppLogger.setTag(RecordingView::class.java.simpleName)
            AppLogger.error(e = error, message = errorMessage.orEmpty())
        }
    }

    /**
     * Deletes nothing when the current mode has no recordFile.
     */
    private fun deleteFile() {
        runCatching("Failed to delete file.") {
            mode.value.recordFile?.delete()
        }
    }

    fun setIdleMode() {
        setMode(Idle)
    }

    @VisibleForTesting
    internal fun setMode(mode: RecordingMode) {
        _mode.value = mode
    }

    /**
     * Called by the mode collector for each new value.
     */
    @VisibleForTesting
    internal suspend fun showMode(mode: RecordingMode, lifecycleScope: LifecycleCoroutineScope) {
        when (mode) {
            Idle -> {
                cancelTimer()
            }

            is Recording -> {
                startTimer(lifecycleScope)
            }

            is Player -> {
                runCatchingSuspend(
                    errorMessage = "Failed to load file into player",
                    action = {
                        if (mode.file.exists()) {
                            // A Player mode whose file no longer exists, for example after
                            // restoring state, leaves the player unloaded but still shows the play
                            // group.
                            LoadPlayerFileFunction(binding, mode, lifecycleScope)()
                        }
                    }
                )
            }
        }

        with(binding) {
            recordingGroup.visible(mode is Recording)
            playGroup.visible(mode is Player)
            if (mode is Recording) {
                blinkingAnim.start()
            } else {
                blinkingAnim.pause()
            }
        }
    }

    /**
     * Only a CustomViewStateWrapper is unpacked; the restored mode reaches showMode through the
     * mode collector once init() has run.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is CustomViewStateWrapper) {
            val viewState = state.state
            (viewState as? RecordingViewState)?.let { viewState -> setMode(viewState.mode) }
            super.onRestoreInstanceState(state.superState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        AppLogger.setTag("RecordingView")
        AppLogger.debug(message = "saving ${mode.value}")
        // Wraps the parent's state with the current mode so onRestoreInstanceState can put it
        // back.
        return CustomViewStateWrapper(super.onSaveInstanceState(), RecordingViewState(mode.value))
    }

    @VisibleForTesting
    internal fun setElapsedTime(minutes: Long, seconds: Long) {
        // For 75 seconds the timer gets minutes 1 and seconds 15 and shows 01:15.
        binding.timer.text = String.format("%02d:%02d", minutes, seconds)
    }

    private fun startTimer(lifecycleScope: LifecycleCoroutineScope) {
        // Cancelling first keeps at most one timer running.
        cancelTimer()
        // Each elapsed value is split into minutes and seconds, e.g. 125 gives 125 / 60 = 2 and
        // 125 % 60 = 5, shown as 02:05.
        timerJob = timerFlow
            .onEach { elapsedSeconds -> setElapsedTime(elapsedSeconds / 60L, elapsedSeconds % 60L) }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only direct children get the new enabled state.
        this.children.forEach { it.isEnabled = enabled }
    }

    inner class AudioLifecycleObserver : DefaultLifecycleObserver {

        /**
         * Stops the recorder when the owner stops; the mode is not changed here.
         */
        override fun onStop(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                withRecorder { recorder ->
                    recorder.stopRecording()
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The lifecycleScope is cancelled on destroy, which ends the timer; clearing recorder
            // makes later recorder calls emit an Error event until init() runs again.
            recorder = null
            timerJob = null
            owner.lifecycle.removeObserver(this)
        }
    }
}
