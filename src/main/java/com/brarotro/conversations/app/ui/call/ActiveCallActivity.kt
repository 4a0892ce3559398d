/*
 * Hosts the voice call screen. It reads the launching intent, asks for audio and optional
 * permissions, then lets CallViewModel choose the first screen of the call navigation graph, and
 * each call SDK callback is forwarded to that view model. The view model's state flow is collected
 * while the activity is started, and a non-null finish status in it leads to a status screen, a
 * wrap-up activity or closing the task, depending on which lifecycles are resumed. Leaving the
 * screen or pressing back during an established call tries picture-in-picture instead of going
 * away. Orientation changes outside picture-in-picture rebuild the activity after clearing the
 * intent's start and accept markers.
 */
package com.brarotro.conversations.app.ui.call

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.ActivityActiveCallBinding
import com.brarotro.conversations.app.di.MainDispatcher
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.app.models.calls.CallFinishStatus
import com.brarotro.conversations.app.models.calls.events.CMCallEvent
import com.brarotro.conversations.app.models.calls.events.CMCallEventListener
import com.brarotro.conversations.app.ui.call.models.CallStartDestination
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.call.models.StartCallAction
import com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity
import com.brarotro.conversations.app.utils.isOneOf
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.app.utils.readableMessage
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.common.utils.allGranted
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.providers.PermissionProviderImpl
import com.brarotro.webrtc.sdk.api.event.call.CallEarlyMediaEvent
import com.brarotro.webrtc.sdk.api.event.call.CallEstablishedEvent
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent
import com.brarotro.webrtc.sdk.api.event.call.CallRingingEvent
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.CameraVideoUpdatedEvent
import com.brarotro.webrtc.sdk.api.event.call.ConferenceJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.ConferenceLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.DialogJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.DialogLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantCameraVideoRemovedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantDeafEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoinedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoiningEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantLeftEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantMutedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantScreenShareRemovedEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStartedTalkingEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantStoppedTalkingEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUndeafEvent
import com.brarotro.webrtc.sdk.api.event.call.ParticipantUnmutedEvent
import com.brarotro.webrtc.sdk.api.event.call.ReconnectedEvent
import com.brarotro.webrtc.sdk.api.event.call.ReconnectingEvent
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareAddedEvent
import com.brarotro.webrtc.sdk.api.event.call.ScreenShareRemovedEvent
import com.brarotro.webrtc.sdk.api.model.CallStatus
import com.brarotro.webrtc.sdk.api.model.ErrorCode
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.PictureInPictureHelper
import unnamed.WindowFlagsHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hilt injects the main dispatcher and the process lifecycle owner. The view model comes from
 * viewModels(), so it outlives the recreate() done on orientation changes.
 */
@AndroidEntryPoint
class ActiveCallActivity : Hilt_ActiveCallActivity() {

    /**
     * Dispatcher for the coroutine in showStatus, so navigation runs on the main thread.
     */
    @MainDispatcher
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Process-wide lifecycle. onCallFinished checks it to tell whether the app is still in the
     * foreground when this activity itself is not resumed.
     */
    @Inject
    lateinit var processLifecycleOwner: LifecycleOwner

    private lateinit var binding: ActivityActiveCallBinding

    /**
     * Holds the call status, the picture-in-picture flags and the last orientation across
     * recreations of this activity.
     */
    private val viewModel: CallViewModel by viewModels()

    private val permissionProvider: PermissionProvider by lazy { PermissionProviderImpl(this) }

    /**
     * Lazy because the fragment container exists only after setContentView in onCreate. Reading it
     * earlier would fail the cast.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    }

    /**
     * Read through the getter on each use, so callers see the controller's current graph and
     * destination.
     */
    private val navController: NavController
        get() = navHostFragment.navController

    /**
     * Pops the transfer screen if it is showing, so it is not left above the status screen. Any
     * other destination is left alone.
     */
    private fun closeCallTransfer() {
        if (navController.currentDestination?.id == R.id.callTransfer) {
            navController.navigateUp()
        }
    }

