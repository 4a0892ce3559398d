/*
 * Plays a recorded audio file inside a custom layout, with a waveform, a play/pause button and an
 * mm:ss time label. loadFile must run first: it builds the MediaPlayer, fills the waveform and
 * wires the button, which then switches between play and pause. While audio plays, a polling flow
 * moves the wave progress and the elapsed time. Playback errors go out through the errors flow,
 * and detaching from the window releases the player.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.PowerManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.brarotro.conversations.common.utils.millisToMinutes
import com.brarotro.conversations.common.utils.millisToSecondsRemainder
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.WidgetAudioPlayerBinding
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import rm.com.audiowave.AudioWaveView
import timber.log.Timber

internal class RecordPlayer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    internal val binding: WidgetAudioPlayerBinding = WidgetAudioPlayerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Set by loadFile, cleared on detach and read from the IO-dispatched polling flow, hence
     * volatile; null means no file is loaded.
     */
    @Volatile
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Total duration, split when the player is prepared; stop puts the label back to this value.
     */
    private var seconds: Long = 0
    private var minutes: Long = 0
    /**
     * No replay and a one-slot buffer, so tryEmit never suspends: errors sent with no collectors
     * are lost, and a new error is dropped while the slot is full.
     */
    private val _errors: MutableSharedFlow<PlayerError> = MutableSharedFlow(0, 1, BufferOverflow.DROP_LATEST)
    val errors: Flow<PlayerError> = _errors

    internal fun setElapsedTime(minutes: Long, seconds: Long) {
        // Two-digit fields, so 1 minute 5 seconds shows as 01:05.
        binding.elapsedTime.text = String.format("%02d:%02d", minutes, seconds)
    }

    fun isInitialized() = mediaPlayer != null

    /**
     * Creates a new player for filePath, loads the whole file into the waveform off the main
     * thread and binds the button; the given scope owns the progress flows that play starts.
     */
    suspend fun loadFile(filePath: String, lifecycleScope: LifecycleCoroutineScope) {
        val file = File(filePath)
        mediaPlayer = MediaPlayer().also { player ->
            FileInputStream(file).use { player.setDataSource(it.fd) }
            // Preparation finishes later, and the prepared listener below fills in the duration.
            player.prepareAsync()
            player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            player.setOnCompletionListener {
                binding.playerAction.setImageResource(R.drawable.cm_sdk_ui_ic_play)
            }
            player.setDisplay(null)
            // Returning true marks the error as handled, and the failure is passed to errors
            // collectors as a PlayerError.
            player.setOnErrorListener { _, what, extra ->
                val what1Str = when (extra) {
                    MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "Not supported file"
                    MediaPlayer.MEDIA_ERROR_MALFORMED -> "Malformed file"
                    MediaPlayer.MEDIA_ERROR_IO -> "I/O error"
                    MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "Timeout error"
                    else -> "Unknown error"
                }
                _errors.tryEmit(PlayerError(extra, what1Str))
                true
            }
            player.setOnPreparedListener {
                // A negative duration, which the player reports when none is known, is shown as
                // 00:00.
                val durationValue = player.duration.takeIf { it >= 0 } ?: 0
                minutes = durationValue.millisToMinutes()
                seconds = durationValue.millisToSecondsRemainder()
                setElapsedTime(minutes, seconds)
            }
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
        }

        // The file is read on IO to keep the main thread free, and the raw bytes are what the wave
        // view draws.
        val bytes = withContext(Dispatchers.IO) {
            file.readBytes()
        }
        binding.wave.progress = 0f
        binding.wave.setRawData(bytes)

        binding.playerAction.let { imageView ->
            imageView.setImageResource(R.drawable.cm_sdk_ui_ic_play)
            // apply throws once the player has been released, so any failure is logged and the
            // click does not crash.
            imageView.setOnClickListener {
                try {
                    if (mediaPlayer?.isPlaying == true) {
                        pause()
                    } else {
                        play(lifecycleScope)
                    }
                } catch (error: Throwable) {
                    Timber.tag(imageView.javaClass.simpleName)
                    Timber.log(2, error, "Failed to play/pause audio file.")
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the player's resources; isInitialized then stays false until loadFile runs again.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun pause() {
        binding.playerAction.setImageResource(R.drawable.cm_sdk_ui_ic_play)
        // Inside the lambda, pause resolves to MediaPlayer.pause, and it is called only while
        // playing.
        apply { if (isPlaying) pause() }
    }

    /**
     * Starts playback and launches a new polling flow in lifecycleScope, which ends by itself once
     * the player stops playing.
     */
    fun play(lifecycleScope: LifecycleCoroutineScope) {
        binding.playerAction.setImageResource(R.drawable.cm_sdk_ui_ic_pause)
        apply { start() }
        // Emits the playback position while playing and mirrors it on the wave and the elapsed time
        flow {
            // Polls the position every 100 ms on IO for as long as the player is playing.
            while (mediaPlayer?.isPlaying == true) {
                emit(mediaPlayer?.currentPosition ?: 0)
                delay(100)
            }
        }
            .flowOn(Dispatchers.IO)
            .onEach { position ->
                val duration = mediaPlayer?.duration ?: 0
                if (duration > 0) {
                    // Progress is a percentage: 1500 ms of 6000 ms gives 25.
                    binding.wave.progress = position * 100f / duration
                }
                setElapsedTime(position.millisToMinutes(), position.millisToSecondsRemainder())
            }
            .flowOn(Dispatchers.Main)
            .catch { Timber.log(2, it, "Progress bar flow stopped") }
            .launchIn(lifecycleScope)
    }

    fun stop() {
        binding.playerAction.setImageResource(R.drawable.cm_sdk_ui_ic_play)
        // Shows the full duration again, not the last position.
        setElapsedTime(minutes, seconds)
        apply { stop() }
    }

    /**
     * Runs action on the current player, or throws IllegalStateException when no player is loaded.
     */
    private fun apply(action: MediaPlayer.() -> Unit) {
        mediaPlayer
            ?.apply(action)
            ?: error("${RecordPlayer::class.simpleName} is not initialized. Call init()")
    }

}
