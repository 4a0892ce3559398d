/*
 * Backs the call screen with one observable CallState: it starts or resumes the call held by
 * CallManager, turns call events into state changes and video-track swaps, and tells
 * ActiveCallService about each lifecycle step. The flow is getStartDestination, which chooses the
 * first screen, then onEventReceived on every call event, and finally finishCall, which sets
 * finishStatus and detaches the listeners. Every state change goes through updateState. The
 * user-facing toggles (mute, speaker, video, hold, dial pad, transfer) also record usage in a
 * single analytics object that sendAnalytics submits. Picture-in-picture parameters are built from
 * an aspect ratio that createRational must compute before createPipParams is called.
 */
package com.brarotro.conversations.app.ui.call

import android.app.PictureInPictureParams
import android.content.Context
import android.content.res.Configuration
import android.util.Rational
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.app.managers.CallErrorCodes
import com.brarotro.conversations.app.managers.CallManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.CallAdvancedFeatures
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.CallAdvancedFeatures.CallType
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.CallAdvancedFeaturesNotUsed
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.CallAdvancedFeaturesUsed
import com.brarotro.conversations.app.models.calls.ActiveCallAction
import com.brarotro.conversations.app.models.calls.CMAppCall
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.models.calls.CMCallVideoTrackType
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.app.models.calls.CMOutgoingCall
import com.brarotro.conversations.app.models.calls.CallFinishStatus
import com.brarotro.conversations.app.models.calls.CallFinishStatus.MissingCall
import com.brarotro.conversations.app.models.calls.CallFinishStatus.MissingCallParameter
import com.brarotro.conversations.app.models.calls.CallFinishStatus.NoError
import com.brarotro.conversations.app.models.calls.CallFinishStatus.StartCallFailed
import com.brarotro.conversations.app.models.calls.CallFinishStatus.UnknownCall
import com.brarotro.conversations.app.models.calls.CallFinishStatus.WebRtcError
import com.brarotro.conversations.app.models.calls.OutboundCallData
import com.brarotro.conversations.app.models.calls.RtcVideoTrackUi
import com.brarotro.conversations.app.models.calls.events.CMCallEvent
import com.brarotro.conversations.app.models.calls.events.CMCallEventListener
import com.brarotro.conversations.app.models.calls.transfer.CallTransferType
import com.brarotro.conversations.app.services.calls.ActiveCallService
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.ui.call.models.CallStartDestination
import com.brarotro.conversations.app.ui.call.models.CallState
import com.brarotro.conversations.app.ui.call.models.StartCallAction
import com.brarotro.conversations.app.ui.views.CallAlert
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken
import com.brarotro.conversations.app.usecase.call.PullCallOnHold
import com.brarotro.conversations.app.usecase.call.PutCallOnHold
import com.brarotro.conversations.app.usecase.contacts.GetSenders
import com.brarotro.conversations.app.usecase.conversations.GetConversation
import com.brarotro.conversations.app.utils.isOneOf
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.webrtc.sdk.api.event.network.NetworkQualityChangedEvent
import com.brarotro.webrtc.sdk.api.model.CallStatus.CALLING
import com.brarotro.webrtc.sdk.api.model.CallStatus.CONNECTING
import com.brarotro.webrtc.sdk.api.model.CallStatus.ESTABLISHED
import com.brarotro.webrtc.sdk.api.model.CallStatus.FINISHED
import com.brarotro.webrtc.sdk.api.model.CallStatus.FINISHING
import com.brarotro.webrtc.sdk.api.model.CallStatus.INITIALIZED
import com.brarotro.webrtc.sdk.api.model.CallStatus.INITIALIZING
import com.brarotro.webrtc.sdk.api.model.CallStatus.RINGING
import com.brarotro.webrtc.sdk.api.model.ErrorCode
import com.brarotro.webrtc.sdk.api.options.VideoOptions.CameraOrientation
import com.brarotro.webrtc.sdk.impl.event.listener.DefaultNetworkQualityEventListener
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt
import javax.inject.Inject

/**
 * Widening factor for the short window side when computing the picture-in-picture ratio in
 * createRational.
 */
private const val PIP_TRACK_CUT = 1.3f

/**
 * The call manager owns the call; this view model reads it again on every access through
 * getActiveCall instead of caching it, so each method sees whatever call is current at that
 * moment.
 */
