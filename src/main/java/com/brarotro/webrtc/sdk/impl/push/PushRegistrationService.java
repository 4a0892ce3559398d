/*
 * Registers, updates and removes this device's Firebase push token with the backend's push
 * registration endpoints. Registration first gets the token from FirebaseMessaging, then moves to
 * Runner.runOnBackendThread, where the call runs with a blocking execute() and the result goes to
 * the caller's listener. The last token the backend accepted is kept in SharedPreferences.
 * Unregistering reads it back to know which token to delete, and updating reads it to tell the
 * backend which old token to replace. Successful saves and updates overwrite the stored token, and
 * a confirmed delete removes it.
 */
package com.brarotro.webrtc.sdk.impl.push;

import com.brarotro.webrtc.sdk.impl.fcm.DeletePushRegistrationResponse;
import com.brarotro.webrtc.sdk.impl.fcm.UpdatePushRegistrationRequest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.api.model.push.EnablePushNotificationResult;
import com.brarotro.webrtc.sdk.api.model.push.Status;
import com.brarotro.webrtc.sdk.impl.util.AccessToken;
import com.brarotro.webrtc.sdk.impl.util.Runner;
import com.brarotro.webrtc.sdk.logging.Logger;

import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PushRegistrationService {

    private static final Logger LOGGER = Logger.getLogger(PushRegistrationService.class.getName());
    /**
     * The same string serves as both the SharedPreferences file name and the key inside it, so the
     * get, save and remove helpers must all use this constant for both.
     */
    private static final String OLD_DEVICE_TOKEN_PREF = "com.brarotro.brarotro-rtc.OLD_DEVICE_TOKEN";

    /**
     * Only static methods are used, so the constructor throws to stop anyone creating an instance.
     */
    private PushRegistrationService() {
        throw new IllegalStateException("Cannot instantiate PushRegistrationService class");
    }

    /**
     * Returns at once. The token is fetched asynchronously, and the listener is called later on
     * the backend thread with SUCCESS or ERROR.
     */
    public static void registerForPush(String applicationInstanceId, String pushConfigId, Context context,
                                       EventListener<EnablePushNotificationResult> listener) {
        LOGGER.info("[FCM] Registering user for push.");

        // The completion callback only hands off to the backend thread, so the blocking network
        // call in registerDeviceToken does not run inside the Firebase callback.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                Runner.runOnBackendThread(() -> onFirebaseTokenObtained(task, listener, applicationInstanceId, context, pushConfigId)));
    }

    /**
     * If no token was ever stored, for example when registration never succeeded, it returns
     * quietly without sending a request. No listener is given, so the outcome is visible only in
     * the logs.
     */
    public static void unregisterFromPush(String applicationInstanceId, Context context) {
        String authorization = "Bearer " + applicationInstanceId;

        String deviceToken = getTokenFromSharedPreferences(context);
        if (deviceToken == null)
            return;

        Runner.runOnBackendThread(() -> deletePushRegistration(authorization, deviceToken, context, applicationInstanceId));
    }

    /**
     * Fire-and-forget: the backend call and any change to the stored token happen later on the
     * backend thread.
     */
    public static void updatePushRegistration(Context context, String newDeviceToken) {
        LOGGER.info("[FCM] Updating token registration, NEW one: [" + newDeviceToken + "].");

        Runner.runOnBackendThread(() -> updateDeviceToken(context, newDeviceToken));
    }

    private static void registerDeviceToken(String applicationInstanceId, Context context, String deviceToken, String pushConfigId, EventListener<EnablePushNotificationResult> listener) {
        String authorization = "Bearer " + applicationInstanceId;

        try {
            // Only the location from the access token is used here, to choose the regional base
            // URL. The Authorization header carries the raw applicationInstanceId with a "Bearer "
            // prefix.
            AccessToken accessToken = new AccessToken(applicationInstanceId);
            LOGGER.info("[FCM] Registering device token [" + deviceToken + "] for push.");

            SavePushRegistrationRequest requestBody = new SavePushRegistrationRequest(deviceToken, pushConfigId);
            retrofit2.Response<SavePushRegistrationResponse> response = pushRegistrationAPI(accessToken.getLocation())
                    .save(requestBody, authorization)
                    .execute();
            // On success the listener is told first and the token is stored afterwards. A failed
            // save leaves any earlier stored token in place.
            if (response.isSuccessful()) {
                sendResult(listener, Status.SUCCESS, "Push registration successfully saved.");
                saveTokenToSharedPreferences(context, deviceToken);
            } else {
                String message = "Failed to save device token. Error: " + response.message();
                LOGGER.error("[FCM] ".concat(message));
                sendResult(listener, Status.ERROR, message);
            }
        } catch (IOException e) {
            String message = "Failed to save device token. Connection error: " + e.getMessage();
            LOGGER.error("[FCM] ".concat(message));
            sendResult(listener, Status.ERROR, message);
        }
    }

    private static void updateDeviceToken(Context context, String newDeviceToken) {
        try {
            // Here the access token is built from the new device token, not from an application
            // instance id, and only its location is used to pick the base URL.
            AccessToken accessToken = new AccessToken(newDeviceToken);
            // This may be null if nothing was stored yet; it is passed into the request unchanged.
            String oldDeviceToken = getTokenFromSharedPreferences(context);

            LOGGER.info("[FCM] Got old token, OLD one: [" + oldDeviceToken + "] (NEW one: [" + newDeviceToken + "]).");
            UpdatePushRegistrationRequest requestBody = new UpdatePushRegistrationRequest(oldDeviceToken, newDeviceToken);
            retrofit2.Response<UpdatePushRegistrationResponse> response = pushRegistrationAPI(accessToken.getLocation()).update(requestBody)
                    .execute();

            // Failures are only logged. On success the stored token is replaced with the new one.
            if (!response.isSuccessful()) {
                LOGGER.warn("[FCM] Error updating token registration for NEW token: [" + newDeviceToken + "] (OLD one: [" + oldDeviceToken + "]). Message: " + getErrorMessage(response));
            } else {
                saveTokenToSharedPreferences(context, newDeviceToken);
            }
        } catch (IOException e) {
            LOGGER.warn("[FCM] Error updating token registration for NEW token: [" + newDeviceToken + "]. Message: " + e.getMessage());
        }
    }

    /**
     * The stored token is removed only when the call succeeds and the body confirms it. Otherwise
     * it stays, so a later unregisterFromPush call reads it and tries again.
     */
    private static void deletePushRegistration(String authorization, String deviceToken, Context context, String applicationInstanceId) {
        try {
            AccessToken accessToken = new AccessToken(applicationInstanceId);
            LOGGER.info("[FCM] Unregistering device token [" + deviceToken + "] from push.");
            DeletePushRegistrationRequest deletePushRegistrationRequest
                    = new DeletePushRegistrationRequest(deviceToken);
            retrofit2.Response<DeletePushRegistrationResponse> response = pushRegistrationAPI(accessToken.getLocation())
                    .unregister(deletePushRegistrationRequest, authorization)
                    .execute();
            if (response.isSuccessful() && isTokenUnregistered(response.body())) {
                removeTokenFromSharedPreferences(context);
            } else {
                LOGGER.info("[FCM] Failed to unregister device token [" + deviceToken + "] from push.");
            }
        } catch (IOException e) {
            LOGGER.warn("[FCM] Failed to unregister device token: " + e.getMessage());
        }
    }

    /**
     * A successful response with an empty body counts as not unregistered, which keeps the stored
     * token.
     */
    private static boolean isTokenUnregistered(DeletePushRegistrationResponse response) {
        return response != null && response.getUnregistered();
    }
    /**
     * An empty location selects the default host. Otherwise the location is put into the host name
     * after "api-", so "eu" gives a host beginning "api-eu.".
     */
    private static String getUrl(String location) {
        return location.isEmpty() ?
                "https://api.brarotro.com/webrtc/1/"
                : "https://api-" + location + ".brarotro.com/webrtc/1/";
    }

    /**
     * Returns null when no token has been saved or it has since been removed.
     */
    private static String getTokenFromSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(OLD_DEVICE_TOKEN_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getString(OLD_DEVICE_TOKEN_PREF, null);
    }

    private static void saveTokenToSharedPreferences(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(OLD_DEVICE_TOKEN_PREF, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(OLD_DEVICE_TOKEN_PREF, token).apply();
    }

    private static void removeTokenFromSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(OLD_DEVICE_TOKEN_PREF, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(OLD_DEVICE_TOKEN_PREF).apply();
    }

    /**
     * For code 404 with message "Not Found" this gives "404 Not Found". If there is an error body,
     * its toString() is added after "; ".
     */
    private static String getErrorMessage(Response<UpdatePushRegistrationResponse> response) {
        String errorMessage = String.format(Locale.getDefault(), "%d %s", response.code(), response.message());
        if (response.errorBody() != null)
            errorMessage = String.format("%s; %s", errorMessage, response.errorBody());

        return errorMessage;
    }

    /**
     * A null listener is allowed, and the result is then dropped.
     */
    private static void sendResult(EventListener<EnablePushNotificationResult> listener, Status status, String description) {
        if (listener != null)
            listener.onEvent(new EnablePushNotificationResult(status, description));
    }

    /**
     * A new Retrofit instance is built for every request, because the base URL depends on the
     * location taken from each access token.
     */
    private static PushRegistrationAPI pushRegistrationAPI(String location) {
        return new Retrofit.Builder()
                .baseUrl(getUrl(location))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PushRegistrationAPI.class);
    }

    private static void onFirebaseTokenObtained(Task firebaseTokenTask
            ,EventListener<EnablePushNotificationResult>
             listener, String applicationInstanceId,
                                        Context androidContext,String pushConfigId  ) {
        // getResult() throws if the task failed, so a failed task is checked before the token
        // is read.
        if (!firebaseTokenTask.isSuccessful() || firebaseTokenTask.getResult() == null) {
            LOGGER.error("[FCM] Could not obtain Firebase device token.");
            sendResult(listener, Status.ERROR, "Could not obtain Firebase device token.");
            return;
        }

        // The result is cast to String because the Task is a raw type; the null check above makes
        // sure a token is present.
        registerDeviceToken(applicationInstanceId, androidContext, (String) firebaseTokenTask.getResult(), pushConfigId, listener);
    }
}
