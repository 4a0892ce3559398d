/*
 * Turns the text messages of a gateway WebSocket into typed events on an EventBus, and manages
 * what happens when that socket closes. Each incoming frame is parsed as JSON and logged;
 * heartbeats are not logged and ICE server data is left out of the log. The frame's "event" field
 * then picks the event object that is built and posted. Socket callbacks record the connection
 * state, so connected and reconnected events built from a "registered" message are posted only
 * once the socket is OPEN, whichever of the two happens last. On disconnect the handler either
 * posts a disconnected event or starts an exponential-backoff AsyncRetry that calls the gateway's
 * reconnect. A shared retrying flag mutes further disconnect handling until the retry succeeds or
 * fails.
 */
package com.brarotro.webrtc.sdk.impl.gateway.socket;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.api.call.ApplicationCall;
import com.brarotro.webrtc.sdk.api.call.RoomCall;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoinedEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantJoiningEvent;
import com.brarotro.webrtc.sdk.api.event.call.ParticipantLeftEvent;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.PhoneEndpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.SipEndpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.ViberEndpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.WebrtcEndpoint;
import com.brarotro.webrtc.sdk.api.model.endpoint.WhatsAppEndpoint;
import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality;
import com.brarotro.webrtc.sdk.api.model.participant.Audio;
import com.brarotro.webrtc.sdk.api.model.participant.Participant;
import com.brarotro.webrtc.sdk.api.model.participant.ParticipantMedia;
import com.brarotro.webrtc.sdk.api.model.participant.ParticipantState;
import com.brarotro.webrtc.sdk.impl.event.RTCCallAcceptedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCCallReconnected;
import com.brarotro.webrtc.sdk.impl.event.call.RTCCallReconnecting;
import com.brarotro.webrtc.sdk.impl.event.RTCCallRingingEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogCreatedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogEstablishedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogFailedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCDialogFinishedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinVideoCallErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinedApplicationConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinedVideoCallEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCJoinedVideoConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCLeftApplicationConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCParticipantMediaChangedEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCParticipantStartedTalkingEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCParticipantStoppedTalkingEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishVideoCallErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishedVideoCallEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCPublishedVideoConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCRemoteDescriptionEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCSubscribeVideoConferenceErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCSubscribedVideoEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCTrickleIceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCUnpublishedVideoCallEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCUnpublishedVideoConferenceEvent;
import com.brarotro.webrtc.sdk.impl.event.call.RTCUpdatedVideoEvent;
import com.brarotro.webrtc.sdk.impl.event.datachannel.RTCSetupDataChannelErrorEvent;
import com.brarotro.webrtc.sdk.impl.event.datachannel.RTCSetupDataChannelEvent;
import com.brarotro.webrtc.sdk.impl.event.network.RTCParticipantNetworkQualityChangedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCDisconnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.rtc.RTCIncomingApplicationCallEvent;
import com.brarotro.webrtc.sdk.impl.gateway.BrarotroGateway;
import com.brarotro.webrtc.sdk.impl.gateway.BrarotroGatewayStatus;
import com.brarotro.webrtc.sdk.impl.model.IceServer;
import com.brarotro.webrtc.sdk.impl.model.ParticipantStream;
import com.brarotro.webrtc.sdk.impl.model.User;
import com.brarotro.webrtc.sdk.impl.model.VideoType;
import com.brarotro.webrtc.sdk.impl.util.AsyncRetry;
import com.brarotro.webrtc.sdk.impl.util.JsonParser;
import com.brarotro.webrtc.sdk.logging.Logger;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketCloseCode;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;


/**
 * Only the overridden callbacks react to the socket. Every other WebSocketAdapter callback keeps
 * the adapter's empty default.
 */
public class SocketHandler extends WebSocketAdapter {