@HiltViewModel
class CallViewModel
    @Inject
    constructor(
        private val agentCredentials: AgentCredentials,
        private val getConversation: GetConversation,
        private val sessionManager: SessionManager,
        private val authManager: AuthManager,
        private val callManager: CallManager,
        private val analyticsManager: AnalyticsManager,
        private val putCallOnHold: PutCallOnHold,
        private val pullCallOnHold: PullCallOnHold,
        private val getSenders: GetSenders,
        private val hasIbssoToken: HasIbssoToken,
        @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
        @ApplicationContext private val context: Context,
    ) : BaseViewModel() {
        // Start-up defaults shown before init or setPeerAndConversationId fill in real values.
        // Controls are visible and the call is assumed to be WebRTC until toCallViewState says
        // otherwise.
        private val _state =
            MutableStateFlow(
                CallState(
                    isMuted = false,
                    isRemoteMuted = false,
                    duration = 0,
                    isSpeakerOn = false,
                    isFrontCamera = false,
                    alertMode = null,
                    isWebRtc = true,
                    isPip = false,
                    finishStatus = null,
                    showControls = true,
                    localVideoTrack = null,
                    remoteVideoTrack = null,
                    shouldShowControls = true,
                ),
            )
        val state = _state.asStateFlow()

        // Exposes only the raw remote track, not its wrapper. Because it is shared eagerly in
        // viewModelScope, it starts following state as soon as the view model is built.
        val remoteVideoTrack =
            state
                .map { it.remoteVideoTrack?.track }
                .stateIn(viewModelScope, SharingStarted.Eagerly, state.value.remoteVideoTrack?.track)

        // The initial value is read from the active call at construction rather than from state,
        // so a call that already has a camera track shows it before init runs.
        val localVideoTrack =
            state
                .map { it.localVideoTrack }
                .stateIn(viewModelScope, SharingStarted.Eagerly, getActiveCall()?.localVideoTrack())

        // Holds the previous track each time a newer one replaces it, so the UI can detach its
        // renderer. With one buffered slot and DROP_OLDEST, tryEmit never fails; a slow collector
        // only gets the newest pending track.
        private val _videoTrackToBeRemoved = MutableSharedFlow<RtcVideoTrackUi>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val videoTrackToBeRemoved = _videoTrackToBeRemoved.asSharedFlow()

        // Stays null until loadSenders finishes, then holds a list, which is empty when loading
        // fails.
        private val _senders = MutableStateFlow<List<Sender>?>(null)
        val senders = _senders.asStateFlow()

        // Set after a transfer to an internal target and cleared again when a call is established.
        var isCallTransfer: Boolean = false
        // Begins as the not-used variant; callAdvancedFeatureUsed replaces it with a used variant
        // on first use.
        private var callAnalytics: CallAdvancedFeatures = CallAdvancedFeaturesNotUsed()

        var isPipAvailable = false
        var orientation = Configuration.ORIENTATION_UNDEFINED
        // Square until createRational receives real window sizes.
        private var pipRational: Rational =
            Rational(
                1,
                1,
            )

        // Peer name falls back from the given name to the given number, then to peerOrUnknown on
        // the active incoming call. The conversation id falls back to the call options'
        // "conversationId" custom data, then to an empty string, which later checks treat as no
        // conversation.
        fun setPeerAndConversationId(
            context: Context,
            peerName: String?,
            peerNumber: String?,
            conversationId: String?,
        ) {
            updateState {
                it.copy(
                    peerName = peerName ?: peerNumber ?: (getActiveCall() as? CMIncomingCall).peerOrUnknown(context),
                    peerNumber = peerNumber ?: "",
                    conversationId = conversationId ?: getActiveCall()?.callOptions()?.customData?.get("conversationId") ?: "",
                )
            }
        }

        // Listener attached to the call only after it is established (setNetworkQualityListener)
        // and removed by finishCall and onCleared.
        private val networkQualityEventListener =
            object : DefaultNetworkQualityEventListener() {
                override fun onNetworkQualityChanged(networkQualityChangedEvent: NetworkQualityChangedEvent) {
                    // Quality changes are ignored while in picture-in-picture. Otherwise the
                    // handler is moved to the main dispatcher, because the SDK may call this from
                    // another thread.
                    if (state.value.isPip) return

                    viewModelScope.launch(Dispatchers.Main) {
                        handleNetworkQualityChanged(networkQualityChangedEvent)
                    }
                }
            }

        // Looks up the queue id of the current conversation; it returns null when the conversation
        // or its queue id is not found.
        suspend fun getQueueId(): String? =
            state.value.conversationId.ifBlank {
                // A blank conversation id is not allowed to reach the lookup; it throws here
                // instead.
                throw IllegalStateException("Missing conversationId")
            }.let {
                getConversation(it)?.queueId
            }

        // A null track, meaning nothing was shown, emits nothing.
        private fun emitTrackToRemove(track: RtcVideoTrackUi?) {
            track?.let { _videoTrackToBeRemoved.tryEmit(it) }
        }

        private fun getActiveCall(): CMCall? = callManager.getActiveCall()

        // State keeps the local track unwrapped, so it is wrapped here as a local camera track to
        // match what the UI rendered.
        private fun localVideoTrackFromState(): RtcVideoTrackUi? =
            state.value.localVideoTrack?.let { RtcVideoTrackUi(it, CMCallVideoTrackType.CAMERA, false) }

        private fun remoteVideoTrackFromState(): RtcVideoTrackUi? = state.value.remoteVideoTrack

        // Each service command carries the current peer name, so setPeerAndConversationId should
        // run first for the service to show a name.
        private fun sendServiceCommand(command: ActiveCallAction) {
            ActiveCallService.start(context, command, state.value.peerName)
        }

        // Fills the call type, direction (incoming or not) and WebRTC flag into the current
        // analytics object. It does nothing when there is no active call.
        private fun setAnalyticsData() {
            getActiveCall()?.let { call ->
                callAnalytics.apply {
                    callType(if (call.isVideoCall()) CallType.VIDEO else CallType.AUDIO)
                    callDirection(call is CMIncomingCall)
                    // The WebRTC flag is read from the call's custom data through
                    // getCallClientType.
                    isWebrtc(getCallClientType() == VoiceClientType.WEBRTC)
                }
            }
        }

        // Called when the call is established, so quality events arrive only for connected calls.
        private fun setNetworkQualityListener() {
            getActiveCall()?.apply {
                setNetworkQualityListener(networkQualityEventListener)
            }
        }

        private suspend fun createCall(
            data: OutboundCallData,
            eventListener: CMCallEventListener,
        ) = callManager.createCall(data, eventListener)

        // Builds an outgoing call from a CREATE action. If from, to or conversationId is null or
        // blank, including when the action itself is null, it finishes with MissingCallParameter
        // and returns null before any call is attempted.
        private suspend fun startCall(
            startAction: StartCallAction.CREATE?,
            listener: CMCallEventListener,
        ): CMOutgoingCall? {
            val from = startAction?.from
            val to = startAction?.to
            val conversationId = startAction?.conversationId
            val clientType = startAction?.clientType
            if (from.isNullOrBlank() || to.isNullOrBlank() || conversationId.isNullOrBlank()) {
                finishCall(MissingCallParameter)
                return null
            }

            // Any exception from createCall is caught; the call finishes with StartCallFailed and
            // null is returned, so getStartDestination does not choose the Outgoing screen.
            return runCatching {
                createCall(
                    data =
                        OutboundCallData(
                            from = from,
                            to = to,
                            conversationId = conversationId,
                            clientType = clientType,
                        ),
                    eventListener = listener,
                )
            }.onFailure {
                // The status name is used as the log message so the log matches the finish reason.
                StartCallFailed.let { callFinishStatus ->
                    Timber.e(it, callFinishStatus.name)
                    finishCall(callFinishStatus)
                }
            }.getOrNull()
        }

        // Builds a full state snapshot from the live call while keeping the identity and PiP
        // values passed in. It returns null when there is no call or when any call accessor
        // throws.
        private fun toCallViewState(
            activeCall: CMCall?,
            conversationId: String,
            peerName: String?,
            peerNumber: String?,
            isPip: Boolean,
        ): CallState? {
            // Without a call there is nothing to rebuild, so init keeps its current state.
            if (activeCall == null) return null
            // Fields not taken from the call, such as alertMode, finishStatus and isFrontCamera,
            // are reset to defaults. Controls start visible only for incoming calls, and the hold
            // start time is restored from the session.
            return runCatching {
                CallState(
                    isEstablished = activeCall.establishTime() != null,
                    isMuted = activeCall.muted(),
                    isRemoteMuted = (activeCall as? CMAppCall)?.participants()?.firstOrNull()?.media?.audio?.muted ?: false,
                    peerName = peerName,
                    peerNumber = peerNumber.orEmpty(),
                    conversationId = conversationId,
                    duration = activeCall.duration(),
                    isSpeakerOn = activeCall.speakerphone(),
                    isFrontCamera = false,
                    alertMode = null,
                    isWebRtc = getCallClientType() == VoiceClientType.WEBRTC,
                    isPip = isPip,
                    finishStatus = null,
                    showControls = true,
                    onHoldStartTime = sessionManager.onHoldStartTime,
                    localVideoTrack = activeCall.localVideoTrack(),
                    remoteVideoTrack =
                        activeCall.latestRemoteVideoTrack(CMCallVideoTrackType.ANY_AVAILABLE)?.let {
                            // The remote track is tagged ANY_AVAILABLE because the call reports
                            // the latest track of either kind.
                            RtcVideoTrackUi(
                                track = it,
                                trackType = CMCallVideoTrackType.ANY_AVAILABLE,
                                isRemote = true,
                            )
                        },
                    shouldShowControls = activeCall is CMIncomingCall,
                )
            }.getOrNull()
        }

        // Reads the client type from the call options' custom data.
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal fun getCallClientType(): VoiceClientType? {
            val customData = getActiveCall()?.callOptions()?.customData ?: return null
            // "clientType" takes priority over "calleeClientType"; if neither key is present, the
            // result is null.
            val clientTypeName = customData["clientType"] ?: customData["calleeClientType"] ?: return null
            // A name that is not a VoiceClientType constant gives null instead of throwing.
            return runCatching { VoiceClientType.valueOf(clientTypeName) }.getOrNull()
        }

        // Chooses the first call screen and attaches the listener. An explicit CREATE or ACCEPT
        // action decides directly; in every other case the screen follows the call status. It
        // returns null when the call was finished along the way.
        suspend fun getStartDestination(
            action: StartCallAction?,
            listener: CMCallEventListener,
        ): CallStartDestination? {
            var startScreen: CallStartDestination? = null
            when (action) {
                is StartCallAction.CREATE -> {
                    // Outgoing is chosen only when creation succeeded; on failure startCall has
                    // already finished the call.
                    if (startCall(action, listener) != null) {
                        sendServiceCommand(ActiveCallAction.OUTGOING_CALL_START)
                        startScreen = CallStartDestination.Outgoing
                    }
                }
                else -> {
                    // Non-create actions reuse the call already held by the manager, and the
                    // listener must be attached before accepting so no event is missed.
                    getActiveCall().let {
                        if (it != null) {
                            it.setEventListener(listener)

                            when (action) {
                                is StartCallAction.ACCEPT -> {
                                    accept()
                                    startScreen = CallStartDestination.InCall
                                }
                                else -> Unit
                            }
                        } else {
                            // There is no call to resume, so the screen is closed with
                            // MissingCall.
                            finishCall(MissingCall)
                        }
                    }
                }
            }
            // The fallback runs whenever no screen was chosen, including after a failure above.
            // Example: an open action while the call is RINGING gives Incoming for a
            // CMIncomingCall and Outgoing for a CMOutgoingCall.
            if (startScreen == null) {
                val callStatus = getCallStatus()
                // A call that is already ending closes without an error.
                if (callStatus.isOneOf(FINISHING, FINISHED)) {
                    finishCall(NoError)
                } else if (callStatus.isOneOf(INITIALIZING, INITIALIZED, CALLING, RINGING)) {
                    getActiveCall().let {
                        when (it) {
                            is CMIncomingCall -> {
                                startScreen = CallStartDestination.Incoming
                            }
                            is CMOutgoingCall -> {
                                startScreen = CallStartDestination.Outgoing
                            }
                            else -> {
                                finishCall(MissingCall)
                            }
                        }
                    }
                } else if (callStatus.isOneOf(CONNECTING, ESTABLISHED)) {
                    // A connecting call goes straight to the in-call screen, like an established
                    // one.
                    startScreen = CallStartDestination.InCall
                } else {
                    // A status matching none of the listed values ends with UnknownCall.
                    finishCall(UnknownCall)
                }
            }
            return startScreen
        }

        // Turns a finish-type SDK event into finishCall. The error code is logged by its
        // description, or by its name when there is no description.
        private fun onCallFinishEvent(
            errorCode: ErrorCode?,
            isHangup: Boolean,
        ) {
            Timber.e(errorCode?.let { it.description ?: it.name })
            // Error events finish the screen only once the call reports FINISHING or FINISHED;
            // hangup events always finish it.
            if (!isHangup && getActiveCall()?.status() != FINISHING && getActiveCall()?.status() != FINISHED) return
            // Only an id equal to NO_ERROR's counts as a clean end; any other code becomes
            // WebRtcError with that code's name.
            finishCall(
                status = if (errorCode?.id == CallErrorCodes.NO_ERROR.id) NoError else WebRtcError(errorCode?.name),
            )
        }

        // Runs on the Established event. Analytics and the quality listener are set only now
        // because the call type and custom data are final by this point.
        fun onEstablishedCall() {
            isCallTransfer = false
            setAnalyticsData()
            setNetworkQualityListener()
            sendServiceCommand(ActiveCallAction.CALL_ESTABLISHED)
            updateState { it.copy(isEstablished = true) }
        }

        // Asks the backend to resume the held call for this conversation. The hold timer is
        // cleared only when the backend reports that the call was pulled; failures are only
        // logged.
        private fun pullCallOnHold() {
            viewModelScope.launch(dispatcher) {
                runCatching {
                    pullCallOnHold.invoke(state.value.conversationId)
                }.fold(
                    onSuccess = { isPulled ->
                        updateState { state -> if (isPulled) state.copy(onHoldStartTime = 0L) else state }
                    },
                    onFailure = {
                        Timber.tag(javaClass.simpleName).e(it, "Pull on hold failed.")
                    },
                )
            }
        }

        // Records hold usage before the request, so it counts even if the request fails. On
        // success, the hold start time becomes the current wall-clock time.
        private fun putCallOnHold() {
            viewModelScope.launch(dispatcher) {
                callAdvancedFeatureUsed {
                    hold()
                }
                runCatching {
                    putCallOnHold.invoke(state.value.conversationId)
                }.fold(
                    onSuccess = {
                        updateState { it.copy(onHoldStartTime = System.currentTimeMillis()) }
                    },
                    onFailure = {
                        Timber.tag(javaClass.simpleName).e(it, "Put on hold failed.")
                    },
                )
            }
        }

        private fun handleNetworkQualityChanged(event: NetworkQualityChangedEvent) {
        }

        // Logs the agent in only when no token exists and the stored credentials allow auto-login,
        // then keeps the agent in the session. Any error is logged and swallowed, so callers
        // continue either way.
        suspend fun createIbssoTokenIfNeeded() {
            try {
                // An existing token means no login is needed.
                if (!hasIbssoToken()) {
                    val isAutoLoginPossible = agentCredentials.get().isAutologinPossible()
                    if (isAutoLoginPossible) {
                        val agent = authManager.login()
                        sessionManager.agent = agent
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error, "createIbssoTokenIfNeeded() failed")
            }
        }

        // Only incoming calls are accepted; the service is told about the acceptance even when
        // there is no incoming call.
        fun accept() {
            (getActiveCall() as? CMIncomingCall)?.accept()
            sendServiceCommand(ActiveCallAction.INCOMING_CALL_ACCEPTED)
        }

        // Collects feature usage into one object per view model. On the first use it swaps the
        // not-used object for a new used object; later calls keep adding to that same instance
        // until sendAnalytics submits it.
        fun callAdvancedFeatureUsed(features: CallAdvancedFeaturesUsed.() -> Unit) {
            with(callAnalytics) {
                callAnalytics =
                    if (this is CallAdvancedFeaturesUsed) {
                        // The existing used object is mutated in place, so earlier flags are kept.
                        this.apply { features() }
                    } else {
                        CallAdvancedFeaturesUsed().apply { features() }
                    }
            }
        }

        // Returns zero when there is no active call.
        fun callDuration() = getActiveCall()?.duration() ?: 0

        // Wrap-up needs an established call, a known conversation and a way to reach the API (a
        // token or auto-login).
        fun canShowWrapUp(): Boolean = state.value.isEstablished && state.value.conversationId.isNotBlank() && isApiRequestPossible()

        // PictureInPictureParams exists from API 26 onward, so callers must check the version.
        @RequiresApi(26)
        fun createPipParams(context: Context): PictureInPictureParams? {
            // Mute and speaker are read from the call itself, while local video comes from state.
            // Without a call it returns null.
            getActiveCall()?.let {
                val isMuted = it.muted()
                val isSpeakerOn = it.speakerphone()
                val isLocalVideo = state.value.isLocalVideo
                return if (isLocalVideo) {
                    PipParamsFactory.createVideoPipParams(
                        context = context,
                        pipRational = pipRational,
                        isMuted = isMuted,
                        isLocalVideo = isLocalVideo,
                    )
                } else {
                    PipParamsFactory.createVoicePipParams(
                        context = context,
                        pipRational = pipRational,
                        isMuted = isMuted,
                        isSpeakerOn = isSpeakerOn,
                    )
                }
            }
            return null
        }

        // Turns window size into a PiP aspect ratio: the short side is widened by PIP_TRACK_CUT
        // but never made wider than the long side. Non-positive sizes give 1:1.
        fun createRational(
            windowWidth: Int,
            windowHeight: Int,
        ) {
            pipRational =
                if (windowHeight > 0 && windowWidth > 0) {
                    // Orientation is normalised so that width is always the short side and height
                    // the long side.
                    val widthInput = if (windowWidth > windowHeight) windowHeight else windowWidth
                    val heightInput = if (windowWidth > windowHeight) windowWidth else windowHeight
                    // Example: 1080x1920 gives 1404 (1080 × 1.3), which is below 1920, so the
                    // ratio is 1404:1920. A landscape 1920x1080 window gives the same result.
                    val widthWithCut = (widthInput * PIP_TRACK_CUT).roundToInt()
                    // Example: 1000x1200 gives 1300, which is not below 1200, so the unscaled
                    // 1000:1200 is used.
                    val finalWidth = if (widthWithCut < heightInput) widthWithCut else widthInput
                    Rational(
                        finalWidth,
                        heightInput,
                    )
                } else {
                    // Zero or negative sizes fall back to a square.
                    Rational(
                        1,
                        1,
                    )
                }
        }

        // Declines only an incoming call, but always tells the service and finishes with the given
        // status.
        fun decline(callFinishStatus: CallFinishStatus) {
            (getActiveCall() as? CMIncomingCall)?.decline()
            sendServiceCommand(ActiveCallAction.INCOMING_CALL_DECLINED)
            finishCall(callFinishStatus)
        }

        // Runs the action on the active call cast to the caller's type. Because the action returns
        // Unit, the elvis branch runs only when there is no active call, and it then finishes with
        // NoError.
        fun <T : CMCall> doOrFinishCall(callAction: T.() -> Unit) {
            // The generic cast cannot be checked at runtime; T must match the active call's real
            // type.
            @Suppress("UNCHECKED_CAST")
            getActiveCall()?.run { this as T }?.run(callAction)
                ?: finishCall(NoError)
        }

        // Ends the screen. The service is told first, then the listeners are detached so no later
        // SDK event reaches this view model, and then finishStatus is set for the UI to react to.
        // The hold timer is reset.
        fun finishCall(status: CallFinishStatus) {
            sendServiceCommand(ActiveCallAction.CALL_FINISHED)
            getActiveCall()?.also { call ->
                call.setNetworkQualityListener(null)
                call.setEventListener(null)
            }
            // Setting finishStatus is the signal the screen uses to close, so it comes last.
            updateState { it.copy(finishStatus = status, onHoldStartTime = 0L) }
        }

        // Switches the camera: BACK becomes FRONT, and any other value, including no call, becomes
        // BACK.
        fun flipCamera() {
            // The flag in state always follows the chosen orientation, even if no call received
            // it.
            val (newCameraOrientation, newIsFrontCamera) =
                if (getActiveCall()?.cameraOrientation() == CameraOrientation.BACK) {
                    CameraOrientation.FRONT to true
                } else {
                    CameraOrientation.BACK to false
                }
            getActiveCall()?.cameraOrientation(newCameraOrientation)
            updateState { it.copy(isFrontCamera = newIsFrontCamera) }
        }

        // Null when there is no active call.
        fun getCallStatus() = getActiveCall()?.status()

        // Hangs up and closes the screen right away, without waiting for the SDK's hangup event.
        fun hangup() {
            getActiveCall()?.hangup()
            finishCall(CallFinishStatus.NoError)
        }

        // Rebuilds state from the live call, for example when the screen is created again, while
        // keeping peer, conversation and PiP values already in state.
        fun init() {
            val value = _state.value
            val activeCall = callManager.getActiveCall()
            // The whole state is replaced, not merged, so transient values such as alertMode and
            // finishStatus go back to defaults.
            toCallViewState(
                activeCall = activeCall,
                conversationId = value.conversationId,
                peerName = value.peerName,
                peerNumber = value.peerNumber,
                isPip = value.isPip,
            )?.let { callState ->
                updateState { callState }
            }
        }

        // API calls need either an existing token or credentials that allow auto-login.
        fun isApiRequestPossible(): Boolean = hasIbssoToken() || agentCredentials.get().isAutologinPossible()

        // A transfer also needs a non-blank conversation id.
        fun isCallTransferPossible(): Boolean = isApiRequestPossible() && state.value.conversationId.isNotBlank()

        // Returns false when there is no active call.
        fun isIncomingVideoCall(): Boolean = getActiveCall()?.isVideoCall() ?: false

        // Loads the senders usable for calls off the main thread. A null result becomes an empty
        // list, and a failure also sets an empty list, so senders always ends non-null.
        fun loadSenders() {
            viewModelScope.launch(dispatcher) {
                runCatching {
                    // Only senders on the CALLS channel are kept.
                    getSenders().orEmpty().filter { it.channel == MessageChannel.CALLS }
                }.fold(
                    onSuccess = {
                        _senders.value = it
                    },
                    onFailure = {
                        _senders.value = emptyList()
                        Timber.d(it, "Failed to load senders")
                    },
                )
            }
        }

        // Detaches this view model's listeners from the call without ending it, so the call
        // continues after the screen is gone.
        override fun onCleared() {
            super.onCleared()
            getActiveCall()?.also { call ->
                call.setNetworkQualityListener(null)
                call.setEventListener(null)
            }
        }

        // Single entry point for call events. Video events first emit the track being replaced to
        // videoTrackToBeRemoved and then store the new one. Mute and participant events update
        // isRemoteMuted, and lifecycle events are passed to the service or to finishCall.
        fun onEventReceived(event: CMCallEvent) {
            Timber.d("Call event: ${event::class.java.simpleName}")

            when (event) {
                is CMCallEvent.CameraVideoAdded -> {
                    // The old local track is emitted before state changes; otherwise
                    // localVideoTrackFromState would already return the new track.
                    emitTrackToRemove(localVideoTrackFromState())
                    updateState { it.copy(localVideoTrack = event.event?.track) }
                }
                is CMCallEvent.CameraVideoUpdated -> {
                    emitTrackToRemove(localVideoTrackFromState())
                    updateState { it.copy(localVideoTrack = event.event?.track) }
                }
                CMCallEvent.CameraVideoRemoved -> {
                    emitTrackToRemove(localVideoTrackFromState())
                    updateState { it.copy(localVideoTrack = null) }
                }
                is CMCallEvent.ParticipantCameraVideoAdded -> {
                    emitTrackToRemove(remoteVideoTrackFromState())
                    updateState {
                        it.copy(
                            remoteVideoTrack =
                                event.event?.track?.let { track ->
                                    RtcVideoTrackUi(track, CMCallVideoTrackType.CAMERA, true)
                                },
                        )
                    }
                }
                is CMCallEvent.ParticipantCameraVideoRemoved -> {
                    // A screen share being shown is not emitted for removal, because the camera
                    // that went away was not what the screen was rendering.
                    emitTrackToRemove(
                        remoteVideoTrackFromState()?.takeIf {
                            it.trackType != CMCallVideoTrackType.SCREEN_SHARE
                        },
                    )
                    // Fall back to the remote screen share, if any
                    updateState {
                        // Falls back to the latest remote screen share, or to no remote video.
                        // Controls are forced visible because toggleControlsVisibility cannot run
                        // without remote video.
                        it.copy(
                            showControls = true,
                            remoteVideoTrack =
                                getActiveCall()?.latestRemoteVideoTrack(CMCallVideoTrackType.SCREEN_SHARE)?.let { track ->
                                    RtcVideoTrackUi(track, CMCallVideoTrackType.SCREEN_SHARE, true)
                                },
                        )
                    }
                }
                is CMCallEvent.ParticipantScreenShareAdded -> {
                    emitTrackToRemove(remoteVideoTrackFromState())
                    updateState {
                        it.copy(
                            remoteVideoTrack =
                                event.event?.track?.let { track ->
                                    RtcVideoTrackUi(track, CMCallVideoTrackType.SCREEN_SHARE, true)
                                },
                        )
                    }
                }
                is CMCallEvent.ParticipantScreenShareRemoved -> {
                    // Mirrors the camera case: a camera track being shown is kept attached when
                    // only the screen share ends.
                    emitTrackToRemove(
                        remoteVideoTrackFromState()?.takeIf {
                            it.trackType != CMCallVideoTrackType.CAMERA
                        },
                    )
                    // Fall back to the remote camera, if any
                    updateState {
                        it.copy(
                            showControls = true,
                            remoteVideoTrack =
                                getActiveCall()?.latestRemoteVideoTrack(CMCallVideoTrackType.CAMERA)?.let { track ->
                                    RtcVideoTrackUi(track, CMCallVideoTrackType.CAMERA, true)
                                },
                        )
                    }
                }
                is CMCallEvent.ParticipantJoined -> {
                    updateState {
                        it.copy(isRemoteMuted = event.event?.participant?.media?.audio?.muted ?: false)
                    }
                }
                is CMCallEvent.ConferenceJoined -> {
                    // Uses the first conference participant whose endpoint is not the logged-in
                    // agent as the remote peer.
                    event.event?.participants?.firstOrNull { it.endpoint.identifier() != sessionManager.agent.id }?.let {
                        updateState { state ->
                            state.copy(isRemoteMuted = it.media.audio.muted)
                        }
                    }
                }
                is CMCallEvent.ParticipantMuted -> {
                    updateState { it.copy(isRemoteMuted = true) }
                }
                is CMCallEvent.ParticipantUnmuted -> {
                    updateState { it.copy(isRemoteMuted = false) }
                }
                is CMCallEvent.Established -> {
                    onEstablishedCall()
                }
                is CMCallEvent.Error -> {
                    // Error events finish the screen only if the call is already ending (see
                    // onCallFinishEvent).
                    onCallFinishEvent(event.errorCode, false)
                }
                is CMCallEvent.Hangup -> {
                    // Hangup carries its own error code, which decides between NoError and
                    // WebRtcError.
                    onCallFinishEvent(event.event?.errorCode, true)
                }
                is CMCallEvent.EarlyMedia -> {
                    sendServiceCommand(ActiveCallAction.CALL_EARLY_MEDIA)
                }
                is CMCallEvent.Ringing -> {
                    sendServiceCommand(ActiveCallAction.CALL_RINGING)
                }
                is CMCallEvent.Reconnecting -> {
                    sendServiceCommand(ActiveCallAction.CALL_RECONNECTING)
                    updateState { it.copy(alertMode = CallAlert.Mode.Reconnecting) }
                }
                is CMCallEvent.Reconnected -> {
                    sendServiceCommand(ActiveCallAction.CALL_RECONNECTED)
                    updateState { it.copy(alertMode = null) }
                }
                else -> {
                }
            }
        }

        // Records the transfer in analytics. isCallTransfer becomes true for every transfer type
        // except transfers to an external number.
        fun onSuccessfulTransfer(callTransferType: CallTransferType) {
            callAdvancedFeatureUsed {
                transfer(callTransferType)
            }
            isCallTransfer = callTransferType != CallTransferType.TO_EXT_NUMBER
        }

        // Keeps the hold start time in the session so that a later toCallViewState restores the
        // hold timer.
        fun saveHoldStartTime() {
            sessionManager.onHoldStartTime = state.value.onHoldStartTime
        }

        // Submits the collected analytics object, whether or not any feature was used.
        fun sendAnalytics() {
            analyticsManager.trackEvent(callAnalytics)
        }

        // Records dial pad use, then sends the tone to the active call. Without a call, only the
        // analytics entry is recorded.
        fun sendDial(event: String) {
            callAdvancedFeatureUsed {
                dialPad()
            }
            getActiveCall()?.sendDTMF(event)
        }

        // Only the flag changes; while it is true, the network quality listener ignores events.
        fun setIsPip(isPip: Boolean) {
            updateState {
                it.copy(
                    isPip = isPip,
                )
            }
        }

        // The new value comes from state, not from the call, so state and the call's speakerphone
        // setting are expected to agree.
        fun toggleSpeaker() {
            // Analytics records speaker use on every toggle, whether turning it on or off.
            val isSpeaker = !state.value.isSpeakerOn
            callAdvancedFeatureUsed {
                audioVideoSettings(speaker = true)
            }
            getActiveCall()?.speakerphone(isSpeaker)

            updateState { it.copy(isSpeakerOn = isSpeaker) }
        }

        // The new mute value comes from state. If the call throws, the error is logged and state
        // keeps the old value, though analytics has already counted the use.
        fun toggleMute() {
            runCatching {
                val isMuted = !state.value.isMuted
                callAdvancedFeatureUsed {
                    mute()
                }
                getActiveCall()?.mute(isMuted)
                updateState { it.copy(isMuted = isMuted) }
            }.onFailure {
                Timber.e(it, "Action mute failed.")
            }
        }

        // Controls can be hidden only while remote video is shown, so audio calls always keep
        // them.
        fun toggleControlsVisibility() {
            if (state.value.isRemoteVideo.not()) return

            updateState { it.copy(showControls = !it.showControls) }
        }

        // Switches local video off the main thread, based on the current isLocalVideo value. This
        // method does not update the state itself; errors from the call are logged.
        fun toggleVideo() {
            viewModelScope.launch(dispatcher) {
                callAdvancedFeatureUsed {
                    audioVideoSettings(camera = true)
                }
                runCatching {
                    getActiveCall()?.localVideo(!state.value.isLocalVideo)
                }.onFailure {
                    Timber.e(it, "Action camera failed.")
                }
            }
        }

        // Whether isOnHoldOn is set decides between resuming and holding; both run as background
        // requests.
        fun toggleOnHold() {
            if (state.value.isOnHoldOn) {
                pullCallOnHold()
            } else {
                putCallOnHold()
            }
        }

        // Every state change goes through this atomic update, so changes from background
        // coroutines and SDK callbacks do not overwrite each other.
        fun updateState(update: (CallState) -> CallState) {
            _state.update { update(it) }
        }
    }
