/*
 * Connects the app's call models to the BrarotroRTC SDK in three ways: it places outgoing
 * application calls, it accepts incoming calls from push payloads, and it wraps whichever SDK call
 * is active. For an outgoing call, createCall fetches a WebRTC token and builds call options at
 * the same time, then hands both to the SDK through createAppCall. For an incoming call,
 * handleIncomingCall flattens the push payload and passes it to a private listener. When the SDK
 * delivers the call, that listener tags the call with the payload and starts ActiveCallService on
 * the main dispatcher. Both the outgoing and incoming paths share the single injected BrarotroRTC
 * instance.
 */
package com.brarotro.conversations.app.managers

import android.content.Context
import android.content.Intent
import com.brarotro.conversations.app.di.ApplicationScope
import com.brarotro.conversations.app.di.MainDispatcher
import com.brarotro.conversations.app.models.calls.ActiveCallAction
import com.brarotro.conversations.app.models.calls.CMCall
import com.brarotro.conversations.app.models.calls.CMCallOptions
import com.brarotro.conversations.app.models.calls.CMIncomingAppCallImpl
import com.brarotro.conversations.app.models.calls.CMIncomingCall
import com.brarotro.conversations.app.models.calls.CMIncomingWebrtcCallImpl
import com.brarotro.conversations.app.models.calls.CMOutgoingAppCall
import com.brarotro.conversations.app.models.calls.CMOutgoingAppCallImpl
import com.brarotro.conversations.app.models.calls.CMOutgoingCall
import com.brarotro.conversations.app.models.calls.CMOutgoingWebrtcCallImpl
import com.brarotro.conversations.app.models.calls.OutboundCallData
import com.brarotro.conversations.app.models.calls.events.CMCallEventListener
import com.brarotro.conversations.app.models.calls.events.DefaultCMCallEventListener
import com.brarotro.conversations.app.models.calls.events.toAppCallEventListener
import com.brarotro.conversations.app.services.calls.ActiveCallService
import com.brarotro.conversations.app.usecase.agent.GetAgentId
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.app.usecase.call.GetOutgoingCallClientType
import com.brarotro.conversations.app.usecase.call.webrtc.CreateWebRTCToken
import com.brarotro.conversations.app.utils.toMap
import com.brarotro.conversations.app.utils.voiceClientType
import com.brarotro.conversations.common.Constants
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.webrtc.sdk.api.BrarotroRTC
import com.brarotro.webrtc.sdk.api.call.ApplicationCall
import com.brarotro.webrtc.sdk.api.call.IncomingApplicationCall
import com.brarotro.webrtc.sdk.api.call.IncomingWebrtcCall
import com.brarotro.webrtc.sdk.api.call.WebrtcCall
import com.brarotro.webrtc.sdk.api.event.call.CallHangupEvent
import com.brarotro.webrtc.sdk.api.event.listener.ApplicationCallEventListener
import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener
import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent
import com.brarotro.webrtc.sdk.api.model.ErrorCode
import com.brarotro.webrtc.sdk.api.model.BrarotroApplication
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions
import com.brarotro.webrtc.sdk.api.options.VideoOptions
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Bridges the app's call models to the BrarotroRTC SDK for outgoing application calls, push-driven
 * incoming calls and active-call lookup.
 */
