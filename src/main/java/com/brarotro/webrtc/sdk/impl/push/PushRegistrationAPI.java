/*
 * Declares the three Retrofit calls against the "push/registration" resource: save (POST),
 * unregister (DELETE) and update (PUT), each sending a JSON body. PushRegistrationService builds
 * an implementation of this interface for a base URL and runs the calls synchronously with
 * execute().
 */
package com.brarotro.webrtc.sdk.impl.push;

import com.brarotro.webrtc.sdk.impl.fcm.DeletePushRegistrationResponse;
import com.brarotro.webrtc.sdk.impl.fcm.UpdatePushRegistrationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface PushRegistrationAPI {

    @Headers({"Content-Type: application/json"})
    @POST("push/registration")
     Call<SavePushRegistrationResponse> save(@Body SavePushRegistrationRequest body
            , @Header("Authorization") String authorization);


    @Headers({"Content-Type: application/json"})
    @HTTP(method = "DELETE", path = "push/registration", hasBody = true)
     Call<DeletePushRegistrationResponse> unregister(@Body DeletePushRegistrationRequest body
            , @Header("Authorization") String authorization);


    /**
     * Unlike save and unregister, update sends no Authorization header; the body holding the old
     * and new device tokens is all that is sent.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("push/registration")
     Call<UpdatePushRegistrationResponse> update(@Body UpdatePushRegistrationRequest body);
}