    /**
     * A getter, so each read builds a fresh listener object; the one read in onCreate is handed to
     * getStartDestination. Every callback only wraps the SDK event in the matching CMCallEvent and
     * passes it to onEventReceived, so event handling lives in the view model. Callbacks without a
     * payload, such as camera video removal, map to object cases.
     */
    private val callEventListener: CMCallEventListener
        get() = object : CMCallEventListener {
        override fun onCameraVideoAdded(cameraVideoAddedEvent: CameraVideoAddedEvent) {
            viewModel.onEventReceived(CMCallEvent.CameraVideoAdded(cameraVideoAddedEvent))
        }

        override fun onCameraVideoRemoved() {
            viewModel.onEventReceived(CMCallEvent.CameraVideoRemoved)
        }

        override fun onCameraVideoUpdated(cameraVideoUpdatedEvent: CameraVideoUpdatedEvent) {
            viewModel.onEventReceived(CMCallEvent.CameraVideoUpdated(cameraVideoUpdatedEvent))
        }

        override fun onConferenceJoined(conferenceJoinedEvent: ConferenceJoinedEvent) {
            viewModel.onEventReceived(CMCallEvent.ConferenceJoined(conferenceJoinedEvent))
        }

        override fun onConferenceLeft(conferenceLeftEvent: ConferenceLeftEvent) {
            viewModel.onEventReceived(CMCallEvent.ConferenceLeft(conferenceLeftEvent))
        }

        override fun onDialogJoined(dialogJoinedEvent: DialogJoinedEvent) {
            viewModel.onEventReceived(CMCallEvent.DialogJoined(dialogJoinedEvent))
        }

        override fun onDialogLeft(dialogLeftEvent: DialogLeftEvent) {
            viewModel.onEventReceived(CMCallEvent.DialogLeft(dialogLeftEvent))
        }

        override fun onEarlyMedia(callEarlyMediaEvent: CallEarlyMediaEvent) {
            viewModel.onEventReceived(CMCallEvent.EarlyMedia(callEarlyMediaEvent))
        }

        override fun onError(errorCode: ErrorCode) {
            viewModel.onEventReceived(CMCallEvent.Error(errorCode))
        }

        override fun onEstablishedCall(callEstablishedEvent: CallEstablishedEvent) {
            viewModel.onEventReceived(CMCallEvent.Established(callEstablishedEvent))
        }

        // Hangup is forwarded like the rest. The screen reacts only once the view model puts a
        // finishStatus into its state.
        override fun onHangup(callHangupEvent: CallHangupEvent) {
            viewModel.onEventReceived(CMCallEvent.Hangup(callHangupEvent))
        }

        override fun onParticipantCameraVideoAdded(
            participantCameraVideoAddedEvent: ParticipantCameraVideoAddedEvent,
        ) {
            viewModel.onEventReceived(CMCallEvent.ParticipantCameraVideoAdded(participantCameraVideoAddedEvent))
        }

        override fun onParticipantCameraVideoRemoved(
            participantCameraVideoRemovedEvent: ParticipantCameraVideoRemovedEvent,
        ) {
            viewModel.onEventReceived(CMCallEvent.ParticipantCameraVideoRemoved(participantCameraVideoRemovedEvent))
        }

        override fun onParticipantDeaf(participantDeafEvent: ParticipantDeafEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantDeaf(participantDeafEvent))
        }

