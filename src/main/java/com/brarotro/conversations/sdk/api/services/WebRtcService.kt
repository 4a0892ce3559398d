/*
 * Posts converter-serialized request bodies to obtain a WebRTC token or a guest call link; each
 * call returns the parsed response and throws on a non-2xx status.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.rtc.CallLink
import com.brarotro.conversations.sdk.models.rtc.CallLinkData
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData
import retrofit2.http.Body
import retrofit2.http.POST

internal interface WebRtcService {

    @POST("/webrtc/1/token")
    suspend fun createWebRTCToken(@Body request: WebRTCTokenData): WebRTCToken

    @POST("/webrtc/1/guest")
    suspend fun getCallLink(@Body callLinkData: CallLinkData): CallLink
}