    private static final Logger LOGGER = Logger.getLogger(SocketHandler.class.getName());
    /**
     * Set to true when onDisconnected starts a retry sequence, and back to false by
     * postDisconnected or clearRetrying. While it is true, onDisconnected only logs. Disconnects
     * caused by failed reconnect attempts therefore neither start another sequence nor post a
     * disconnected event.
     */
    private final AtomicBoolean retrying = new AtomicBoolean(false);
    private final EventBus eventBus;
    private final BrarotroRTC brarotroRTC;
    private final BrarotroGateway brarotroGateway;
    private final AsyncRetry asyncRetry;
    /**
     * Pending event built from a non-reconnecting "registered" message. It is posted once the
     * socket is OPEN and then set back to null, so it is posted at most once.
     */
    private RTCConnectedEvent connectedEvent;
    /**
     * Pending event built from a "registered" message that arrives while the gateway reports
     * reconnecting. It follows the same one-shot, wait-for-OPEN rule as connectedEvent.
     */
    private RTCCallReconnected reconnectedEvent;
    /**
     * Last state passed to onStateChanged. It is null before the first callback, so until then
     * neither emit method posts anything.
     */
    private WebSocketState wsState;

    public SocketHandler(EventBus eventBus, BrarotroRTC brarotroRTC, BrarotroGateway brarotroGateway) {
        this.eventBus = eventBus;
        this.brarotroRTC = brarotroRTC;
        this.brarotroGateway = brarotroGateway;
        // One retry instance is reused for every disconnect. The delay starts at 500, grows
        // exponentially, never exceeds 2000, and attempts stop after 15. onDisconnected attaches
        // the success and failure callbacks each time it starts a sequence.
        asyncRetry = AsyncRetry.builder()
                               .backoff(AsyncRetry.BackoffStrategy.EXPONENTIAL)
                               .delay(500)
                               .maxDelay(2000)
                               .maxAttempts(15)
                               .build();

    }

    /**
     * Static entry point used as the retried task. reconnect wraps any gateway failure in a
     * RuntimeException, so a failed attempt leaves the task by throwing.
     */
    public static void retryReconnect(SocketHandler handler) {
        handler.reconnect();
    }

    /**
     * Success callback of a retry sequence. It only clears the flag; the reconnected event itself
     * comes from the next "registered" message.
     */
    public static void finishRetrying(SocketHandler handler) {
        handler.clearRetrying();
    }

    /**
     * Failure callback of a retry sequence. It reports the close code and reason of the frame that
     * started the retries.
     */
    public static void failRetrying(SocketHandler handler, WebSocketFrame frame) {
        handler.postDisconnected(frame);
    }

    /**
     * muted and deaf are nullable Booleans, so a key missing from "audio" gives null rather than
     * false, and receivers can tell "not reported" apart from false. A missing "audio" object
     * throws JSONException, which onTextMessage logs.
     */
    private RTCParticipantMediaChangedEvent createParticipantMediaChangedEvent(JSONObject endpoint, JSONObject media) throws JSONException {
        JSONObject audio = media.getJSONObject("audio");
        Boolean muted = audio.has("muted") ? audio.getBoolean("muted") : null;
        Boolean deaf = audio.has("deaf") ? audio.getBoolean("deaf") : null;

        Endpoint participantEndpoint = getEndpoint(endpoint);
        return new RTCParticipantMediaChangedEvent(participantEndpoint, muted, deaf);
    }

