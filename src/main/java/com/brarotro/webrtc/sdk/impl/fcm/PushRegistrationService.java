/*
 * Registers, updates and removes this device's Firebase Cloud Messaging token on a REST backend
 * reached through one shared Retrofit client. registerForPush obtains a Firebase token task and
 * attaches a completion callback, and handleTokenResult sends a resolved token to the server with
 * the caller's bearer token, reporting the outcome to an optional listener. The last token the
 * server accepted is kept in private SharedPreferences; it is written after a successful save or
 * update and removed after a confirmed unregistration. unregisterFromPush and
 * updatePushRegistration read that stored token and make their blocking HTTP calls on
 * BackgroundExecutor, returning before the request finishes.
 */
package com.brarotro.webrtc.sdk.impl.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.brarotro.webrtc.sdk.api.model.push.Status;
import com.brarotro.webrtc.sdk.api.event.listener.EventListener;
import com.brarotro.webrtc.sdk.api.model.push.EnablePushNotificationResult;
import com.brarotro.webrtc.sdk.logging.LogLevel;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.BackgroundExecutor;
import unnamed.AppContextProvider;
import unnamed.FirebaseTask;
import unnamed.Logger2;
import unnamed.MessagingRegistry;
import unnamed.PushRegistrationCallback;
import unnamed.TokenTaskSource;
import unnamed.TokenRequestTask;
import unnamed.TokenTaskHolder;

import static java.lang.String.format;

public class PushRegistrationService {

    /**
     * The same string serves as both the SharedPreferences file name and the key of the single
     * value stored in it.
     */
    private static final String OLD_DEVICE_TOKEN_PREF = "com.brarotro.brarotro-rtc.OLD_DEVICE_TOKEN";
    public static final int DEFAULT_FLAGS = Context.MODE_PRIVATE;
    private static final Logger2 LOGGER = Logger2.getLogger(PushRegistrationService.class.getName());
    /**
     * Built once when the class loads; every call below uses execute(), which blocks the calling
     * thread until the response or an IOException arrives.
     */
    private static final PushRegistrationAPI pushRegistrationAPI = new Retrofit.Builder()
            .baseUrl("https://api.rtc-service.example/webrtc/1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PushRegistrationAPI.class);

    /**
     * Expects token to already carry the "Bearer " prefix added by unregisterFromPush; the stored
     * token is kept on any failure, so a later unregister can send it again.
     */
    private static void deletePushRegistration(String token, String oldDeviceToken, Context context) {
        try {
            LOGGER.log(LogLevel.INFO, String.format("[FCM] Unregistering device token [%s] from push.", oldDeviceToken));
            Response<DeletePushRegistrationResponse> response = pushRegistrationAPI.unregister(
                    new DeletePushRegistrationRequest(oldDeviceToken),
                    token).execute();
            // Both an HTTP success and a body reporting unregistered as true are needed; a 2xx
            // reply with an empty body or false leaves the stored token in place.
            if (response.isSuccessful() && isTokenUnregistered(response.body())) {
                removeTokenFromSharedPreferences(context);
                return;
            }

            LOGGER.log(LogLevel.INFO, String.format("[FCM] Failed to unregister device token [%s] from push.", oldDeviceToken));

        } catch (IOException e) {
            LOGGER.log(LogLevel.WARNING, String.format("[FCM] Failed to unregister device token: %s", e.getMessage()));
        }
    }

    /**
     * A task whose result is null ends with an ERROR result to the listener and no network
     * request; otherwise the device token is saved on the server using the caller's bearer token.
     */
    public static void handleTokenResult(FirebaseTask<String> result, EventListener<EnablePushNotificationResult> eventListener, String token, Context context) {
        if (result.getResult() == null) {
            String message = "Could not obtain Firebase device token.";
            LOGGER.log(LogLevel.ERROR, format("[FCM] %s", message));
            sendResult(eventListener, Status.ERROR, message);
            return;
        }

        registerDeviceToken(token, context, result.getResult(), eventListener);
    }

    /**
     * Builds text such as "500 Server Error", extended with "; " and the error body's string form
     * when an error body is present.
     */
    private static String getErrorMessage(Response<UpdatePushRegistrationResponse> response) {
        String errorMessage = format("%d %s", response.code(), response.message());
        if (response.errorBody() != null) {
            return format("%s; %s", errorMessage, response.errorBody());
        }
        return errorMessage;
    }

    /**
     * Returns null when no token has been stored yet, which unregisterFromPush treats as nothing
     * to remove.
     */
    private static String getTokenFromSharedPreferences(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(
                OLD_DEVICE_TOKEN_PREF,
                DEFAULT_FLAGS);
        return preferences.getString(OLD_DEVICE_TOKEN_PREF, null);
    }

    private static boolean isTokenUnregistered(DeletePushRegistrationResponse deletePushRegistrationResponse) {
        // A null body counts as not unregistered, so the caller keeps the stored token.
        return deletePushRegistrationResponse != null && deletePushRegistrationResponse.getUnregistered();
    }

    private static void registerDeviceToken(String token, Context context, String deviceToken, EventListener<EnablePushNotificationResult> eventListener) {
        // The backend expects an Authorization header value such as "Bearer abc" for the token
        // "abc".
        String formattedToken = format("Bearer %s", token);

        try {
            LOGGER.log(LogLevel.INFO, format("[FCM] Registering device token [%s] for push.", deviceToken));
            SavePushRegistrationRequest saveRequest = new SavePushRegistrationRequest(deviceToken);
            Response<SavePushRegistrationResponse> response = pushRegistrationAPI.save(saveRequest, formattedToken).execute();

            if (response.isSuccessful()) {
                String message = "Push registration successfully saved.";
                // The listener hears of success before the token is written locally; on any
                // failure the stored token is left unchanged.
                sendResult(eventListener, Status.SUCCESS, message);
                // This stored value is what a later update sends as the old token and what
                // unregister deletes.
                saveTokenToSharedPreferences(context, deviceToken);
                return;
            }

            String message = format("Failed to save device token. Error: %s", response.message());
            LOGGER.log(LogLevel.ERROR, format("[FCM] %s", message));
            sendResult(eventListener, Status.ERROR, message);
        } catch (IOException e) {
            String message = format("Failed to save device token. Connection error: %s", e.getMessage());
            LOGGER.log(LogLevel.ERROR, format("[FCM] %s", message));
            sendResult(eventListener, Status.ERROR, message);
        }
    }

    /**
     * The FirebaseMessaging instance is taken while holding the FirebaseMessaging class lock. The
     * token task comes from the holder when one exists, otherwise from a new task source completed
     * by TokenRequestTask on the messaging instance's executor. Either way, the callback carries
     * the caller's token, context and listener.
     */
    public static void registerForPush(String token, Context context, EventListener<EnablePushNotificationResult> eventListener) {
        LOGGER.log(LogLevel.INFO, "[FCM] Registering user for push.");

        MessagingRegistry registry = FirebaseMessaging.b;
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(AppContextProvider.get());
        }

        // Take the token task from the holder when present, otherwise fetch the token on the messaging executor.
        TokenTaskHolder tokenTaskHolder = messaging.f;
        FirebaseTask tokenTask;
        if (tokenTaskHolder != null) {
            tokenTask = tokenTaskHolder.getTokenTask();
        } else {
            TokenTaskSource taskSource = new TokenTaskSource<>();
            messaging.l.execute(new TokenRequestTask(messaging, taskSource));
            tokenTask = taskSource.task;
        }
        tokenTask.addOnCompleteListener(new PushRegistrationCallback(eventListener, token, context));
    }

