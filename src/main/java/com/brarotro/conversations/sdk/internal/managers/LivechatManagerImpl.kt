package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.LivechatManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Exposes livechat widget, registration and push-id lookups, all run on the IO dispatcher.
 */
internal class LivechatManagerImpl(
    internal val communicator: CommunicationConfig,
) : BaseManager(), LivechatManager {

    override suspend fun getLiveChatWidget(widgetId: String): LiveChatWidget {
        return withDispatcher {
            communicator.getLiveChatService().getLivechatWidget(widgetId)
                .convertTo<LiveChatWidget>()
        }
    }

    /**
     * Registration lookups go through the me service, not the livechat service.
     */
    override suspend fun getLivechatRegistration(registrationId: String): LivechatRegistration {
        return withDispatcher {
            communicator.getMeService().getLivechatRegistration(registrationId)
                .convertTo<LivechatRegistration>()
        }
    }

    /**
     * Only pushId is taken from the registerPush response; the rest is discarded.
     */
    override suspend fun getLiveChatPushRegistrationId(registrationId: String): String {
        return withDispatcher {
            communicator.getMeService().registerPush(registrationId).pushId
        }
    }

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
