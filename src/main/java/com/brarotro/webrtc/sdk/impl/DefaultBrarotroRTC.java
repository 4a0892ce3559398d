/*
 * Serves as the shared base of the SDK entry point: it keeps one process-wide instance, a private
 * EventBus, a gateway built on that bus, and three slots for the current generic, application and
 * room call. Outgoing requests are validated, turned into call objects and stored in a slot;
 * application calls are then started by posting RTCStartCallEvent right away or after the gateway
 * connects. Events the gateway posts on the bus drive the rest: a connection starts any pending
 * call, a disconnect turns into a hangup, and a hangup empties all three slots. Incoming calls are
 * routed by application id to either the WebRTC or the application path, and push payloads are
 * classified the same way.
 */
package com.brarotro.webrtc.sdk.impl;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static androidx.core.content.PermissionChecker.PERMISSION_GRANTED;
import static androidx.core.content.PermissionChecker.checkCallingOrSelfPermission;
import static com.brarotro.webrtc.sdk.api.model.ApplicationProperties.WEBRTC_APPLICATION_ID;
import static java.lang.String.format;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.BrarotroRTC;
import com.brarotro.webrtc.sdk.api.call.ApplicationCall;
import com.brarotro.webrtc.sdk.api.call.Call;
import com.brarotro.webrtc.sdk.api.call.PhoneCall;
import com.brarotro.webrtc.sdk.api.call.RoomCall;
import com.brarotro.webrtc.sdk.api.call.ViberCall;
import com.brarotro.webrtc.sdk.api.call.WebrtcCall;
import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingApplicationCallEvent;
import com.brarotro.webrtc.sdk.api.event.rtc.IncomingWebrtcCallEvent;
import com.brarotro.webrtc.sdk.api.exception.CallInProgressException;
import com.brarotro.webrtc.sdk.api.exception.ExpiredTokenException;
import com.brarotro.webrtc.sdk.api.exception.IllegalStatusException;
import com.brarotro.webrtc.sdk.api.exception.InvalidDestinationException;
import com.brarotro.webrtc.sdk.api.exception.InvalidTokenException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
import com.brarotro.webrtc.sdk.api.exception.NoInternetConnectionException;
import com.brarotro.webrtc.sdk.api.exception.TokenNotProvidedException;
import com.brarotro.webrtc.sdk.api.model.ErrorCode;
import com.brarotro.webrtc.sdk.api.model.push.EnablePushNotificationResult;
import com.brarotro.webrtc.sdk.api.options.ApplicationCallOptions;
import com.brarotro.webrtc.sdk.api.options.PhoneCallOptions;
import com.brarotro.webrtc.sdk.api.options.RoomCallOptions;
import com.brarotro.webrtc.sdk.api.options.ViberCallOptions;
import com.brarotro.webrtc.sdk.api.options.WebrtcCallOptions;
import com.brarotro.webrtc.sdk.api.request.CallApplicationRequest;
import com.brarotro.webrtc.sdk.api.request.CallPhoneRequest;
import com.brarotro.webrtc.sdk.api.request.CallViberRequest;
import com.brarotro.webrtc.sdk.api.request.CallWebrtcRequest;
import com.brarotro.webrtc.sdk.api.request.RoomRequest;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultIncomingWebrtcCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultOutgoingApplicationCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultOutgoingPhoneCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultOutgoingViberCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultOutgoingWebrtcCall;
import com.brarotro.webrtc.sdk.impl.call.DefaultRoomCall;
import com.brarotro.webrtc.sdk.impl.event.RTCHangupEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCConnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCDisconnectedEvent;
import com.brarotro.webrtc.sdk.impl.event.rtc.RTCIncomingApplicationCallEvent;
import com.brarotro.webrtc.sdk.impl.event.RTCStartCallEvent;
import com.brarotro.webrtc.sdk.impl.gateway.Gateway;
import com.brarotro.webrtc.sdk.impl.gateway.BrarotroGateway;
import com.brarotro.webrtc.sdk.impl.push.PushRegistrationService;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.impl.util.EventFactory;
import com.brarotro.webrtc.sdk.impl.util.LegacyCustomDataUtil;
import com.brarotro.webrtc.sdk.impl.util.ValidationUtil;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.util.Objects;

import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.webrtc.SessionDescription;

public abstract class DefaultBrarotroRTC implements BrarotroRTC {

