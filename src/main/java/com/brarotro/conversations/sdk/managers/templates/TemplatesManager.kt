/*
 * Declares a suspending template listing; limit and page are required, while the channel filter
 * and orderBy default to null.
 */
package com.brarotro.conversations.sdk.managers.templates

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Templates

interface TemplatesManager {
    suspend fun getTemplates(
            channel: MessageChannel? = null,
            limit: Long,
            page: Long,
            orderBy: String? = null
    ): Templates
}
