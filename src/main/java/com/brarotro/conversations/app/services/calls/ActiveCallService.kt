/*
 * Runs as a foreground service for one call, driven entirely by intents: each start delivers an
 * action name, an optional peer and an optional DTMF key, and onStartCommand maps the action to
 * notification updates and sounds. The peer is remembered across commands, and isForeground makes
 * the first command after a start or finish post a notification before anything else. A single
 * looping MediaPlayer carries ringtone or ringback, one-shot tones get self-releasing players, and
 * DTMF tones run on a coroutine in the application scope. finish stops sounds, broadcasts
 * INCOMING_CALL_FINISHED_INTENT, removes the notification and stops the service.
 */
package com.brarotro.conversations.app.services.calls

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.Build
import android.os.IBinder
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.di.ApplicationScope
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.app.di.MainDispatcher
import com.brarotro.conversations.app.managers.CallManager
import com.brarotro.conversations.app.models.calls.ActiveCallAction
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.app.notifications.CallNotificationHelper
import com.brarotro.conversations.app.notifications.CallNotificationHelperImpl
import com.brarotro.conversations.app.utils.vibration.CallVibrator
import com.brarotro.conversations.common.Constants
import com.brarotro.conversations.common.utils.BuildVersion
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Foreground service that lives as long as a call: it keeps the call's notification up to date and
 * plays the call sounds (ringtone, ringback, reconnect and hang-up tones, DTMF tones). Every step of
 * the call is sent to it by [start] with an [ActiveCallAction].
 */
@AndroidEntryPoint
class ActiveCallService : Hilt_ActiveCallService() {

    @Inject
    lateinit var callNotificationHelper: CallNotificationHelper

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var buildVersion: BuildVersion

    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @DefaultDispatcher
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Kept across commands because later ones may arrive without a peer; a missing or blank extra
     * leaves the last value.
     */
    private var peer: String = ""
    /**
     * At most one looping sound exists at a time; startLooping and stopLooping replace and release
     * it.
     */
    private var loopingPlayer: MediaPlayer? = null
    private var callVibrator: CallVibrator? = null
    /**
     * Whether startForeground has run since the last finish; a command arriving while it is false
     * must post a notification first.
     */
    private var isForeground = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        callVibrator = CallVibrator(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(EXTRA_PEER)?.takeIf { it.isNotBlank() }?.let { peer = it }
        // fromValue returns a nullable action; null is handled by the last branch of the when.
        val action = ActiveCallAction.fromValue(intent?.getStringExtra(EXTRA_ACTION))
        Timber.d("onStartCommand action = $action, peer = $peer")

        // The service was started as a foreground service, so it has to show its notification
        // before anything else, even when it is about to stop.
        if (!isForeground) {
            showNotification(initialNotification(action))
        }

        when (action) {
            ActiveCallAction.INCOMING_CALL_START -> {
                showNotification(callNotificationHelper.incomingCallNotification(peer))
                // The ringtone loops on the ring stream together with vibration until an accept,
                // early media, establishment, finish or onDestroy stops it.
                startLooping(R.raw.incoming_call_ringtone, AudioManager.STREAM_RING)
                callVibrator?.vibrate()
            }

            ActiveCallAction.INCOMING_CALL_ACCEPTED -> {
                stopRinging()
                sendBroadcast(Intent(Constants.INCOMING_CALL_FINISHED_INTENT).setPackage(packageName))
                showNotification(callNotificationHelper.activeCallNotification(peer))
            }

            ActiveCallAction.OUTGOING_CALL_START ->
                showNotification(callNotificationHelper.outgoingCallNotification(peer))

            ActiveCallAction.CALL_RINGING ->
                // An incoming call already rings with its own ringtone.
                if (callManager.getActiveCall() !is CMIncomingCall) {
                    startLooping(R.raw.outgoing_call_ringback, AudioManager.STREAM_VOICE_CALL)
                }

            // From early media on the peer's own audio is heard.
            ActiveCallAction.CALL_EARLY_MEDIA -> stopRinging()

            // Conference joins and participant changes are handled like establishment: any
            // leftover ring or ringback stops and the active notification is re-posted.
            ActiveCallAction.CALL_ESTABLISHED,
            ActiveCallAction.APP_CALL_JOINED_APPLICATION_CONFERENCE,
            ActiveCallAction.APP_CALL_PARTICIPANT_JOINED,
            ActiveCallAction.APP_CALL_PARTICIPANT_LEFT -> {
                stopRinging()
                showNotification(callNotificationHelper.activeCallNotification(peer))
            }

            ActiveCallAction.CALL_RECONNECTING -> playOnce(R.raw.reconnecting_call)

            ActiveCallAction.CALL_RECONNECTED -> playOnce(R.raw.reconnected_call)

            ActiveCallAction.DTMF_SENT -> intent?.getStringExtra(EXTRA_DATA)?.let(::playDtmfTone)

            // A declined or expired incoming call ends without the hang-up tone; a finished call
            // or a left conference plays it.
            ActiveCallAction.INCOMING_CALL_DECLINED,
            ActiveCallAction.INCOMING_APP_CALL_EXPIRED -> finish(playHangupTone = false)

            ActiveCallAction.CALL_FINISHED,
            ActiveCallAction.APP_CALL_LEFT_APPLICATION_CONFERENCE -> finish(playHangupTone = true)

            // Without an action, the service stops only when CallManager reports no call;
            // otherwise it keeps the notification posted above and its sounds.
            null -> if (callManager.getActiveCall() == null) finish(playHangupTone = false)
        }
        // With START_NOT_STICKY the system does not restart the service with a null intent after
        // its process is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopRinging()
        callVibrator = null
        super.onDestroy()
    }