    private static final Logger LOGGER = Logger.getLogger(DefaultBrarotroRTC.class.getName());
    /**
     * Identities are 3 to 64 characters drawn from Unicode letters, Unicode digits and the symbols
     * - _ + = / . so "alice.smith" matches while "ab" is too short and "a b c" fails on the
     * spaces.
     */
    private static final Pattern IDENTITY_PATTERN = Pattern.compile("^[\\p{L}\\p{N}\\-_+=/.]{3,64}$");
    /**
     * Same character set as identities but up to 250 characters; used to check room names in
     * joinRoom.
     */
    private static final Pattern CONFERENCE_ID_PATTERN = Pattern.compile("^[\\p{L}\\p{N}\\-_+=/.]{3,250}$");
    /**
     * An optional leading plus followed by at least one Unicode digit: "+385123" matches, "+"
     * alone fails because a digit is required, and "385 123" fails on the space.
     */
    private static final Pattern PHONE_NUMBER_PATTERN = Pattern.compile("^[+]?[\\p{N}]+$");
    /**
     * Created lazily by getInstance and replaced by registerForActiveConnection; static, so every
     * caller of getInstance shares it.
     */
    private static BrarotroRTC instance;
    /**
     * A bus built per instance rather than the EventBus default, so events from this instance's
     * gateway and calls reach only the subscribers registered on it.
     */
    protected final EventBus eventBus = EventBus.builder().build();
    /**
     * Assigned only through setContext, which enablePushNotification calls; it is handed to
     * EventFactory for incoming calls and stays null until set.
     */
    private Context context;
    protected final Gateway brarotroGateway;
    /**
     * The three slots are treated as one busy flag by checkIfAnythingIsActive and the
     * connect/disconnect handlers, and onRTCHangupEvent clears all of them together.
     */
    protected Call activeCall;
    protected ApplicationCall activeApplicationCall;
    protected RoomCall activeRoomCall;
    /**
     * Neither listener is assigned in this class; when one is null an incoming call still fills
     * its slot but no one is notified.
     */
    protected IncomingCallEventListener incomingCallEventListener;
    protected IncomingApplicationCallEventListener incomingApplicationCallEventListener;

    public DefaultBrarotroRTC() {
        // The gateway gets the same bus and a reference back to this object, so its events arrive
        // at the @Subscribe methods below.
        this.brarotroGateway = new BrarotroGateway(eventBus, this);
        // Registration must follow gateway creation and is what makes the handlers below receive
        // bus events; without it no call would start or be cleared.
        eventBus.register(this);
    }

    /**
     * Any one filled slot is enough to refuse a new application call.
     */
    private void checkIfAnythingIsActive() throws IllegalStatusException {
        if (activeApplicationCall != null || activeCall != null || activeRoomCall != null) {
            throw new CallInProgressException("Call already in progress.");
        }
    }

    /**
     * Pairs with startCall: when a call was created while disconnected, the connection event is
     * what finally posts RTCStartCallEvent; with all slots empty the event is only logged.
     */
    @Subscribe
    public void onRTCConnectedEvent(RTCConnectedEvent event) {
        LOGGER.info(format("[BRAROTRO RTC] Received %s", event));
        if (activeApplicationCall != null || activeCall != null || activeRoomCall != null) {
            eventBus.post(new RTCStartCallEvent());
        }
    }

    /**
     * Only acts while some call is active; otherwise the disconnect is just logged.
     */
    @Subscribe
    public void onRTCDisconnectedEvent(RTCDisconnectedEvent event) {
        LOGGER.info(format("[BRAROTRO RTC] Received %s", event));
        if (activeApplicationCall != null || activeCall != null || activeRoomCall != null) {
            LOGGER.info(format("There is an active call, posting hangup %s %s %s", activeApplicationCall, activeCall, activeRoomCall));
            // Close code 4000 becomes NORMAL_HANGUP; any other code, for example 1006, or a null
            // event becomes NETWORK_ERROR.
            if (event != null && event.getCode() == 4000) {
                eventBus.post(new RTCHangupEvent(ErrorCode.NORMAL_HANGUP));
            } else {
                eventBus.post(new RTCHangupEvent(ErrorCode.NETWORK_ERROR));
            }
        }
    }

    /**
     * Receives hangups from any source on this bus, including the one posted by
     * onRTCDisconnectedEvent, and always clears every slot regardless of which call ended.
     */
    @Subscribe
    public void onRTCHangupEvent(RTCHangupEvent event) {
        LOGGER.info(format("[BRAROTRO RTC] Received %s", event));
        activeApplicationCall = null;
        activeCall = null;
        activeRoomCall = null;
    }

