/*
 * Builds the JSON text messages the SDK sends, one static method per message kind, each filling a
 * JSONObject and returning its string form. Most messages are keyed by "action"; the data-channel
 * ones (joinDataChannel, sendTextMessage) use a "textroom" key instead. The class holds no state
 * beyond its logger, so methods can be called in any order. A JSONException is logged and rethrown
 * as an unchecked RuntimeException, so callers never handle a checked exception.
 */
package com.brarotro.webrtc.sdk.impl.gateway.socket;

import com.brarotro.webrtc.sdk.api.model.DeclineType;
import com.brarotro.webrtc.sdk.api.model.endpoint.Endpoint;
import com.brarotro.webrtc.sdk.api.model.network.NetworkQuality;
import com.brarotro.webrtc.sdk.impl.model.Media;
import com.brarotro.webrtc.sdk.impl.call.MidLabel;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public final class RequestFactory {
    /**
     * Sent as applicationId in place of the destination when the call is flagged as an escalation
     * call.
     */
    private static final String WEBRTC_APPLICATION_ID = "WEBRTC";
    private static final Logger LOGGER = Logger.getLogger(RequestFactory.class.getName());

    /**
     * Private so the class is used only through its static builders.
     */
    private RequestFactory() {}

    /**
     * The digit string and duration are written exactly as given, with the duration as a JSON
     * number and no range check.
     */
    public static String DTMFInfo(String callId, String digit, int duration) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "dtmf_info");
            object.put("callId", callId);
            object.put("digit", digit);
            object.put("duration", duration);

        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * The SDP is always tagged "answer" here, as opposed to the "offer" tag in
     * createApplicationCallJsonObject. The media block reads the audio muted flag and the video
     * camera value, so media and both its parts must be non-null or a NullPointerException
     * escapes, which the JSONException handler does not catch.
     */
    public static String acceptApplicationCall(String callId,
                                               String sdp,
                                               Media media) {

        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "application_call_accept");
            object.put("callId", callId);

            JSONObject description = new JSONObject();
            description.put("type", "answer");
            description.put("sdp", sdp);
            object.put("description", description);

            JSONObject mediaObject = new JSONObject();
            JSONObject audioObject = new JSONObject();
            audioObject.put("muted", media.getAudio().getMuted());
            JSONObject videoObject = new JSONObject();
            videoObject.put("camera", media.getVideo().getCamera());

            mediaObject.put("audio", audioObject);
            mediaObject.put("video", videoObject);
            object.put("media", mediaObject);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Delegates building to createApplicationCallJsonObject, which declares JSONException; this
     * wrapper is the only place that converts it to a RuntimeException.
     */
    public static String callApplication(String callId,
                                         String destination,
                                         String entityId,
                                         String videoMode,
                                         String sdp,
                                         Map<String, String> customData,
                                         Media media,
                                         boolean isWebRtcAppEscalationCall,
                                         Map<String, String> internalCustomData) {

        JSONObject object;

        try {
            object = createApplicationCallJsonObject(callId, destination, entityId, videoMode, sdp, customData, media, isWebRtcAppEscalationCall, internalCustomData);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }
    private static JSONObject createApplicationCallJsonObject(String callId,
                                                              String destination,
                                                              String entityId,
                                                              String videoMode,
                                                              String sdp,
                                                              Map<String, String> customData,
                                                              Media media,
                                                              boolean isWebRtcAppEscalationCall,
                                                              Map<String, String> internalCustomData) throws JSONException {
        JSONObject object = new JSONObject();

        object.put("action", "application_call");
        object.put("callId", callId);
        object.put("destination", destination);
        // Worked example: destination "support" with the escalation flag false gives applicationId
        // "support"; with the flag true the same destination gives "WEBRTC".
        object.put("applicationId", isWebRtcAppEscalationCall ?
                WEBRTC_APPLICATION_ID : destination
        );

        // Optional fields are left out entirely when null instead of being sent as null; each map
        // is copied into a nested JSON object of string values.
        if (entityId != null) object.put("entityId", entityId);
        if (videoMode != null) object.put("videoMode", videoMode);
        if (customData != null) object.put("customData", new JSONObject(customData));
        if (internalCustomData != null) object.put("internalCustomData", new JSONObject(internalCustomData));

        JSONObject description = new JSONObject();
        description.put("type", "offer");
        description.put("sdp", sdp);
        object.put("description", description);

        JSONObject mediaObject = new JSONObject();
        JSONObject audioObject = new JSONObject();
        audioObject.put("muted", media.getAudio().getMuted());
        JSONObject videoObject = new JSONObject();
        videoObject.put("camera", media.getVideo().getCamera());

        mediaObject.put("audio", audioObject);
        mediaObject.put("video", videoObject);
        object.put("media", mediaObject);

        return object;
    }

    /**
     * The decline type is sent as its enum constant name, and declineOnAllDevices as a JSON
     * boolean.
     */
    public static String declineApplicationCall(String callId, DeclineType declineType, String failReason, boolean declineOnAllDevices) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "application_call_decline");
            object.put("callId", callId);
            object.put("declineType", declineType.name());
            object.put("reason", failReason);
            object.put("declineOnAllDevices", declineOnAllDevices);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    public static String deviceInfo() {
        JSONObject object;

        try {
            // The base objects are parsed from literal JSON text and then extended with put,
            // giving an "sdk" block with type and version and a "device" block.
            object = new JSONObject("{\"action\": \"device_info\"}");
            JSONObject sdk = new JSONObject("{\"type\": \"android\"}");

            String sdkVersion = "2.3.2";
            sdk.put("version", sdkVersion);

            JSONObject device = new JSONObject();

            // Device details come from android.os.Build; version is the integer SDK_INT API level,
            // not the release name string.
            device.put("manufacturer", android.os.Build.MANUFACTURER);
            device.put("model", android.os.Build.MODEL);
            device.put("version", android.os.Build.VERSION.SDK_INT);

            object.put("sdk", sdk);
            object.put("device", device);

        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    public static String hangup(String callId, String reason) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "hangup");
            object.put("callId", callId);
            object.put("reason", reason);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * The action and the optional type are supplied by the caller, so one message shape serves
     * several message kinds; type is omitted when null. The candidate's SDP line, media ID and
     * m-line index are nested under "ice".
     */
    public static String iceCandidateConference(String callId, IceCandidate iceCandidate, String action, String type) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", action);
            object.put("callId", callId);
            if (type != null) object.put("type", type);

            JSONObject ice = new JSONObject();
            ice.put("candidate", iceCandidate.sdp);
            ice.put("sdpMid", iceCandidate.sdpMid);
            ice.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            object.put("ice", ice);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Each call puts a new random UUID in "transaction", so two join messages built separately
     * carry different IDs.
     */
    public static String joinDataChannel(String conversationId, String identity) {
        JSONObject object = new JSONObject();
        try {
            object.put("textroom", "join");
            object.put("transaction", UUID.randomUUID().toString());
            object.put("room", conversationId);
            object.put("username", identity);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Same action and type rules as iceCandidateConference, but "ice" carries only "completed":
     * true in place of candidate fields.
     */
    public static String lastIceCandidateConference(String callId, String action, String type) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", action);
            object.put("callId", callId);
            if (type != null) object.put("type", type);

            JSONObject ice = new JSONObject();
            ice.put("completed", true);
            object.put("ice", ice);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    public static String mute(String callId, boolean muted) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "mute");
            object.put("callId", callId);
            object.put("muted", muted);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Carries only the action and no callId.
     */
    public static String pauseIncomingVideo() {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "pause_incoming_video");
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * The action depends on isConference, and the SDP type is written via canonicalForm (for
     * example OFFER becomes "offer"). The labels array gets one entry per MidLabel in array order,
     * each with its mid and the enum name of its description; an empty array still sends an empty
     * "labels" list.
     */
    public static String publishVideo(String callId, String sdp, MidLabel[] midLabels, SessionDescription.Type type, boolean isConference) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", isConference ? "publish_video_conference" : "publish_video_call");
            object.put("callId", callId);

            JSONObject description = new JSONObject();
            description.put("type", type.canonicalForm());
            description.put("sdp", sdp);
            object.put("description", description);

            JSONArray labels = new JSONArray();
            for (MidLabel midLabel : midLabels) {
                JSONObject label = new JSONObject();
                label.put("mid", midLabel.getMid());
                label.put("description", midLabel.getDescription().name());
                labels.put(label);
            }

            object.put("labels", labels);

        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Like pauseIncomingVideo, this carries only the action.
     */
    public static String resumeIncomingVideo() {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "resume_incoming_video");
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    public static String sendNetworkQualityChangedMessage(String callId, NetworkQuality networkQuality) {
        JSONObject object = new JSONObject();
        try {
            object.put("action", "network_quality_changed");
            object.put("callId", callId);
            // Sends the numeric score taken from the NetworkQuality, not its name.
            object.put("networkQuality", networkQuality.getScore());
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    /**
     * The transaction ID is supplied by the caller, unlike joinDataChannel, which generates its
     * own. A message with no destination carries no "to" key, and a given destination is sent as
     * its identifier().
     */
    public static String sendTextMessage(String transaction, Endpoint destination, String text, String conversationId) {
        JSONObject object = new JSONObject();
        try {
            object.put("textroom", "message");
            object.put("transaction", transaction);
            object.put("room", conversationId);
            object.put("text", text);
            if (destination != null) {
                object.put("to", destination.identifier());
            }
            object.put("room", conversationId);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Whatever type is passed in is written via canonicalForm, whatever the parameter is called.
     */
    public static String setupAck(String sdp, SessionDescription.Type answer) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "setup_ack");

            JSONObject description = new JSONObject();
            description.put("type", answer.canonicalForm());
            description.put("sdp", sdp);
            object.put("description", description);

        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    public static String startVideoConference(String callId, String conferenceId, String sdp, SessionDescription.Type type) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", "start_video_conference");
            object.put("callId", callId);
            // conferenceId is optional and left out when null; callId and the description are
            // always sent.
            if (conferenceId != null) object.put("conferenceId", conferenceId);

            JSONObject description = new JSONObject();
            description.put("type", type.canonicalForm());
            description.put("sdp", sdp);
            object.put("description", description);

        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }

    /**
     * Picks the action name by isConference in the same way as publishVideo, but carries only the
     * callId.
     */
    public static String unpublishVideo(String callId, boolean isConference) {
        JSONObject object;

        try {
            object = new JSONObject();
            object.put("action", isConference ? "unpublish_video_conference" : "unpublish_video_call");
            object.put("callId", callId);
        } catch (JSONException e) {
            LOGGER.error("Creating JSON object failed with error: " + e.getMessage());
            throw new RuntimeException(e);
        }

        return object.toString();
    }
}
