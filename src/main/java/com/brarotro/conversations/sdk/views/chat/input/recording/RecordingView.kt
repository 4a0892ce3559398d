/*
 * A custom Android view that records an audio clip to a file, shows a running elapsed-time
 * counter, and then switches to an embedded player so the clip can be reviewed, cancelled or
 * discarded. Every screen change goes through one mode state flow: setMode writes it, and a
 * collector started in init() passes each value to showMode, which updates the timer, group
 * visibility and the blinking dot. Results leave the view through a small event flow carrying
 * Cancel, Discard or Error. init() must run before startRecording; until then, and after the
 * lifecycle is destroyed, recorder calls emit an Error event instead of acting.
 */
package com.brarotro.conversations.sdk.views.chat.input.recording

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.exceptions.AudioRecordingFailedException
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorder
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderEvent.MaxDurationReached
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderEvent.MaxFileSizeReached
import com.brarotro.conversations.sdk.managers.media.audio.AudioRecorderImpl
import com.brarotro.conversations.sdk.ui.utils.clicks
import com.brarotro.conversations.sdk.utils.logd
import com.brarotro.conversations.sdk.utils.millisToMinutes
import com.brarotro.conversations.sdk.utils.millisToSecondsRemainder
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingEvent.Cancel
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingEvent.Discard
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingMode.Idle
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingMode.Player
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingMode.Recording
import com.brarotro.conversations.sdk.views.mvvm.CustomViewStateWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.databinding.WidgetRecordViewBinding
import java.io.File

class RecordingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout with this view as its parent, so the widget's children become children
     * of this ConstraintLayout.
     */
    private val binding = WidgetRecordViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until init() and again after ON_DESTROY; withRecorder turns a null recorder into an
     * Error event.
     */
    private var recorder: AudioRecorder? = null
    /**
     * Job collecting timerFlow; it ends on its own once the mode leaves Recording, because the
     * flow checks the mode on every tick.
     */
    private var timerJob: Job? = null
    /**
     * With no replay and one buffer slot, tryEmit never suspends; an event is dropped when the
     * slot is still full, and one emitted while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<RecordingEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    public val events: Flow<RecordingEvent>
        get() = eventFlow

    /**
     * Single source of truth for the view's mode; as a StateFlow it ignores a value equal to the
     * current one, so showMode does not run again for it.
     */
    private val modeState = MutableStateFlow<RecordingMode>(RecordingMode.Idle)
    val mode = modeState.asStateFlow()

    /**
     * Created on first use; fades the timer dot's alpha between 0 and 1 and back, 500 ms each way,
     * without end.
     */
    private val blinkingAnim by lazy {
        ObjectAnimator.ofFloat(binding.timerDot, View.ALPHA, 0f, 1f).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 500
        }
    }

    /**
     * Each access builds a new cold flow starting at zero that emits 0, 1000, 2000 and so on in
     * milliseconds, running on the Default dispatcher.
     */
    private val timerFlow: Flow<Int>
        get() = flow {
            var elapsedTime = 0
            // The mode is read before each emission, so the loop stops within one interval after
            // leaving Recording.
            while(mode.value is Recording) {
                emit(elapsedTime)
                elapsedTime += TimeFlowInterval
                delay(TimeFlowInterval.toLong())
            }
        }.flowOn(Dispatchers.Default)

    /**
     * Use this function to automatically handle lifecycle events.
     * It will initialize the recorder and setup the UI.
     */
    fun init(lifecycle: Lifecycle, permissionProvider: PermissionProvider) {
        recorder = AudioRecorderImpl(permissionProvider)

        // Every collector below is tied to this scope and is cancelled when the lifecycle is
        // destroyed.
        val localScope = lifecycle.coroutineScope
        //stopping recorder whenever the lifecycle stops
        localScope.launch(Dispatchers.Main) {
            // Registered from the main thread, which Lifecycle.addObserver requires.
            lifecycle.addObserver(AudioLifecycleObserver(localScope))
        }

        // A StateFlow hands its current value to a new collector at once, so a mode set before
        // init, such as restored state, is shown as soon as collection starts.
        mode
            .onEach { mode ->
                showMode(mode, localScope)
            }.launchIn(localScope)

        binding.cancelButton.clicks().onEach {
            cancelRecording()
        }.launchIn(localScope)

        binding.stopButton.clicks().onEach {
            stopRecording()
        }.launchIn(localScope)

        binding.discardButton.clicks().onEach {
            discardRecording()
        }.launchIn(localScope)

        //observing player errors
        binding.playerView.errors.onEach {
            binding.logd()
            Timber.e("Player error: ${it.message}")
        }.launchIn(localScope)

        // The recorder was just assigned, so this block always runs; reaching the duration or
        // file-size limit takes the same path as the stop button.
        recorder?.events?.let { events ->
            events.onEach {
                if(it == MaxDurationReached || it == MaxFileSizeReached){
                    stopRecording()
                }
            }.launchIn(localScope)
        }
    }

    /**
     * Only a CustomViewStateWrapper is unpacked; the mode is restored before the superclass gets
     * its own saved state.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is CustomViewStateWrapper) {
            val viewState = state.state
            if (viewState is RecordingViewState) {
                modeState.value = viewState.mode
            }
            super.onRestoreInstanceState(state.superState)
        }
    }

    /**
     * Wraps the superclass state together with the current mode so it can be restored.
     */
    override fun onSaveInstanceState(): Parcelable? {
        logd()
        Timber.i("saving ${mode.value}")
        return CustomViewStateWrapper(
            super.onSaveInstanceState(),
            RecordingViewState(mode.value)
        )
    }

    /**
     * Reaches direct children only.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        children.forEach {
            it.isEnabled = enabled
        }
    }

    /**
     * Only the stop and discard buttons are tinted; the cancel button keeps its own tint.
     */
    fun setIconsColors(colorStateList: ColorStateList) {
        ImageViewCompat.setImageTintList(binding.stopButton, colorStateList)
        ImageViewCompat.setImageTintList(binding.discardButton, colorStateList)
    }

    /**
     * Returns the view to the idle state.
     */
    fun setIdleMode() = setMode(Idle)

    /**
     * With no recorder an Error event is emitted and nothing else happens; an exception thrown by
     * startRecording reaches the caller, and the mode changes only after the start succeeds.
     */
    suspend fun startRecording(file: File) =
        withRecorder {
            it.startRecording(file.absolutePath)
            setMode(Recording(file))
        }

    /**
     * Pauses the player if the view is in player mode and the player is initialized.
     */
    fun pausePlayer() = runOrLog("Failed to pause player") {
        // Pausing a player that has not loaded a file would fail, so both conditions are checked
        // first.
        if (mode.value is Player && binding.playerView.isInitialized()) {
            binding.playerView.pause()
        }
    }

    /**
     * Stop failures are only logged, so cancelling always goes on to delete the file, emit Cancel
     * and return to Idle.
     */
    private suspend fun cancelRecording() {
        withRecorder {
            runCatchingSuspend { it.stopRecording() }
        }
        // The file is read from the current mode, so it must be deleted before setMode(Idle)
        // replaces that mode.
        runOrLog("Failed to delete file.") { deleteFile() }
        eventFlow.tryEmit(Cancel)
        setMode(Idle)
    }

    /**
     * Each step is guarded separately, so a failed player stop still lets the file be deleted and
     * Discard be sent.
     */
    private fun discardRecording() {
        runOrLog("Failed to stop player.") { binding.playerView.stop() }
        runOrLog("Failed to delete file.") { deleteFile() }
        eventFlow.tryEmit(Discard)
        setMode(Idle)
    }

    private fun deleteFile() {
        // Does nothing when the current mode returns no file.
        mode.value.getRecordFile()?.delete()
    }

    private fun setMode(mode: RecordingMode) {
        modeState.value = mode
    }

    private suspend fun withRecorder(action: suspend (AudioRecorder) -> Unit) {
        recorder?.let {
            action(it)
        } ?: eventFlow.tryEmit(
            RecordingEvent.Error(
                AudioRecordingFailedException(
                    message = "${RecordingView::class.java.simpleName} not initialized. Call init()."
                )
            )
        )
    }

    /**
     * Runs for every mode value the collector in init receives.
     */
    private suspend fun showMode(mode: RecordingMode, scope: LifecycleCoroutineScope) {
        logd()
        Timber.i("showMode ${mode::class.java.simpleName}")
        when (mode) {
            Idle -> {
                timerJob?.cancel()
                timerJob = null
            }

            is Recording -> {
                // The old timer is cancelled first, so a new recording counts from zero and only
                // one timer updates the text.
                timerJob?.cancel()
                timerJob = null
                timerJob = timerFlow
                    .onEach {
                        setElapsedTime(
                            minutes = millisToMinutes(it),
                            seconds = millisToSecondsRemainder(it)
                        )
                    }
                    .launchIn(scope)
            }

            is Player -> {
                // A load failure is only logged, and the play group is still shown below.
                runCatchingSuspend(
                    message = "Failed to load file into player",
                ) {
                    //the file should exist at this point
                    binding.playerView.loadFile(mode.file.absolutePath, scope)
                }
            }
        }

        //updating UI
        binding.recordingGroup.visible(mode is Recording)
        binding.playGroup.visible(mode is Player)

        // pause keeps the dot at its current alpha, and a later start plays the animation from its
        // beginning.
        if (mode is Recording) {
            blinkingAnim.start()
        } else {
            blinkingAnim.pause()
        }
    }

    /**
     * On success the mode becomes Player with the same file; on failure an Error event is emitted
     * and the mode stays unchanged.
     */
    private suspend fun stopRecording() {
        withRecorder { recorder ->
            runCatchingSuspend(
                sendErrorEvent = true,
            ) {
                recorder.stopRecording()
                // The file must be read while the mode is still Recording, before setMode replaces
                // it.
                mode.value.getRecordFile()?.let {
                    setMode(Player(it))
                }
            }
        }
    }

    /**
     * Values arrive on the Default dispatcher, so the text is set on Main.
     */
    private suspend fun setElapsedTime(minutes: Long, seconds: Long) {
        withContext(Dispatchers.Main) {
            // Each value is padded to two digits, so 1 and 5 show as 01:05.
            binding.timer.text =
                String.format(ElapsedTimeFormat, minutes, seconds)
        }
    }

    /**
     * Reports a failure either as an Error event wrapping the cause with the message, or only as a
     * log entry, depending on sendErrorEvent.
     */
    private suspend fun runCatchingSuspend(
        sendErrorEvent: Boolean = false,
        message: String? = null,
        action: suspend () -> Unit,
    ) {
        runCatching {
            action()
        }.onFailure {
            if (sendErrorEvent) {
                eventFlow.tryEmit(
                    RecordingEvent.Error(
                        AudioRecordingFailedException(
                            message = message,
                            cause = it
                        )
                    )
                )
            } else {
                logd()
                Timber.e(it, message.orEmpty())
            }
        }
    }

    /**
     * Non-suspending variant that only logs failures and never emits events.
     */
    private fun runOrLog(message: String, action: () -> Unit) {
        kotlin.runCatching {
            action()
        }.onFailure {
            logd()
            Timber.e(it, message)
        }
    }

    // Stops the recording when the lifecycle stops and clears references on destroy.
    inner class AudioLifecycleObserver(
        private val lifecycleScope: LifecycleCoroutineScope
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // After this, any recorder call emits the not-initialized Error event.
            recorder = null
            timerJob = null
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // A player is paused, while a recording moves to Player before the recorder is
            // stopped; unlike stopRecording, a failed stop here is only logged and the mode stays
            // Player.
            lifecycleScope.launch {
                if (mode.value != Idle) {
                    if (mode.value is Player) {
                        pausePlayer()
                    } else if (mode.value is Recording) {
                        mode.value.getRecordFile()?.let {
                            setMode(Player(it))
                        }

                        runCatchingSuspend(
                            message = "Failed to stop recording.",
                        ) {
                            recorder?.stopRecording()
                        }
                    }
                }
            }
        }
    }
}

private const val ElapsedTimeFormat = "%02d:%02d"
/**
 * Both the tick delay and the step added to the elapsed milliseconds in timerFlow.
 */
private const val TimeFlowInterval = 1000 //in millis