    @Subscribe
    public void onRTCIncomingApplicationCallEvent(RTCIncomingApplicationCallEvent event) {
        LOGGER.info(format("[BRAROTRO RTC] Received %s", event));
        // The application id is compared ignoring case with the WebRTC application value; a match
        // goes to the WebRTC path, anything else to the generic application path.
        if (WEBRTC_APPLICATION_ID.getValue().equalsIgnoreCase(event.getApplicationId())) {
            handleIncomingCall(event);
        } else {
            handleIncomingApplicationCall(event);
        }
    }

    /**
     * A correlation id equal to the active application call's id means the message belongs to a
     * call already held, so only its remote description is applied; any other id is treated as a
     * new incoming call and replaces the slot.
     */
    private void handleIncomingApplicationCall(RTCIncomingApplicationCallEvent event) {
        if (activeApplicationCall != null && activeApplicationCall.id().equals(event.getCorrelationId())) {
            setIncomingApplicationCallRemoteDescription(event.getSessionDescription());
        } else {
            emitIncomingApplicationCallEvent(event);
        }
    }

    private void emitIncomingApplicationCallEvent(RTCIncomingApplicationCallEvent incomingApplicationCallEvent) {
        IncomingApplicationCallEvent event = EventFactory.incomingApplicationCall(incomingApplicationCallEvent, brarotroGateway, context, eventBus);
        // The slot is filled before the listener runs, so getActiveApplicationCall already returns
        // the new call inside the callback.
        activeApplicationCall = event.getIncomingApplicationCall();
        if (incomingApplicationCallEventListener != null) {
            incomingApplicationCallEventListener.onIncomingApplicationCall(event);
        }
    }

    /**
     * Requires the active application call to be a DefaultIncomingApplicationCall; any other
     * implementation in the slot would make the cast throw ClassCastException.
     */
    private void setIncomingApplicationCallRemoteDescription(SessionDescription sessionDescription) {
        LOGGER.warn("Application call is already initialized.");
        ((DefaultIncomingApplicationCall) activeApplicationCall).setRemoteDescription(sessionDescription);
    }

    private void handleIncomingCall(RTCIncomingApplicationCallEvent applicationCallEvent) {
        Map<String, String> customData = applicationCallEvent.getCustomData();
        Map<String, String> internalCustomData = applicationCallEvent.getInternalCustomData();
        // A missing internal map marks the legacy payload format, where both the client map and
        // the internal map are split out of the single custom data map.
        if (internalCustomData == null) {
            internalCustomData = LegacyCustomDataUtil.extractInternalCustomData(customData);
            customData = LegacyCustomDataUtil.extractClientCustomData(customData);
        }
        String type = internalCustomData.get("type");
        // The type check ignores case; a missing type or any value other than "webrtc" drops the
        // event without notifying anyone.
        if (type != null && type.equalsIgnoreCase("webrtc")) {
            // Same correlation rule as for application calls: a matching id updates the held call
            // instead of creating a new one.
            if (activeCall != null && activeCall.id().equals(applicationCallEvent.getCorrelationId())) {
                setIncomingWebrtcCallRemoteDescription(applicationCallEvent.getSessionDescription());
            } else {
                emitIncomingWebrtcCallEvent(EventFactory.incomingWebrtcCallEvent(applicationCallEvent, brarotroGateway, context, eventBus, customData, internalCustomData));
            }
        }
    }

    private void emitIncomingWebrtcCallEvent(IncomingWebrtcCallEvent event) {
        // As with application calls, the slot is filled before the listener is invoked.
        activeCall = event.getIncomingWebrtcCall();
        if (incomingCallEventListener != null) {
            incomingCallEventListener.onIncomingWebrtcCall(event);
        }
    }

    /**
     * Requires activeCall to be a DefaultIncomingWebrtcCall for the cast to succeed.
     */
    private void setIncomingWebrtcCallRemoteDescription(SessionDescription sessionDescription) {
        LOGGER.warn("Call is already initialized.");
        ((DefaultIncomingWebrtcCall) this.activeCall).setRemoteDescription(sessionDescription);
    }


    /**
     * The first call creates a PushBrarotroRTC; later calls return that object, or the
     * ActiveConnectionBrarotroRTC once registerForActiveConnection has swapped it in.
     */
    public static BrarotroRTC getInstance() {
        if (instance == null) {
            instance = new PushBrarotroRTC();
        }
        return instance;
    }

