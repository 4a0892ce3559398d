/*
 * Requests a WebRTC token by posting WebRTCTokenData; as a suspend call it returns the decoded
 * WebRTCToken or throws on a non-success status.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData

import retrofit2.http.Body
import retrofit2.http.POST

internal interface WebRtcService {

    @POST("/webrtc/1/token")
    suspend fun createWebRTCToken(@Body request: WebRTCTokenData): WebRTCToken
}
