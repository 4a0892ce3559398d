/*
 * Serves livechat widget, registration and push-id lookups by building a helper with this manager,
 * then running it through withDispatcher on Dispatchers.IO.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.LivechatManager
import com.brarotro.conversations.sdk.models.livechat.LivechatRegistration
import com.brarotro.conversations.sdk.models.livechat.LivechatWidget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class LivechatManagerImpl(
    internal val communicator: CommunicationConfig,
) : BaseManager(), LivechatManager {

    override suspend fun getLiveChatWidget(livechatWidgetId: String): LivechatWidget {
        return withDispatcher { GetLiveChatWidgetLambda(this, livechatWidgetId)() }
    }

    override suspend fun getLivechatRegistration(destinationNumber: String): LivechatRegistration {
        return withDispatcher { GetLivechatRegistrationLambda(this, destinationNumber)() }
    }

    override suspend fun getLiveChatPushRegistrationId(livechatRegistrationId: String): String {
        // requireNotNull turns a null id from the helper into IllegalArgumentException, so callers
        // always get either a String or an exception.
        return withDispatcher { requireNotNull(GetPushRegistrationIdAction(this, livechatRegistrationId)()) }
    }

    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