    @Override
    public void handleIncomingCall(Map<String, String> pushPayload, Context context, IncomingCallEventListener initialListener) {
    }

    @Override
    public void handleIncomingApplicationCall(Map<String, String> pushPayload, Context context, IncomingApplicationCallEventListener initialListener) {
    }

    public void connect(AccessToken accessToken) {
        brarotroGateway.connect(accessToken);
    }

    /**
     * startCall uses this variant when the gateway is not yet connected.
     */
    public void connectWithTimeout(AccessToken accessToken) {
        brarotroGateway.connectWithTimeout(accessToken);
    }

    public void disconnect() {
        brarotroGateway.disconnect();
    }

    public void disconnect(int code) {
        brarotroGateway.disconnect(code);
    }

    public boolean isConnected() {
        return brarotroGateway.isConnected();
    }

    /**
     * Static and applied to the shared LOGGER, so it changes logging for every instance.
     */
    public static void setLogLevel(Level logLevel) {
        LOGGER.setLogLevel(logLevel);
    }

    @Override
    public void enablePushNotification(String accessToken, Context context, String pushToken) {
        // Delegates with a null listener, so the caller gets no result callback.
        enablePushNotification(accessToken, context, pushToken, null);
    }

    @Override
    public void enablePushNotification(String accessToken, Context context, String pushToken, EventListener<EnablePushNotificationResult> eventListener) {
        // The context is stored first so incoming calls built later by EventFactory have one even
        // if setContext is never called directly.
        setContext(context);
        PushRegistrationService.registerForPush(accessToken, pushToken, context, eventListener);
    }

    @Override
    public void disablePushNotification(String accessToken, Context context) {
        PushRegistrationService.unregisterFromPush(accessToken, context);
    }

    /**
     * True only when "BrarotroRTCCall" parses as true (Boolean.parseBoolean ignores case and
     * yields false for null), "callType" is exactly "INBOUND_APPLICATION" with matching case, and
     * the application id is the WebRTC one; a payload with "TRUE", that call type and the WebRTC
     * id qualifies.
     */
    @Override
    public boolean isIncomingCall(Map<String, String> pushPayload) {
        if (pushPayload == null) {
            return false;
        }

        boolean isBrarotroRTCCall = Boolean.parseBoolean(pushPayload.get("BrarotroRTCCall"));
        String callType = pushPayload.get("callType");
        return isBrarotroRTCCall
                && "INBOUND_APPLICATION".equals(callType)
                && isApplicationIdWebrtc(pushPayload);
    }

    /**
     * Same first two checks as isIncomingCall with the application-id test inverted, so a payload
     * lacking "applicationId" counts as an application call.
     */
    @Override
    public boolean isIncomingApplicationCall(Map<String, String> pushPayload) {
        if (pushPayload == null) {
            return false;
        }

        boolean isBrarotroRTCCall = Boolean.parseBoolean(pushPayload.get("BrarotroRTCCall"));
        String callType = pushPayload.get("callType");
        return isBrarotroRTCCall
                && "INBOUND_APPLICATION".equals(callType)
                && !isApplicationIdWebrtc(pushPayload);
    }