class CallManagerImpl @Inject constructor(
    @ApplicationContext val context: Context,
    @ApplicationScope val applicationScope: CoroutineScope,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
    val getAgentId: GetAgentId,
    val isFeatureFlagEnabled: IsFeatureFlagEnabled,
    val optionsManager: OptionsManager,
    private val createWebRTCToken: CreateWebRTCToken,
    val getOutgoingCallClientType: GetOutgoingCallClientType,
    private val brarotroRtc: BrarotroRTC
) : CallManager {

    /**
     * Builds a request for the CONVERSATIONS application with the given token and listener, then
     * wraps the SDK's ApplicationCall in the app's outgoing model.
     */
    private fun createAppCall(
        token: String,
        callOptions: ApplicationCallOptions,
        eventListener: ApplicationCallEventListener
    ): CMOutgoingAppCall {
        val application = BrarotroApplication.CONVERSATIONS.application
        val callApplicationRequest = CallApplicationRequest(
            token,
            context,
            application,
            eventListener
        )
        val appCall = brarotroRtc.callApplication(callApplicationRequest, callOptions)
        return CMOutgoingAppCallImpl(appCall)
    }

    /**
     * Every outgoing call is a video call using the front camera. The custom data tells the callee
     * side that this is an outbound call and carries the caller's agent id.
     */
    internal suspend fun createCallOptions(callData: OutboundCallData): CMCallOptions {
        // Picks the client type in order: the one already in callData, then the use case's answer,
        // then one derived from the "from" number. For example, if callData.clientType is null and
        // the use case throws, the error is logged and from.voiceClientType() is used.
        val clientType = callData.clientType ?: runCatching {
            getOutgoingCallClientType(callData.conversationId)
        }.onFailure {
            Timber.e(it, "Cloud not get call client type for conversationId = ${callData.conversationId}")
        }.getOrNull() ?: callData.from.voiceClientType()

        return CMCallOptions(
            videoEnabled = true,
            videoOptions = VideoOptions.builder()
                .cameraOrientation(VideoOptions.CameraOrientation.FRONT)
                .build(),
            customData = mapOf(
                "isOutbound" to "true",
                "outboundTo" to callData.to,
                "outboundFrom" to callData.from,
                "outboundAgentId" to getAgentId(),
                "conversationId" to callData.conversationId,
                "calleeClientType" to clientType.name
            )
        )
    }

    /**
     * Exchanges the agent id for a WebRTC token. A null result throws IllegalArgumentException,
     * which propagates out of createCall.
     */
    internal suspend fun createToken(): String {
        val identityToken = getAgentId()
        val webRTCToken = createWebRTCToken(identityToken)
        return webRTCToken?.token ?: throw IllegalArgumentException("Webrtc token is null!")
    }

    /**
     * Tries the SDK's activeCall first, but only when it is a WebrtcCall. If there is no such
     * call, or a block returns null, it falls back to activeApplicationCall.
     */
    private fun <OUT : CMCall> getActiveCall(
        callBlock: (WebrtcCall) -> OUT?,
        appCallBlock: (ApplicationCall) -> OUT?
    ): OUT? = brarotroRtc.activeCall?.let {
        if (it is WebrtcCall) {
            callBlock(it)
        } else null
    } ?: brarotroRtc.activeApplicationCall?.let(appCallBlock)

    /**
     * Starts the options and token work in parallel. If either one throws, coroutineScope cancels
     * the other and the exception reaches the caller.
     */
    override suspend fun createCall(
        data: OutboundCallData,
        eventListener: CMCallEventListener
    ): CMOutgoingCall? = coroutineScope {
        val callOptions = async { createCallOptions(data) }
        // The token is awaited first, so a token failure surfaces before the options result is
        // examined.
        val token = async { createToken() }.await()
        val cmCallOptions = callOptions.await()

        Timber.d("createCall() with: callOptions = ${cmCallOptions.customData}")
        // The SDK call is created only after both inputs are ready, using the app-level listener
        // converted to the SDK's listener type.
        val call = createAppCall(
            token = token,
            callOptions = cmCallOptions.toApplicationCallOptions(),
            eventListener = eventListener.toAppCallEventListener()
        )
        call
    }

    /**
     * Does nothing until the agent is subscribed to WebRTC push, so pushes that arrive earlier are
     * dropped.
     */
    override fun handleIncomingCall(payload: Map<String, String>) {
        if (optionsManager.webRtcPushSubscribedAgentId == null) return
        // Copies the payload without its "customData" key, then lays the parsed JSON inside that
        // key on top. JSON values overwrite payload keys with the same name. For example,
        // {"a":"1","customData":"{\"a\":2,\"b\":true}"} becomes {"a":"2","b":"true"}.
        val customData = payload.keys
            .associateWith { payload[it].orEmpty() }
            .minus("customData")
            .toMutableMap()
            .apply {
                // If the JSON is malformed, runCatching yields null and nothing is merged, so only
                // the plain payload keys remain.
                payload["customData"]?.let { customData ->
                    runCatching {
                        JSONObject(customData).toMap()
                            .mapValues { it.value.toString() }
                    }.getOrNull()
                }?.let(::putAll)
            }

        Timber.d("Incoming call notification message payload: $customData")
        // The SDK receives the original payload, while the listener receives the flattened map. A
        // payload that matches neither check is ignored.
        if (brarotroRtc.isIncomingCall(payload)) {
            brarotroRtc.handleIncomingCall(
                payload,
                context,
                IncomingCallEventListenerImpl(context, customData, applicationScope, mainDispatcher)
            )
        } else if (brarotroRtc.isIncomingApplicationCall(payload)) {
            brarotroRtc.handleIncomingApplicationCall(
                payload,
                context,
                IncomingCallEventListenerImpl(context, customData, applicationScope, mainDispatcher)
            )
        }
    }

    /**
     * Prefers a WebRTC call and picks the incoming or outgoing wrapper by the SDK type. If
     * activeCall is not a WebrtcCall, the lookup falls through to the application call instead.
     */
    override fun getActiveCall(): CMCall? = brarotroRtc.activeCall?.let {
        if (it is WebrtcCall) {
            if (it is IncomingWebrtcCall) {
                CMIncomingWebrtcCallImpl(it)
            } else {
                CMOutgoingWebrtcCallImpl(it)
            }
        } else {
            null
        }
    } ?: brarotroRtc.activeApplicationCall?.let {
        // Application calls are split the same way: an IncomingApplicationCall gets the incoming
        // wrapper, and any other application call is treated as outgoing.
        if (it is IncomingApplicationCall) {
            CMIncomingAppCallImpl(it)
        } else {
            CMOutgoingAppCallImpl(it)
        }
    }

    /**
     * Receives incoming calls from a push payload, attaches the push custom data
     * and starts the active call service on the main dispatcher.
     */
    private class IncomingCallEventListenerImpl(
        val context: Context,
        val pushPayload: Map<String, String>,
        val applicationScope: CoroutineScope,
        val mainDispatcher: CoroutineDispatcher
    ) : IncomingCallEventListener, IncomingApplicationCallEventListener {

        /**
         * This listener is attached to every incoming call it handles. Both an error and a hangup
         * lead to the same CALL_FINISHED action, so the service is told the call ended whatever
         * the cause.
         */
        val eventListener = object : DefaultCMCallEventListener() {

            override fun onError(errorCode: ErrorCode?) {
                // SDK callbacks may arrive on other threads, so starting the service is moved onto
                // the main dispatcher within the application scope.
                applicationScope.launch(mainDispatcher) {
                    Timber.e("onError ${errorCode?.name}")
                    ActiveCallService.start(context, ActiveCallAction.CALL_FINISHED)
                }
            }

            override fun onHangup(callHangupEvent: CallHangupEvent?) {
                applicationScope.launch(mainDispatcher) {
                    Timber.d("onHangup ${callHangupEvent?.errorCode?.name}")
                    ActiveCallService.start(context, ActiveCallAction.CALL_FINISHED)
                }
            }
        }

        /**
         * Both entry points wrap the SDK call in the matching incoming model and share one
         * handling path.
         */
        override fun onIncomingWebrtcCall(incomingWebrtcCallEvent: IncomingWebrtcCallEvent) {
            onIncomingCMCall(CMIncomingWebrtcCallImpl(incomingWebrtcCallEvent.incomingWebrtcCall))
        }

        override fun onIncomingApplicationCall(incomingApplicationCallEvent: IncomingApplicationCallEvent) {
            onIncomingCMCall(CMIncomingAppCallImpl(incomingApplicationCallEvent.incomingApplicationCall))
        }

        /**
         * All steps run in order inside one coroutine on the main dispatcher. The call is tagged
         * with the push data and given its listener before the service is started and the banner
         * broadcast is sent.
         */
        private fun onIncomingCMCall(call: CMIncomingCall) {
            applicationScope.launch(mainDispatcher) {
                // Attaches the flattened push map built in handleIncomingCall, so later readers of
                // the call's custom data see the push fields.
                call.updateCustomData(pushPayload)
                call.setEventListener(eventListener)
                // The peer is computed here for the service and again for the broadcast extra.
                ActiveCallService.start(
                    context = context,
                    action = ActiveCallAction.INCOMING_CALL_START,
                    peer = call.peer(context)
                )
                // Tells MainActivity's incoming-call banner that a call rings (ActiveCallService tells it when the call ends).
                context.sendBroadcast(
                    Intent(Constants.INCOMING_CALL_INTENT)
                        .setPackage(context.packageName)
                        .putExtra(Constants.INCOMING_CALL_NAME_EXTRA, call.peer(context))
                        .putExtra(
                            Constants.INCOMING_CALL_DESC_EXTRA,
                            context.getString(if (call.isVideoCall()) CommonR.string.video_call else CommonR.string.is_calling_you)
                        )
                )
            }
        }
    }
}