    private fun initialNotification(action: ActiveCallAction?): Notification = when (action) {
        ActiveCallAction.INCOMING_CALL_START -> callNotificationHelper.incomingCallNotification(peer)
        ActiveCallAction.OUTGOING_CALL_START -> callNotificationHelper.outgoingCallNotification(peer)
        else -> callNotificationHelper.activeCallNotification(peer)
    }

    private fun showNotification(notification: Notification) {
        // startForeground both posts the notification and keeps the service in the foreground; the
        // shared id makes each call replace the previous notification.
        startForeground(CallNotificationHelperImpl.NOTIFICATION_ID, notification)
        isForeground = true
    }

    private fun finish(playHangupTone: Boolean) {
        // Sounds stop and listeners are told before the hang-up tone starts, so the tone does not
        // mix with a ringtone.
        stopRinging()
        sendBroadcast(Intent(Constants.INCOMING_CALL_FINISHED_INTENT).setPackage(packageName))
        if (playHangupTone) {
            playOnce(R.raw.disconnected_call)
        }
        // STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean overload,
        // where true also removes the notification.
        if (buildVersion.isAtLeast(Build.VERSION_CODES.N)) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        // Cleared so that a command arriving before the service is destroyed posts a notification
        // again, as startForegroundService requires.
        isForeground = false
        stopSelf()
    }

    private fun startLooping(@RawRes sound: Int, streamType: Int) {
        // Releasing the old player first means switching from ringtone to ringback never leaves
        // both playing; if the new player cannot be made, nothing loops.
        stopLooping()
        loopingPlayer = createPlayer(sound, streamType)?.apply {
            isLooping = true
            start()
        }
    }

    private fun stopLooping() {
        loopingPlayer?.run {
            runCatching { stop() }
            release()
        }
        loopingPlayer = null
    }

    private fun stopRinging() {
        stopLooping()
        callVibrator?.stop()
    }

    /**
     * The player releases itself when done, so a tone started just before the service stops still
     * plays to its end.
     */
    private fun playOnce(@RawRes sound: Int) {
        createPlayer(sound, AudioManager.STREAM_VOICE_CALL)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    @Suppress("DEPRECATION")
    private fun createPlayer(@RawRes sound: Int, streamType: Int): MediaPlayer? = runCatching {
        MediaPlayer().apply {
            val descriptor = applicationContext.resources.openRawResourceFd(sound)
            // The resource descriptor is closed right after setDataSource, which MediaPlayer
            // allows once that call returns.
            descriptor.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            setAudioStreamType(streamType)
            prepare()
        }
    }.onFailure { Timber.e(it, "Could not play call sound") }.getOrNull()

    /** Plays the key's DTMF tone; keys other than 0-9, * and # make no sound. */
    private fun playDtmfTone(key: String) {
        // For example "5" maps to TONE_DTMF_5, while "A" finds no entry and returns at once.
        val tone = DTMF_TONES[key] ?: return
        // Runs in the application scope on the default dispatcher, so the tone can finish after
        // the service stops and the caller is not blocked.
        applicationScope.launch(defaultDispatcher) {
            val generator = runCatching {
                ToneGenerator(AudioManager.STREAM_DTMF, TONE_VOLUME)
            }.onFailure { Timber.e(it, "Could not create tone generator") }.getOrNull()
                ?: return@launch
            generator.startTone(tone, DTMF_TONE_DURATION_MS)
            // Waits as long as the tone lasts before releasing the generator, so the release does
            // not cut it short.
            delay(DTMF_TONE_DURATION_MS.toLong())
            withContext(mainDispatcher) { generator.release() }
        }
    }

    companion object {
        private const val EXTRA_ACTION = "com.brarotro.conversations.app.services.calls.ActiveCallService.EXTRA_ACTION"
        private const val EXTRA_PEER = "com.brarotro.conversations.app.services.calls.ActiveCallService.EXTRA_PEER"
        private const val EXTRA_DATA = "com.brarotro.conversations.app.services.calls.ActiveCallService.EXTRA_DATA"

        private const val TONE_VOLUME = 80
        private const val DTMF_TONE_DURATION_MS = 150

        private val DTMF_TONES = mapOf(
            "0" to ToneGenerator.TONE_DTMF_0,
            "1" to ToneGenerator.TONE_DTMF_1,
            "2" to ToneGenerator.TONE_DTMF_2,
            "3" to ToneGenerator.TONE_DTMF_3,
            "4" to ToneGenerator.TONE_DTMF_4,
            "5" to ToneGenerator.TONE_DTMF_5,
            "6" to ToneGenerator.TONE_DTMF_6,
            "7" to ToneGenerator.TONE_DTMF_7,
            "8" to ToneGenerator.TONE_DTMF_8,
            "9" to ToneGenerator.TONE_DTMF_9,
            "*" to ToneGenerator.TONE_DTMF_S,
            "#" to ToneGenerator.TONE_DTMF_P
        )

        /**
         * Sends the next step of the call to the service, starting it in the foreground when it
         * does not run yet. [peer] is kept for the notifications; [data] carries the DTMF key.
         */
        fun start(
            context: Context,
            action: ActiveCallAction,
            peer: String? = null,
            data: String? = null
        ) {
            // The action travels by its enum name; a null peer or data is stored as a null extra
            // and reads back as null.
            val intent = Intent(context, ActiveCallService::class.java)
                .putExtra(EXTRA_ACTION, action.name)
                .putExtra(EXTRA_PEER, peer)
                .putExtra(EXTRA_DATA, data)
            // On API 26 and later the started service must call startForeground soon after
            // starting, which the first command does before anything else.
            ContextCompat.startForegroundService(context, intent)
        }
    }
}
