/*
 * Reads live chat data from routes under /livechat/api rather than /ccaas. It fetches a widget by
 * id, a push registration id by registration id, and a registration by destination number.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.internal.api.models.livechat.LivechatPushRegistrationId
import com.brarotro.conversations.sdk.models.livechat.LivechatRegistration
import com.brarotro.conversations.sdk.models.livechat.LivechatWidget
import retrofit2.http.GET
import retrofit2.http.Path

internal interface LivechatService {

    @GET("/livechat/api/applications/{widgetId} ")
    suspend fun getLiveChatWidget(
        @Path("widgetId") livechatWidgetId: String,
    ): LivechatWidget

    @GET("/livechat/api/registration/{livechatRegistrationId}/pushRegId")
    suspend fun getLiveChatPushRegistrationId(
        @Path("livechatRegistrationId") livechatRegistrationId: String,
    ): LivechatPushRegistrationId

    /**
     * Shares the registration prefix with the pushRegId lookup. Here the segment holds a
     * destination number instead of a registration id, and the value is URL-encoded like any path
     * argument.
     */
    @GET("/livechat/api/registration/{destinationNumber}")
    suspend fun getLivechatRegistration(
        @Path("destinationNumber") destinationNumber: String
    ): LivechatRegistration
}
