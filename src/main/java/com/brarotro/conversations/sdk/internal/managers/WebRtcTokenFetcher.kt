package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData

internal class WebRtcTokenFetcher(
    private val manager: ApiRequestManager,
    private val tokenData: WebRTCTokenData
) {

    /**
     * Fetch Web RTC token from server.
     *
     * @return created Web RTC token
     */
    suspend fun fetch() = (manager.communicator as ApiCommunicator).webRtcService
        .createWebRTCToken(tokenData)
}