    /**
     * An active room call with options takes precedence: its auto-rejoin setting decides even when
     * an application call is also active. A room call with null options falls through to the
     * application-call check. With no active call the result is false, so the disconnect becomes
     * final.
     */
    private boolean doesCallSupportReconnect() {
        RoomCall active = brarotroRTC.getActiveRoomCall();
        ApplicationCall applicationCall = brarotroRTC.getActiveApplicationCall();

        if (active != null && active.options() != null) {
            return active.options().isAutoRejoin();
        } else if (applicationCall != null && applicationCall.getReconnectHandler() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called both after a "registered" message and when the state becomes OPEN. Whichever of the
     * two happens last actually posts, and nulling the field makes the post one-shot.
     */
    private void emitConnectedEvent() {
        if (wsState == WebSocketState.OPEN && connectedEvent != null) {
            eventBus.post(connectedEvent);
            connectedEvent = null;
        }
    }

    private void emitReconnectedEvent() {
        if (wsState == WebSocketState.OPEN && reconnectedEvent != null) {
            eventBus.post(reconnectedEvent);
            reconnectedEvent = null;
        }
    }

    /**
     * The "caller" object must contain "identity", otherwise JSONException is thrown.
     * "displayName" is optional and becomes null when absent.
     */
    private User getCaller(JSONObject event) throws JSONException {
        String identity = event.getJSONObject("caller").getString("identity");
        String displayName = event.getJSONObject("caller").optString("displayName", null);
        return new User(identity, displayName);
    }

    /**
     * Maps the "type" field to an endpoint class. Any type other than the four named ones,
     * including an unknown one, becomes a SipEndpoint read from "username", so such a type without
     * "username" throws JSONException. A missing "type" also throws.
     */
    private Endpoint getEndpoint(JSONObject endpoint) throws JSONException {
        String type = endpoint.getString("type");

        switch (type) {
            case "WEBRTC":
                return new WebrtcEndpoint(endpoint.getString("identity"), endpoint.optString("displayName", null));
            case "WHATSAPP":
                return new WhatsAppEndpoint(
                    endpoint.getString("phoneNumber")
                );
            case "PHONE":
                return new PhoneEndpoint(endpoint.getString("phoneNumber"));
            case "VIBER":
                return new ViberEndpoint(endpoint.getString("phoneNumber"));
            default:
                return new SipEndpoint(endpoint.getString("username"));
        }
    }

    /**
     * The message carries only the SDP text under description.sdp, so the caller supplies the
     * type. Subscribe, update, data-channel and incoming-call messages pass OFFER; publish
     * confirmations and call_response pass ANSWER.
     */
    private SessionDescription getSessionDescription(JSONObject event, SessionDescription.Type type) throws JSONException {
        return new SessionDescription(type, event.getJSONObject("description").getString("sdp"));
    }


    /**
     * Handle gateway websocket messages.
     *
     * @param text text message in json format
     * @throws JSONException invalid format exception
     */
    private void handleMessage(String text) throws JSONException {
        // Malformed text throws JSONException here; onTextMessage catches and logs it, so nothing
        // is posted for that frame.
        JSONObject message = new JSONObject(text);
        // Logging happens before dispatch, so a message is logged even if building its event later
        // fails.
        logMessage(message, text);

        // A missing "event" key throws. Unrecognised event names fall through to the default
        // branch and are ignored.
        String event = message.getString("event");
        switch (event) {
            case "joined_video_conference":
                eventBus.post(new RTCJoinedVideoConferenceEvent());
                break;
            case "call_accepted":
                eventBus.post(new RTCCallAcceptedEvent());
                break;
            case "subscribed_video":
                // The resulting map is keyed by the stream ids that are the keys of the "streams"
                // object.
                Map<String, ParticipantStream> streams = mapParticipantStreams(message.getJSONObject("streams"));
                eventBus.post(
                    new RTCSubscribedVideoEvent(streams, getSessionDescription(message, SessionDescription.Type.OFFER)));
                break;
            case "participant_stopped_talking":
                eventBus.post(new RTCParticipantStoppedTalkingEvent(getEndpoint(message.getJSONObject("endpoint"))));
                break;
            case "registered":
                // During a reconnect only the reconnected event is produced. Identity, ICE servers
                // and the other registration fields are not read, so no new connected event
                // replaces the earlier one.
                if (brarotroGateway.isReconnecting()) {
                    reconnectedEvent = new RTCCallReconnected();
                    emitReconnectedEvent();
                    break;
                }

                // Requires "identity", "iceServers", "apiUrl" and "logLevel". If any is missing,
                // the constructor call never happens and connectedEvent keeps its previous value.
                connectedEvent = new RTCConnectedEvent(message.getString("identity"),
                    parseIceServers(message.getJSONArray("iceServers")),
                    message.getString("apiUrl"),
                    message.getString("logLevel"));
                // Posts immediately if the socket is already OPEN; otherwise onStateChanged posts
                // it when the state becomes OPEN.
                emitConnectedEvent();
                break;

            case "updated_video":
                Map<String, ParticipantStream> streamsWithoutVideo =
                    mapParticipantStreams(message.getJSONObject("streams"));

                eventBus.post(new RTCUpdatedVideoEvent(streamsWithoutVideo,
                    getSessionDescription(message, SessionDescription.Type.OFFER)));
                break;
            case "join_video_call_error":
                JSONObject status = message.getJSONObject("status");
                // The server's status id is not read here, so -1 fills the code. The same holds
                // for the other video error events; setup_data_channel_error, hangup and
                // dialog_failed read the server's id instead.
                ErrorCode errorCodeVideo = new ErrorCode(-1, status.getString("name"), status.getString("description"));
                eventBus.post(new RTCJoinVideoCallErrorEvent(errorCodeVideo));
                break;
            case "participant_joined":
                eventBus.post(new ParticipantJoinedEvent(mapParticipant(message.getJSONObject("participant"))));
                break;
            case "left_application_conference":
                // status is declared in an earlier case. Its scope is the whole switch block, but
                // it is only assigned in that case, so every case that uses it assigns it again
                // first.
                status = message.getJSONObject("status");
                eventBus.post(new RTCLeftApplicationConferenceEvent(new ErrorCode(-1, status.getString("name"),
                    status.getString("description"))));
                break;
            case "setup_data_channel_error":
                status = message.getJSONObject("status");
                eventBus.post(new RTCSetupDataChannelErrorEvent(new ErrorCode(status.getInt("id"),
                    status.getString("name"),
                    status.getString("description"))));
                break;
            case "published_video_conference":
                SessionDescription sessionDescription = getSessionDescription(message, SessionDescription.Type.ANSWER);
                eventBus.post(new RTCPublishedVideoConferenceEvent(sessionDescription));
                break;
            case "hangup":
                status = message.getJSONObject("status");
                eventBus.post(new RTCHangupEvent(new ErrorCode(status.getInt("id"),
                    status.getString("name"), status.getString("description"))));
                break;
            case "setup_data_channel":
                eventBus.post(
                    new RTCSetupDataChannelEvent(message.getString("id"),
                        getSessionDescription(message, SessionDescription.Type.OFFER)));
                break;
            case "participant_joining":
                eventBus.post(new ParticipantJoiningEvent(mapParticipant(message.getJSONObject("participant"))));
                break;
            case "participant_network_quality":
                Endpoint endpoint = getEndpoint(message.getJSONObject("endpoint"));
                // The integer score is converted by NetworkQuality.fromScore; a missing
                // "networkQuality" throws before anything is posted.
                int networkQualityScore = message.getInt("networkQuality");
                eventBus.post(
                    new RTCParticipantNetworkQualityChangedEvent(endpoint,
                        NetworkQuality.fromScore(networkQualityScore)));
                break;
            case "registration_failed":
                // Carries only a reason text, not a close code. Neither the gateway status nor the
                // retrying flag is changed here.
                eventBus.post(new RTCDisconnectedEvent("Registration failed."));
                break;
            case "subscribe_video_conference_error":
                status = message.getJSONObject("status");
                ErrorCode errorCode =
                    new ErrorCode(-1, status.getString("name"), status.getString("description"));
                eventBus.post(new RTCSubscribeVideoConferenceErrorEvent(errorCode));
                break;
            case "participant_started_talking":
                eventBus.post(new RTCParticipantStartedTalkingEvent(getEndpoint(message.getJSONObject("endpoint"))));
                break;
            case "join_video_conference_error":
                status = message.getJSONObject("status");
                ErrorCode joinVideoConferenceError =
                    new ErrorCode(-1, status.getString("name"), status.getString("description"));
                eventBus.post(new RTCJoinVideoConferenceErrorEvent(joinVideoConferenceError));
                break;
            case "publish_video_conference_error":
                status = message.getJSONObject("status");
                ErrorCode publishVideoConferenceError =
                    new ErrorCode(-1, status.getString("name"), status.getString("description"));
                eventBus.post(new RTCPublishVideoConferenceErrorEvent(publishVideoConferenceError));
                break;
            case "call_response":
                // "isEarlyMedia" is required and is passed along with the ANSWER description.
                boolean earlyMedia = message.getBoolean("isEarlyMedia");
                eventBus.post(
                    new RTCRemoteDescriptionEvent(getSessionDescription(message, SessionDescription.Type.ANSWER),
                        earlyMedia));
                break;
            case "application_call":
                SessionDescription sd = getSessionDescription(message, SessionDescription.Type.OFFER);
                User caller = getCaller(message);
                // Each optional field becomes null when absent, and the two custom-data strings
                // are turned into maps by JsonParser.getMap. The description and "caller" are
                // required.
                String correlationId = message.optString("correlationId", null);
                Map<String, String> customData = JsonParser.getMap(message.optString("customData", null));
                Map<String, String> internalCustomData = JsonParser.getMap(message.optString("internalCustomData", null));
                String applicationId = message.optString("applicationId", null);
                eventBus.post(
                    new RTCIncomingApplicationCallEvent(correlationId, caller.getIdentity(), caller.getDisplayName(),
                        applicationId,
                        sd, customData, internalCustomData));
                break;
            case "dialog_established":
            case "dialog_created":
                // Both dialog events share this parsing. The event name is read again afterwards
                // to choose which event to post.
                JSONArray participantsArray = message.getJSONArray("participants");
                List<Participant> participants = new ArrayList<>();
                for (int i = 0; i < participantsArray.length(); i++) {
                    participants.add(mapParticipant(participantsArray.getJSONObject(i)));
                }
                if (message.getString("event").equals("dialog_created")) {
                    eventBus.post(new RTCDialogCreatedEvent(message.getString("id"), participants));
                } else {
                    eventBus.post(new RTCDialogEstablishedEvent(message.getString("id"), participants));
                }
                break;
            case "dialog_finished":
            case "dialog_failed":
                status = message.getJSONObject("status");
                String eventName = message.getString("event");
                // Only dialog_failed uses the server's status id; dialog_finished always gets -1.
                // Example: a finished dialog with status name N produces ErrorCode(-1, N,
                // description).
                int statusId = eventName.equals("dialog_failed") ? status.getInt("id") : -1;
                ErrorCode dialogError =
                    new ErrorCode(statusId, status.getString("name"), status.getString("description"));
                if (eventName.equals("dialog_finished")) {
                    eventBus.post(new RTCDialogFinishedEvent(dialogError));
                } else {
                    eventBus.post(new RTCDialogFailedEvent(dialogError));
                }
                break;
            case "participant_left":
                eventBus.post(new ParticipantLeftEvent(mapParticipant(message.getJSONObject("participant"))));
                break;
            case "trickle_ice":
                // A message with "completed" set to true yields the argument-less event; any other
                // message carries one candidate.
                RTCTrickleIceEvent iceEvent = parseIceCandidate(message);
                eventBus.post(iceEvent);
                break;
            case "joined_video_call":
                eventBus.post(new RTCJoinedVideoCallEvent());
                break;
            case "unpublished_video_call":
                eventBus.post(new RTCUnpublishedVideoCallEvent());
                break;
            case "published_video_call":
                eventBus.post(
                    new RTCPublishedVideoCallEvent(getSessionDescription(message, SessionDescription.Type.ANSWER)));
                break;
            case "ringing":
                eventBus.post(new RTCCallRingingEvent());
                break;
            case "participant_media_changed":
                JSONObject participantEndpoint = message.getJSONObject("endpoint");
                JSONObject media = message.getJSONObject("media");

                eventBus.post(createParticipantMediaChangedEvent(participantEndpoint, media));
                break;
            case "joined_application_conference":
                // Same participant mapping as the dialog events. "name" is optional and becomes
                // null when absent, while "id" is required.
                JSONArray participantsArray1 = message.getJSONArray("participants");
                List<Participant> participants1 = new ArrayList<>();
                for (int i = 0; i < participantsArray1.length(); i++) {
                    participants1.add(mapParticipant(participantsArray1.getJSONObject(i)));
                }
                eventBus.post(new RTCJoinedApplicationConferenceEvent(message.getString("id"),
                    message.optString("name", null), participants1));
                break;
            case "publish_video_call_error":
                status = message.getJSONObject("status");
                ErrorCode errorCodePublishVideoCall = new ErrorCode(-1, status.getString("name"), status.getString("description"));
                eventBus.post(new RTCPublishVideoCallErrorEvent(errorCodePublishVideoCall));
                break;
            case "unpublished_video_conference":
                eventBus.post(new RTCUnpublishedVideoConferenceEvent());
                break;
            default:
                break;
        }
    }

    /**
     * Clears the flag before posting, so a later disconnect is evaluated again from the start
     * rather than ignored.
     */
    private void postDisconnected(WebSocketFrame frame) {
        retrying.set(false);
        eventBus.post(new RTCDisconnectedEvent(frame.getCloseCode(), frame.getCloseReason()));
    }

    private void clearRetrying() {
        retrying.set(false);
    }

    /**
     * Heartbeats are never logged. When ICE servers are present, the text is parsed into a
     * separate copy and the "iceServers" key is removed from that copy, so the message used for
     * dispatch keeps its ICE servers.
     */
    private void logMessage(JSONObject message, String text) throws JSONException {
        if (!message.getString("event").equals("heartbeat")) {
            if (message.has("iceServers")) {
                // ICE server credentials are kept out of the log
                JSONObject redacted = new JSONObject(text);
                redacted.remove("iceServers");
                text = redacted.toString();
            }
            LOGGER.info("[PORTUNUS] Received message: " + text);
        }
    }

    /**
     * "state" must equal a ParticipantState constant name exactly, otherwise valueOf throws
     * IllegalArgumentException, which onTextMessage catches. Unlike the media-changed event,
     * "muted" and "deaf" are required here.
     */
    private Participant mapParticipant(JSONObject participant) throws JSONException {
        ParticipantState state = ParticipantState.valueOf(participant.getString("state"));
        JSONObject mediaObject = participant.getJSONObject("media");
        JSONObject audioObject = mediaObject.getJSONObject("audio");
        Audio audio = new Audio(audioObject.getBoolean("muted"), audioObject.getBoolean("deaf"));
        ParticipantMedia media = new ParticipantMedia(audio);
        Endpoint endpoint = getEndpoint(participant.getJSONObject("endpoint"));

        return new Participant(state, media, endpoint);
    }

    /**
     * Each key of "streams" is a stream id whose value names a participant identity and a "type"
     * equal to a VideoType constant name. The participant is rebuilt from the identity alone as a
     * WebrtcEndpoint. Example: a key s1 with participant p maps s1 to ParticipantStream(s1,
     * Participant(WebrtcEndpoint(p)), type). An empty object yields an empty map.
     */
    private Map<String, ParticipantStream> mapParticipantStreams(JSONObject streams) throws JSONException {
        Map<String, ParticipantStream> participantStreamMap = new HashMap<>();
        Iterator<String> keys = streams.keys();
        while (keys.hasNext()) {
            String key = keys.next();

            JSONObject participantStreamJson = streams.getJSONObject(key);
            String participantId = participantStreamJson.getString("participant");
            String type = participantStreamJson.getString("type");

            Participant participant = new Participant(new WebrtcEndpoint(participantId));
            ParticipantStream participantStream =
                new ParticipantStream(key, participant, VideoType.valueOf(type));

            participantStreamMap.put(key, participantStream);
        }

        return participantStreamMap;
    }

    private RTCTrickleIceEvent parseIceCandidate(JSONObject message) throws JSONException {
        // When "completed" is missing or false, the message must carry "sdpMid", "sdpMLineIndex"
        // and "candidate". When it is true, none of them are read.
        if (!message.has("completed") || !message.getBoolean("completed")) {
            return new RTCTrickleIceEvent(
                new IceCandidate(message.getString("sdpMid"), message.getInt("sdpMLineIndex"),
                    message.getString("candidate")));
        } else {
            return new RTCTrickleIceEvent();
        }
    }

    /**
     * Each of urls, username and credential is optional and becomes null when absent. An empty
     * array yields an empty list.
     */
    private List<IceServer> parseIceServers(JSONArray iceServersData) throws JSONException {
        List<IceServer> iceServers = new ArrayList<>();
        for (int i = 0; i < iceServersData.length(); i++) {
            JSONObject iceServerObject = iceServersData.getJSONObject(i);
            String urls = iceServerObject.has("urls") ? iceServerObject.getString("urls") : null;
            String username = iceServerObject.has("username") ? iceServerObject.getString("username") : null;
            String credential = iceServerObject.has("credential") ? iceServerObject.getString("credential") : null;
            iceServers.add(new IceServer(urls, username, credential));
        }
        return iceServers;
    }

    /**
     * Logs the failure and rethrows it wrapped in a RuntimeException, so the retried task sees the
     * attempt as failed.
     */
    private void reconnect() {
        try {
            brarotroGateway.reconnect();
        } catch (Exception ex) {
            LOGGER.warn("Reconnection error: " + ex.getMessage());
            throw new RuntimeException(ex);
        }
    }

    /**
     * Only logs. The gateway status, retrying flag and events are not touched here.
     */
    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) {
        LOGGER.warn("[SOCKET] Error occurred: [" + exception.getMessage() + "]");
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
        LOGGER.info("[SOCKET] Opened.");
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
        boolean closedByServer) {
        // The server frame is used when the server closed the socket, otherwise the client frame.
        // When neither frame exists, an abnormal-closure frame stands in for it.
        WebSocketFrame received = (closedByServer && serverCloseFrame != null) || clientCloseFrame == null
            ? serverCloseFrame : clientCloseFrame;
        // Example: closed by the server with no server frame but a client frame present, the
        // condition is false, so the client frame is used. With both frames null, received is null
        // and an ABNORMAL (1006) close frame is created.
        WebSocketFrame closeFrame = received != null ? received
            : WebSocketFrame.createCloseFrame(WebSocketCloseCode.ABNORMAL, null);
        LOGGER.warn("[SOCKET] Closed with code: [" + closeFrame.getCloseCode() + "] and reason: ["
            + closeFrame.getCloseReason()
            + "]");

        // Disconnects that happen during an active retry sequence stop here, after logging.
        if (retrying.get()) {
            return;
        }

        // The status is captured before being forced to OFFLINE. It decides below whether this is
        // a repeated disconnect and whether a reconnecting event is posted.
        BrarotroGatewayStatus previousState = brarotroGateway.getStatus();
        brarotroGateway.setStatus(BrarotroGatewayStatus.OFFLINE);

        // The disconnect is final when no active call supports reconnect, when the close code is
        // 4000 or above (the application range of WebSocket close codes), or when the gateway was
        // already OFFLINE. Example: code 1006 with an auto-rejoin room call and a CONNECTED
        // gateway leads to a retry, while code 4001 posts a disconnected event.
        if (!doesCallSupportReconnect() || closeFrame.getCloseCode() >= 4000 || previousState == BrarotroGatewayStatus.OFFLINE) {
            eventBus.post(new RTCDisconnectedEvent(closeFrame.getCloseCode(), closeFrame.getCloseReason()));
            return;
        }

        // Set before the retry starts, so disconnects raised by the first attempt are already
        // ignored.
        retrying.set(true);

        asyncRetry.execute(() -> retryReconnect(this));
        // Listeners hear about reconnecting only if the gateway had been CONNECTED, not if it
        // dropped in some other status.
        if (previousState.equals(BrarotroGatewayStatus.CONNECTED)) {
            eventBus.post(new RTCCallReconnecting());
        }

        // The failure callback reports the close frame of this disconnect, not the frames of later
        // failed attempts. Success only clears the flag.
        asyncRetry.onFailure(() -> failRetrying(this, closeFrame));
        asyncRetry.onSuccess(() -> finishRetrying(this));
    }

    @Override
    public void onPingFrame(WebSocket websocket, WebSocketFrame frame) {
        // Answers every ping with a pong.
        websocket.sendPong();
    }

    @Override
    public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
        super.onStateChanged(websocket, newState);

        // The state is recorded before the pending events are flushed, because both emit methods
        // check it. On OPEN the connected event is posted before the reconnected one.
        wsState = newState;
        if (wsState == WebSocketState.OPEN) {
            emitConnectedEvent();
            emitReconnectedEvent();
        }

    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) {
        try {
            // Any exception, including JSON and valueOf errors, is logged and swallowed, so one
            // bad message posts nothing while later messages are still handled.
            handleMessage(text);
        } catch (Exception ex) {
            LOGGER.error("Handle message error: " + ex.getMessage());
        }
    }

}
