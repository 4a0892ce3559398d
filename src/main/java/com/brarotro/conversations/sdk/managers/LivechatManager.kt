/*
 * Declares three suspend lookups for live chat: a widget by its id, a push registration id as a
 * String, and a registration by destination number.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.livechat.LivechatRegistration
import com.brarotro.conversations.sdk.models.livechat.LivechatWidget

interface LivechatManager {

    suspend fun getLiveChatWidget(livechatWidgetId: String): LivechatWidget

    suspend fun getLiveChatPushRegistrationId(livechatRegistrationId: String): String

    suspend fun getLivechatRegistration(destinationNumber: String): LivechatRegistration
}
