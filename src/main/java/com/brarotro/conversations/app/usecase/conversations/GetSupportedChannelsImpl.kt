/*
 * Keeps every ConversationChannel entry for which isEnabled is true, and caches that list after
 * the first call.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import javax.inject.Inject

class GetSupportedChannelsImpl @Inject constructor() : GetSupportedChannels {
    /**
     * Stays null until the first invoke fills it.
     */
    private var _supportedChannels: List<ConversationChannel>? = null

    override operator fun invoke(): List<ConversationChannel> {
        // An empty filtered list is still non-null, so it is cached too; after that, later
        // isEnabled changes are not picked up.
        return _supportedChannels ?: ConversationChannel.entries
            .filter { it.isEnabled() }
            .also { _supportedChannels = it }
    }
}