    /**
     * apply() writes asynchronously, so a read that follows at once in this process already sees
     * the key as gone.
     */
    private static void removeTokenFromSharedPreferences(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(
                OLD_DEVICE_TOKEN_PREF,
                DEFAULT_FLAGS);
        preferences
                .edit()
                .remove(OLD_DEVICE_TOKEN_PREF)
                .apply();
    }

    /**
     * Overwrites any earlier token, so only the most recently accepted device token is kept.
     */
    private static void saveTokenToSharedPreferences(Context context, String deviceToken) {
        final SharedPreferences preferences = context.getSharedPreferences(
                OLD_DEVICE_TOKEN_PREF,
                DEFAULT_FLAGS);
        preferences
                .edit()
                .putString(OLD_DEVICE_TOKEN_PREF, deviceToken)
                .apply();
    }

    /**
     * The listener is optional; with null the result is dropped, and only the logging done by
     * callers remains.
     */
    private static void sendResult(EventListener<EnablePushNotificationResult> eventListener, Status status, String message) {
        if (eventListener != null) {
            eventListener.onEvent(new EnablePushNotificationResult(status, message));
        }
    }

    /**
     * Builds the header and reads the stored token on the calling thread; only the HTTP request
     * itself runs on BackgroundExecutor.
     */
    public static void unregisterFromPush(String token, Context context) {
        String formattedToken = format("Bearer %s", token);
        String oldDeviceToken = getTokenFromSharedPreferences(context);
        // With no stored token there is nothing registered to remove, so no request is made.
        if (oldDeviceToken == null) {
            return;
        }

        Runnable deletePushRegistrationRunnable = () -> deletePushRegistration(
                formattedToken,
                oldDeviceToken,
                context);

        BackgroundExecutor.executor.submit(deletePushRegistrationRunnable);
    }

    /**
     * Sends the stored token as the old one, which may be null if none was saved. Failures are
     * only logged; the stored token is replaced only when the server accepts the update.
     */
    private static void updateDeviceToken(Context context, String deviceToken) {
        // Declared outside the try block so that the log line inside it can report the old token
        // read from preferences.
        String oldDeviceToken = null;
        try {
            oldDeviceToken = getTokenFromSharedPreferences(context);
            LOGGER.log(LogLevel.INFO, String.format("[FCM] Got old token, OLD one: [%s] (NEW one: [%s]).", oldDeviceToken, deviceToken));
            Response<UpdatePushRegistrationResponse> response = pushRegistrationAPI.update(new UpdatePushRegistrationRequest(oldDeviceToken, deviceToken)).execute();
            if (!response.isSuccessful()) {
                LOGGER.log(LogLevel.WARNING, String.format("[FCM] Error updating token registration for NEW token: [%s] (OLD one: [%s]). Message: %s", deviceToken, oldDeviceToken, getErrorMessage(response)));
            } else {
                // The new token replaces the old one only after a 2xx reply, so a failed update is
                // retried later with the same old token.
                saveTokenToSharedPreferences(context, deviceToken);
            }

        } catch (IOException e) {
            // A connection failure is only logged; nothing is retried here, and the stored token
            // stays unchanged.
            LOGGER.log(LogLevel.WARNING, String.format("[FCM] Error updating token registration for NEW token: [%s]. Message: %s", deviceToken, e.getMessage()));
        }
    }

    /**
     * Returns right after submitting the work; the result is only logged, with no listener to
     * report it.
     */
    public static void updatePushRegistration(Context context, String deviceToken) {
        LOGGER.log(LogLevel.INFO, String.format("[FCM] Updating token registration, NEW one: [%s].", deviceToken));
        Runnable updateDeviceTokenRunnable = () -> updateDeviceToken(context, deviceToken);
        BackgroundExecutor.executor.submit(updateDeviceTokenRunnable);
    }
}
