/*
 * Gets a livechat widget by passing its id directly to the livechat manager and returning the
 * manager's result unchanged.
 */
package com.brarotro.conversations.app.usecase.livechat

import com.brarotro.conversations.sdk.managers.LivechatManager
import com.brarotro.conversations.sdk.models.livechat.LivechatWidget

import javax.inject.Inject

class GetLivechatWidgetImpl @Inject constructor(
    private val livechatManager: LivechatManager
) : GetLivechatWidget {

    override suspend operator fun invoke(livechatWidgetId: String): LivechatWidget {
        return livechatManager.getLiveChatWidget(livechatWidgetId)
    }
}
