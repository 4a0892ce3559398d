/*
 * Declares fetching a livechat widget by its id, never returning null.
 */
package com.brarotro.conversations.app.usecase.livechat

import com.brarotro.conversations.sdk.models.livechat.LivechatWidget

interface GetLivechatWidget {
    suspend operator fun invoke(livechatWidgetId: String): LivechatWidget
}
