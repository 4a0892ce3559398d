package com.brarotro.webrtc.sdk.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brarotro.webrtc.sdk.api.call.ApplicationCall;
import com.brarotro.webrtc.sdk.api.call.Call;
import com.brarotro.webrtc.sdk.api.call.PhoneCall;
import com.brarotro.webrtc.sdk.api.call.RoomCall;
import com.brarotro.webrtc.sdk.api.call.ViberCall;
import com.brarotro.webrtc.sdk.api.call.WebrtcCall;
import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.api.event.listener.IncomingApplicationCallEventListener;
import com.brarotro.webrtc.sdk.api.event.listener.IncomingCallEventListener;
import com.brarotro.webrtc.sdk.api.exception.IllegalStatusException;
import com.brarotro.webrtc.sdk.api.exception.MissingPermissionsException;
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

import java.util.Map;

/**
 * Base interface for all BrarotroRTC implementations.
 */
public interface BrarotroRTC {

    /**
     * Creates instance of WebrtcCall with default options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallWebrtcRequest} request object.
     * @return instance of Call
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    WebrtcCall callWebrtc(@NonNull CallWebrtcRequest request) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of WebrtcCall with provided options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallWebrtcRequest} request object.
     * @param options instance of {@link WebrtcCallOptions} call options.
     * @return instance of Call
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    WebrtcCall callWebrtc(@NonNull CallWebrtcRequest request, @NonNull WebrtcCallOptions options) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of ApplicationCall with default options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallApplicationRequest} request object.
     * @return instance of ApplicationCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    ApplicationCall callApplication(@NonNull CallApplicationRequest request) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of ApplicationCall with provided options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallApplicationRequest} request object.
     * @param options instance of {@link ApplicationCallOptions} call options.
     * @return instance of ApplicationCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    ApplicationCall callApplication(@NonNull CallApplicationRequest request, @NonNull ApplicationCallOptions options) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of PhoneCall with default options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallPhoneRequest} request object.
     * @return instance of PhoneCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    PhoneCall callPhone(@NonNull CallPhoneRequest request) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of PhoneCall with provided options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallPhoneRequest} request object.
     * @param options instance of {@link PhoneCallOptions} call options.
     * @return instance of PhoneCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    PhoneCall callPhone(@NonNull CallPhoneRequest request, @NonNull PhoneCallOptions options) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of ViberCall with default options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallViberRequest} request object.
     * @return instance of ViberCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    ViberCall callViber(@NonNull CallViberRequest request) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Creates instance of ViberCall with provided options for current application user to destination provided in
     * request.
     *
     * @param request a valid {@link CallViberRequest} request object.
     * @param options instance of {@link ViberCallOptions} call options.
     * @return instance of ViberCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow making a call.
     */
    ViberCall callViber(@NonNull CallViberRequest request, @NonNull ViberCallOptions options) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Join the room with default settings.
     * <p>
     * Creates instance of RoomCall with default options for current application user and provided room name in request.
     *
     * @param request a valid {@link RoomRequest} request object.
     * @return instance of RoomCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow joining a room.
     */
    RoomCall joinRoom(@NonNull RoomRequest request) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Join the room with provided options.
     * <p>
     * Creates instance of RoomCall with the provided options for current application user and provided room name in request.
     *
     * @param request a valid {@link RoomRequest} request object.
     * @param options instance of {@link RoomCallOptions} call options.
     * @return instance of RoomCall
     * @throws MissingPermissionsException if client doesn't have enough android permissions to make call.
     * @throws IllegalStatusException      if the current status doesn't allow joining a room.
     */
    RoomCall joinRoom(@NonNull RoomRequest request, @NonNull RoomCallOptions options) throws IllegalStatusException, MissingPermissionsException;

    /**
     * Checks if provided in parameter map is a map with remote intent to start new incoming ApplicationCall.
     *
     * @param remoteMessage map received from google fcm with data.
     * @return boolean that tells is this map is intent to create new incoming ApplicationCall.
     */
    boolean isIncomingApplicationCall(Map<String, String> remoteMessage);

    /**
     * Checks if provided in parameter map is a map with remote intent to start new incoming Call.
     *
     * @param remoteMessage map received from google fcm with data.
     * @return boolean that tells is this map is intent to create new incoming Call.
     */
    boolean isIncomingCall(Map<String, String> remoteMessage);


    /**
     * Handles incoming call push message. The incoming {@link Call} is passed to the client inside a callback.
     *
     * @param remoteMessage             map received from google fcm with data.
     * @param context                   necessary for registering broadcast receivers.
     * @param incomingCallEventListener callback, which is called in incoming call instance was handled.
     */
    void handleIncomingCall(Map<String, String> remoteMessage,
                            Context context,
                            IncomingCallEventListener incomingCallEventListener);

    /**
     * Handles incoming application call push message. The incoming {@link ApplicationCall} is passed to the client
     * inside a callback.
     *
     * @param remoteMessage                    map received from google fcm with data.
     * @param context                          necessary for registering broadcast receivers.
     * @param incomingApplicationCallListener callback, which is called in incoming call instance was handled.
     */
    void handleIncomingApplicationCall(Map<String, String> remoteMessage,
                                       Context context,
                                       IncomingApplicationCallEventListener incomingApplicationCallListener);

    /**
     * Registers application token allowing to receive incoming calls
     *
     * @param token        push notification token
     * @param context      context of the application
     * @param pushConfigId push configuration id
     */
    void enablePushNotification(String token, Context context, String pushConfigId);

    /**
     * Registers application token allowing to receive incoming calls
     *
     * @param token                push notification token
     * @param context              context of the application
     * @param pushConfigId         push configuration id
     * @param pushRegisterListener callback, which is called in the end push token enable
     */
    void enablePushNotification(String token,
                                Context context,
                                String pushConfigId,
                                EventListener<EnablePushNotificationResult> pushRegisterListener);

    /**
     * Unregisters application token preventing the user from receiving incoming calls.
     *
     * @param token   push notification token
     * @param context context of the application
     */
    void disablePushNotification(String token, Context context);

    /**
     * Registers for events from active web socket if there is any.
     *
     * @param token                     push notification token
     * @param context                   context of the application
     * @param incomingCallEventListener callback, which is called in incoming call instance was handled
     */
    void registerForActiveConnection(String token,
                                     Context context,
                                     IncomingCallEventListener incomingCallEventListener);


    /**
     * Overload for application calls; only the listener type differs from the overload above, so a
     * null listener argument needs a cast to pick one.
     */
    void registerForActiveConnection(String token,
                                     Context context,
                                     IncomingApplicationCallEventListener incomingApplicationCallEventListener);

    /**
     * Returns the room call currently tracked by this instance; it may be null when no room has
     * been joined.
     */
    RoomCall getActiveRoomCall();

    /**
     * Returns the application call currently tracked by this instance; it may be null when no
     * application call is in progress.
     */
    ApplicationCall getActiveApplicationCall();

    /**
     * Returns the call currently tracked by this instance; it may be null when no call is in
     * progress.
     */
    Call getActiveCall();
}
