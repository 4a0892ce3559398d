/*
 * Extracts the voice client type from a call client type query result.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.getByGraphqlIndex
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationCallClientTypeData
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType

internal class VoiceClientTypeMapper(private val input: ConversationCallClientTypeData) {

    /**
     * Only the first lastMessage entry is read. With no entry or no value the result is null;
     * otherwise the raw value is resolved through getByGraphqlIndex.
     */
    fun map(): VoiceClientType? =
        input.lastMessage.firstOrNull()?.voiceClientType
            ?.let { VoiceClientType.entries.getByGraphqlIndex(it) }
}