        override fun onParticipantJoined(participantJoinedEvent: ParticipantJoinedEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantJoined(participantJoinedEvent))
        }

        override fun onParticipantJoining(participantJoiningEvent: ParticipantJoiningEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantJoining(participantJoiningEvent))
        }

        override fun onParticipantLeft(participantLeftEvent: ParticipantLeftEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantLeft(participantLeftEvent))
        }

        override fun onParticipantMuted(participantMutedEvent: ParticipantMutedEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantMuted(participantMutedEvent))
        }

        override fun onParticipantScreenShareAdded(
            participantScreenShareAddedEvent: ParticipantScreenShareAddedEvent,
        ) {
            viewModel.onEventReceived(CMCallEvent.ParticipantScreenShareAdded(participantScreenShareAddedEvent))
        }

        override fun onParticipantScreenShareRemoved(
            participantScreenShareRemovedEvent: ParticipantScreenShareRemovedEvent,
        ) {
            viewModel.onEventReceived(CMCallEvent.ParticipantScreenShareRemoved(participantScreenShareRemovedEvent))
        }

        override fun onParticipantStartedTalking(participantStartedTalkingEvent: ParticipantStartedTalkingEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantStartedTalking(participantStartedTalkingEvent))
        }

        override fun onParticipantStoppedTalking(participantStoppedTalkingEvent: ParticipantStoppedTalkingEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantStoppedTalking(participantStoppedTalkingEvent))
        }

        override fun onParticipantUndeaf(participantUndeafEvent: ParticipantUndeafEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantUndeaf(participantUndeafEvent))
        }

        override fun onParticipantUnmuted(participantUnmutedEvent: ParticipantUnmutedEvent) {
            viewModel.onEventReceived(CMCallEvent.ParticipantUnmuted(participantUnmutedEvent))
        }

        override fun onReconnected(reconnectedEvent: ReconnectedEvent) {
            viewModel.onEventReceived(CMCallEvent.Reconnected(reconnectedEvent))
        }

        override fun onReconnecting(reconnectingEvent: ReconnectingEvent) {
            viewModel.onEventReceived(CMCallEvent.Reconnecting(reconnectingEvent))
        }

        override fun onRinging(callRingingEvent: CallRingingEvent) {
            viewModel.onEventReceived(CMCallEvent.Ringing(callRingingEvent))
        }

        override fun onScreenShareAdded(screenShareAddedEvent: ScreenShareAddedEvent) {
            viewModel.onEventReceived(CMCallEvent.ScreenShareAdded(screenShareAddedEvent))
        }

        override fun onScreenShareRemoved(screenShareRemovedEvent: ScreenShareRemovedEvent) {
            viewModel.onEventReceived(CMCallEvent.ScreenShareRemoved(screenShareRemovedEvent))
        }
    }

    // Back press is handled like leaving the screen, so an established call can move to picture-in-picture.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onUserLeaveHint()
        }
    }

    /**
     * Suspends until the permission request returns. It is true only if every permission in the
     * array was granted; each call site passes a single permission.
     */
    suspend fun checkPermission(permissions: Array<String>): Boolean = permissionProvider
        .requestPermission(permissions)
        .allGranted()

    /**
     * Picks the ending by lifecycle. If this activity is resumed, the status screen is shown in
     * place. If it is not, but the process lifecycle is resumed and canShowWrapUp() is true,
     * WrapUpActivity opens. Otherwise the task is closed.
     */
    private fun onCallFinished(status: CallFinishStatus) {
        Timber.d("Call finished with status: $status")
        // Closing the transfer screen first means showStatus navigates from the screen beneath it,
        // not from the transfer screen.
        closeCallTransfer()
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) -> showStatus(status)
            processLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                viewModel.canShowWrapUp() -> showWrapUp()

            else -> finishAndRemoveTask()
        }
    }

    /**
     * Checks that the device runs Android 8.0 or newer, that picture-in-picture is supported, that
     * the call is ESTABLISHED, that the in-call fragment is showing and that the window has focus.
     * It returns true once all of these pass, whether or not createPipParams gives parameters. Any
     * failed check returns false, and the caller falls back to the default leave behaviour.
     */
    private fun onLeave(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            viewModel.isPipAvailable &&
            viewModel.getCallStatus() == CallStatus.ESTABLISHED
        ) {
            // Other destinations, such as the incoming, outgoing, transfer or status screens,
            // never enter picture-in-picture.
            if (navController.currentDestination?.id == R.id.inCallFragment && hasWindowFocus()) {
                viewModel.createPipParams(this)?.let { showPictureInPictureMode(it) }
                return true
            }
        }
        return false
    }

    /**
     * Each emission with a non-null finishStatus calls onCallFinished, so a repeated emission with
     * the same status runs it again. showStatus guards against navigating twice by checking the
     * current destination.
     */
    private fun renderState(state: CallState) {
        state.finishStatus?.let {
            onCallFinished(it)
        }
    }

    /**
     * The flag needs Android 8.0 and the system picture-in-picture feature. Posting defers the
     * size read until after layout, when the root view has real width and height instead of zero;
     * the view model derives the aspect ratio from them.
     */
    private fun setUpPip() {
        viewModel.isPipAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        binding.root.post {
            viewModel.createRational(binding.root.width, binding.root.height)
        }
    }

    /**
     * Keeps the screen on for the whole call and lets the activity appear over the lock screen and
     * wake the device. From 8.1 the helper does this. Older versions use the deprecated window
     * flags instead.
     */
    private fun setUpWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowFlagsHelper.showOverLockScreen(this)
            WindowFlagsHelper.turnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    /**
     * Only reached from onLeave after its SDK check, so the API-level requirement holds.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun showPictureInPictureMode(params: PictureInPictureParams) {
        PictureInPictureHelper.enterPictureInPicture(this@ActiveCallActivity, params)
    }

    /**
     * Replaces the graph with a fresh copy whose start is the chosen screen, so the back stack
     * begins at the outgoing, incoming or in-call screen. Any failure while inflating or setting
     * the graph is logged and ends the call with StartCallFailed. That status then comes back
     * through the state flow.
     */
    private fun showStartDestination(startDestination: CallStartDestination) {
        Timber.d("showStartDestination($startDestination)")
        val destinationId = when (startDestination) {
            CallStartDestination.Outgoing -> R.id.outgoingCallFragment
            CallStartDestination.Incoming -> R.id.incomingCallFragment
            CallStartDestination.InCall -> R.id.inCallFragment
        }

        try {
            val navGraph = navController.navInflater.inflate(R.navigation.call_nav_graph)
            navGraph.setStartDestination(destinationId)
            navController.setGraph(navGraph, Bundle.EMPTY)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Could not show start destination $startDestination:")
            viewModel.finishCall(CallFinishStatus.StartCallFailed)
        }
    }

    /**
     * Launches in the activity scope, so the job is cancelled if the activity is destroyed first.
     */
    private fun showStatus(status: CallFinishStatus) {
        lifecycleScope.launch(mainDispatcher) {
            try {
                // Skips a repeat when the status screen is already showing, so several finish
                // emissions navigate only once.
                if (navController.currentDestination?.id != R.id.callStatusFragment) {
                    val bundle =
                        CallStatusFragmentArgs(status.readableMessage(this@ActiveCallActivity)).toBundle()
                    // A null destination means no graph was set yet, for example when the call
                    // ended before showStartDestination ran. In that case a new graph that starts
                    // at the status screen is set, with the message as its arguments.
                    if (navController.currentDestination != null) {
                        navController.navigateSafely(R.id.goToCallStatus, bundle)
                    } else {
                        val navGraph = navController.navInflater.inflate(R.navigation.call_nav_graph)
                        navGraph.setStartDestination(R.id.callStatusFragment)
                        navController.setGraph(navGraph, bundle)
                    }
                }
            } catch (throwable: Throwable) {
                // On any error the task is closed rather than staying on the current screen.
                Timber.e(throwable, "Could not show status:")
                finishAndRemoveTask()
            }
        }
    }

    /**
     * Starts wrap-up for the conversation and passes the transfer flag. The conversation id is
     * empty when none was set. Afterwards this activity's task is ended.
     */
    private fun showWrapUp() {
        startActivity(
            WrapUpActivity.startIntent(
                context = this,
                conversationId = viewModel.state.value.conversationId.orEmpty(),
                isTransfer = viewModel.isCallTransfer,
            )
        )
        finishAndRemoveTask()
    }

    /**
     * Maps the intent to the view model's start action. With ACTION_START_CALL it returns CREATE,
     * filled from the from, to, conversation and client type extras. Otherwise a true accept extra
     * gives ACCEPT, and with neither the result is null. A missing client type, or a name that
     * matches no VoiceClientType constant, becomes null instead of throwing.
     */
    private fun Intent.toStartCallAction(): StartCallAction? =
        if (action == ACTION_START_CALL) {
            StartCallAction.CREATE(
                from = getStringExtra(EXTRAS_FROM),
                to = getStringExtra(EXTRAS_TO),
                conversationId = getStringExtra(EXTRAS_CONVERSATION_ID),
                clientType = intent.getStringExtra(EXTRAS_CLIENT_TYPE)?.let {
                    runCatching { VoiceClientType.valueOf(it) }.getOrNull()
                }
            )
        } else {
            if (getBooleanExtra(EXTRAS_ACCEPT_INCOMING_CALL, false)) {
                StartCallAction.ACCEPT
            } else {
                null
            }
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skipped in picture-in-picture, so the small window is not rebuilt. It rebuilds only when
        // the orientation really differs from the value stored in the view model, which outlives
        // recreate().
        if (!viewModel.state.value.isPip && viewModel.orientation != newConfig.orientation) {
            viewModel.orientation = newConfig.orientation
            // Clearing the action and the accept extra makes the recreated activity pass a null
            // start action, so it does not place or accept the call a second time. The recreated
            // activity's onResume then checks the call status instead.
            intent.action = null
            intent.removeExtra(EXTRAS_ACCEPT_INCOMING_CALL)
            recreate()
        }
    }

    /**
     * Window flags are set before the content. State collection starts before permissions are
     * asked, so a finish status produced during setup is still rendered. The start destination is
     * chosen only after the permission requests and view model setup have finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpWindow()

        binding = ActivityActiveCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Records whether the activity is created already in picture-in-picture. Reading
        // isInPictureInPictureMode needs Android 7.0.
        viewModel.setIsPip(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode)

        // flowWithLifecycle collects only while the activity is at least started and restarts
        // collection when it starts again, so finish handling does not run while it is stopped.
        viewModel.state
            .onEach(::renderState)
            .flowOn(Dispatchers.Main)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)

        // Baseline for the orientation comparison in onConfigurationChanged.
        viewModel.orientation = resources.configuration.orientation

        lifecycleScope.launch(CoroutineName("ActiveCallActivityCoroutine")) {
            // A refused microphone declines the call with AudioPermissionNotGranted. The rest of
            // the block still runs.
            if (!checkPermission(arrayOf(Manifest.permission.RECORD_AUDIO))) {
                viewModel.decline(CallFinishStatus.AudioPermissionNotGranted)
            }
            // The Bluetooth and notification results are ignored; the block goes on either way.
            // These permissions exist only from Android 12 and 13 respectively, hence the version
            // checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                checkPermission(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkPermission(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
            setUpPip()
            viewModel.createIbssoTokenIfNeeded()
            // The peer number is the callee extra, so it is null for an intent built by
            // showCallIntent, which sets only the peer and accept extras.
            viewModel.setPeerAndConversationId(
                context = this@ActiveCallActivity,
                peerName = intent.getStringExtra(EXTRAS_PEER),
                peerNumber = intent.getStringExtra(EXTRAS_TO),
                conversationId = intent.getStringExtra(EXTRAS_CONVERSATION_ID),
            )
            // A null result leaves the graph unset. A later finish status is then shown by
            // showStatus setting a new graph.
            viewModel.getStartDestination(
                action = intent.toStartCallAction(),
                listener = callEventListener,
            )
                ?.let(::showStartDestination)
        }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The back callback was added without a lifecycle owner, so it is detached here by hand.
        onBackPressedCallback.remove()
    }

    /**
     * Keeps the view model's isPip in step; onConfigurationChanged reads it to skip recreation
     * while in picture-in-picture.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        viewModel.setIsPip(isInPictureInPictureMode)
    }

    /**
     * Intents without ACTION_START_CALL, such as accept intents, showCallIntent launches or a
     * recreated activity, must attach to a call that already exists. A FINISHING or FINISHED
     * status ends it with NoError. A null status, meaning no call is known, ends it with
     * UnknownCall. Any other status leaves the call as it is.
     */
    override fun onResume() {
        super.onResume()
        if (intent.action != ACTION_START_CALL) {
            val callStatus = viewModel.getCallStatus()
            when {
                callStatus.isOneOf(CallStatus.FINISHING, CallStatus.FINISHED) ->
                    viewModel.finishCall(CallFinishStatus.NoError)

                callStatus == null || callStatus.isOneOf(
                    CallStatus.FINISHING,
                    CallStatus.FINISHED
                ) -> viewModel.finishCall(CallFinishStatus.UnknownCall)
            }
        }
    }

    /**
     * Reached when the user leaves through home or recents, and from the back callback. If onLeave
     * reports that picture-in-picture was handled, the default handling is skipped.
     */
    override fun onUserLeaveHint() {
        if (!onLeave()) {
            super.onUserLeaveHint()
        }
    }

    /**
     * Keys for the action and extras shared by the two intent builders, toStartCallAction and
     * onCreate.
     */
    companion object {

        private const val ACTION_START_CALL =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.ACTION_START_CALL"

        private const val EXTRAS_FROM =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.EXTRAS_FROM"
        private const val EXTRAS_TO =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.EXTRAS_TO"
        private const val EXTRAS_PEER =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.EXTRAS_PEER"
        private const val EXTRAS_CONVERSATION_ID =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.EXTRAS_CONVERSATION_ID"
        private const val EXTRAS_ACCEPT_INCOMING_CALL =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.EXTRAS_ACCEPT_INCOMING_CALL"
        private const val EXTRAS_CLIENT_TYPE =
            "com.brarotro.conversations.app.ui.call.ActiveCallActivity.EXTRAS_CLIENT_TYPE"

        /**
         * Builds the intent that opens the screen for an existing call. It has no action, so
         * onResume checks the call status, and toStartCallAction returns ACCEPT only when
         * acceptCall is true. NEW_TASK with CLEAR_TASK starts the activity in a cleared task,
         * which also allows starting it from a non-activity context.
         */
        fun showCallIntent(
            context: Context,
            peer: String,
            acceptCall: Boolean = false,
        ): Intent {
            return Intent(context, ActiveCallActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRAS_ACCEPT_INCOMING_CALL, acceptCall)
                putExtra(EXTRAS_PEER, peer)
            }
        }

        /**
         * Builds the intent that places a new call; its action makes toStartCallAction return
         * CREATE. The client type is stored by enum name and read back with valueOf, and it is
         * left out when null.
         */
        fun startCallIntent(
            context: Context,
            peer: String,
            conversationId: String,
            from: String,
            to: String,
            clientType: VoiceClientType? = null,
        ): Intent {
            return Intent(context, ActiveCallActivity::class.java).apply {
                action = ACTION_START_CALL
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(EXTRAS_FROM, from)
                putExtra(EXTRAS_TO, to)
                putExtra(EXTRAS_CONVERSATION_ID, conversationId)
                putExtra(EXTRAS_PEER, peer)
                clientType?.let { putExtra(EXTRAS_CLIENT_TYPE, it.name) }
            }
        }
    }
}

/**
 * Returns the incoming call's peer text. It falls back to the unknown customer string when the
 * call is null or peer(context) returns null.
 */
fun CMIncomingCall?.peerOrUnknown(context: Context): String {
    return this?.peer(context) ?: context.getString(CommonR.string.unknown_customer)
}