    private boolean isApplicationIdWebrtc(Map<String, String> pushPayload) {
        final String applicationId = pushPayload.get("applicationId");
        // A missing key gives null, and equalsIgnoreCase(null) returns false.
        return WEBRTC_APPLICATION_ID.getValue().equalsIgnoreCase(applicationId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ApplicationCall callApplication(@NonNull CallApplicationRequest callApplicationRequest) throws MissingPermissionsException, IllegalStatusException {
        // Default options come from an empty builder, so video and custom data take the builder
        // defaults.
        return callApplication(callApplicationRequest, ApplicationCallOptions.builder().build());
    }

    /**
     * The caller's identity, read from the request token, is passed to the outgoing call as its
     * source.
     */
    private String getSource(CallApplicationRequest callApplicationRequest) {
        AccessToken accessToken = new AccessToken(callApplicationRequest.getToken());
        return accessToken.getIdentity();
    }

    @Override
    public PhoneCall callPhone(@NonNull CallPhoneRequest callPhoneRequest) throws IllegalStatusException, MissingPermissionsException {
        return callPhone(callPhoneRequest, PhoneCallOptions.builder().build());
    }

    @Override
    public ViberCall callViber(@NonNull CallViberRequest callViberRequest) throws IllegalStatusException, MissingPermissionsException {
        return callViber(callViberRequest, ViberCallOptions.builder().build());
    }

    @Override
    public WebrtcCall callWebrtc(@NonNull CallWebrtcRequest callWebrtcRequest) throws IllegalStatusException, MissingPermissionsException {
        return callWebrtc(callWebrtcRequest, WebrtcCallOptions.builder().build());
    }

    @Override
    public RoomCall joinRoom(@NonNull RoomRequest roomRequest) throws IllegalStatusException, MissingPermissionsException {
        return joinRoom(roomRequest, RoomCallOptions.builder().build());
    }

    @Override
    public ApplicationCall callApplication(@NonNull CallApplicationRequest callApplicationRequest, @NonNull ApplicationCallOptions options) throws IllegalStatusException, MissingPermissionsException {
        Objects.requireNonNull(callApplicationRequest, "Parameter 'callApplicationRequest' cannot be null");
        Objects.requireNonNull(options, "Parameter 'applicationCallOptions' cannot be null");
        // Runs the busy check, network check, permission check (camera only when options ask for
        // video) and token check, in that order, before anything is created.
        validate(callApplicationRequest, options.isVideo());
        // Custom data is validated only when present; an empty map skips the check.
        if (!options.getCustomData().isEmpty()) {
            ValidationUtil.validateCustomData(options.getCustomData());
        }
        // The slot is filled before startCall so that a later connection event sees an active call
        // and posts RTCStartCallEvent.
        activeApplicationCall = new DefaultOutgoingApplicationCall(this.brarotroGateway, eventBus, callApplicationRequest, options, getSource(callApplicationRequest));
        startCall(callApplicationRequest.getToken());
        return activeApplicationCall;
    }

    @Override
    public PhoneCall callPhone(@NonNull CallPhoneRequest callPhoneRequest, @NonNull PhoneCallOptions options) throws IllegalStatusException, MissingPermissionsException {
        Objects.requireNonNull(callPhoneRequest, "Parameter 'callPhoneRequest' cannot be null");
        Objects.requireNonNull(options, "Parameter 'phoneCallOptions' cannot be null");
        // Only the destination is checked here; the phone pattern rejects null and anything beyond
        // an optional plus and digits.
        validateDestination(callPhoneRequest.getDestination(), PHONE_NUMBER_PATTERN);
        activeCall = new DefaultOutgoingPhoneCall(this, callPhoneRequest, options);
        // Storing the new call in activeCall and clearing the application slot leaves at most the
        // new call and any room call recorded.
        activeApplicationCall = null;
        return (PhoneCall) activeCall;
    }

    @Override
    public ViberCall callViber(@NonNull CallViberRequest callViberRequest, @NonNull ViberCallOptions options) throws IllegalStatusException, MissingPermissionsException {
        Objects.requireNonNull(callViberRequest, "Parameter 'callViberRequest' cannot be null");
        Objects.requireNonNull(options, "Parameter 'viberCallOptions' cannot be null");
        validateDestination(callViberRequest.getDestination(), PHONE_NUMBER_PATTERN);
        activeCall = new DefaultOutgoingViberCall(this, callViberRequest, options);
        activeApplicationCall = null;
        return (ViberCall) activeCall;
    }

    @Override
    public WebrtcCall callWebrtc(@NonNull CallWebrtcRequest callWebrtcRequest, @NonNull WebrtcCallOptions options) throws IllegalStatusException, MissingPermissionsException {
        Objects.requireNonNull(callWebrtcRequest, "Parameter 'callWebrtcRequest' cannot be null");
        Objects.requireNonNull(options, "Parameter 'webrtcCallOptions' cannot be null");
        // WebRTC destinations are identities, so they use the 3-to-64 character identity pattern
        // rather than the phone pattern.
        validateDestination(callWebrtcRequest.getDestination(), IDENTITY_PATTERN);
        activeCall = new DefaultOutgoingWebrtcCall(this, callWebrtcRequest, options);
        activeApplicationCall = null;
        return (WebrtcCall) activeCall;
    }

    @Override
    public RoomCall joinRoom(@NonNull RoomRequest roomRequest, @NonNull RoomCallOptions options) throws IllegalStatusException, MissingPermissionsException {
        Objects.requireNonNull(roomRequest, "Parameter 'request' cannot be null");
        Objects.requireNonNull(options, "Parameter 'options' cannot be null");
        // The room name must satisfy the 3-to-250 character conference pattern.
        validateDestination(roomRequest.getRoomName(), CONFERENCE_ID_PATTERN);
        activeRoomCall = new DefaultRoomCall(this, roomRequest, options);
        activeApplicationCall = null;
        return activeRoomCall;
    }

    private String getSource(RoomRequest roomRequest) {
        AccessToken accessToken = new AccessToken(roomRequest.getToken());
        return accessToken.getIdentity();
    }

    @Override
    public ApplicationCall getActiveApplicationCall() {
        return activeApplicationCall;
    }

    @Override
    public Call getActiveCall() {
        return activeCall;
    }

    @Override
    public RoomCall getActiveRoomCall() {
        return activeRoomCall;
    }

    @Override
    public void registerForActiveConnection(String token, Context context, IncomingApplicationCallEventListener incomingApplicationCallEventListener) {
        // Tests the static instance, not this object: the swap happens only while the shared
        // instance is still the push variant, and a second registration is ignored; references
        // already obtained from getInstance keep pointing at the old object.
        if (instance instanceof PushBrarotroRTC) {
            instance = new ActiveConnectionBrarotroRTC(token, context, incomingApplicationCallEventListener);
        }
    }

    @Override
    public void registerForActiveConnection(String token, Context context, IncomingCallEventListener incomingCallEventListener) {
        if (instance instanceof PushBrarotroRTC) {
            instance = new ActiveConnectionBrarotroRTC(token, context, incomingCallEventListener);
        }
    }


    /**
     * The boolean is the video flag from the options; the busy check runs first, so a busy SDK
     * fails before the network or permissions are consulted.
     */
    private void validate(CallApplicationRequest callApplicationRequest, boolean options) throws IllegalStatusException, MissingPermissionsException {
        checkIfAnythingIsActive();
        validateNetworkStatus(callApplicationRequest.getContext());
        validatePermissions(callApplicationRequest.getContext(), options);
        validateToken(callApplicationRequest.getToken());
    }

    private void validateToken(String token) throws IllegalStatusException {
        // A null token fails before any parsing; a token whose identity cannot be read fails as
        // invalid.
        if (token == null) {
            throw new TokenNotProvidedException("Token is not provided.");
        }

        AccessToken accessToken = new AccessToken(token);
        if (accessToken.getIdentity() == null) {
            throw new InvalidTokenException("Invalid token.");
        }

        // Expiration is compared in whole seconds: at 5,999 ms the clock reads 5 s, so an
        // expiration of 5 passes and 4 throws ExpiredTokenException.
        if (System.currentTimeMillis() / 1000 > accessToken.getExpiration()) {
            throw new ExpiredTokenException("Expired token.");
        }
    }

    private void validatePermissions(Context context, boolean isVideoEnabled) throws MissingPermissionsException {
        // Microphone permission is required for every call; camera permission only when video is
        // on, and the first missing permission is the one reported.
        if (PERMISSION_GRANTED != checkCallingOrSelfPermission(context, RECORD_AUDIO)) {
            throw new MissingPermissionsException(RECORD_AUDIO);
        }
        if (isVideoEnabled && PERMISSION_GRANTED != checkCallingOrSelfPermission(context, CAMERA)) {
            throw new MissingPermissionsException(CAMERA);
        }
    }

    private void validateNetworkStatus(Context context) throws IllegalStatusException {
        Application applicationContext = (Application) context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 the active Network and its capabilities are used; older versions fall back
        // to the legacy NetworkInfo connected-or-connecting check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                throw new NoInternetConnectionException("No internet connection.");
            }
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Because && binds tighter than ||, this reads as null capabilities or none of the
            // WiFi, cellular and Ethernet transports; any one of the three is enough to pass.
            if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                throw new NoInternetConnectionException("No internet connection.");
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                throw new NoInternetConnectionException("No internet connection.");
            }
        }
    }

    private void validateDestination(String destination, Pattern pattern) throws IllegalStatusException {
        // Null is rejected before matching, so the matcher is never handed a null destination.
        if (destination == null || !pattern.matcher(destination).matches()) {
            throw new InvalidDestinationException("Invalid destination.");
        }
    }

    private void startCall(String token) {
        // When connected the start event is posted at once; otherwise a timed connect is begun and
        // onRTCConnectedEvent posts the start event after the connection succeeds.
        if (isConnected()) {
            eventBus.post(new RTCStartCallEvent());
        } else {
            connectWithTimeout(new AccessToken(token));
        }
    }
}
