/*
 * Adapts the view model's checkRestrictions into a suspend function that takes a conversation, so
 * it can be applied to each conversation update.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel

// Reference to model.checkRestrictions for each conversation update
internal class CheckRestrictionsReference2(
    private val receiver: BaseChatInputViewModel,
) : suspend (ConversationGraphql) -> Any? {

    /**
     * Returns whatever checkRestrictions returns, typed as Any?.
     */
    override suspend fun invoke(graphql: ConversationGraphql): Any? = receiver.checkRestrictions(graphql)
}
