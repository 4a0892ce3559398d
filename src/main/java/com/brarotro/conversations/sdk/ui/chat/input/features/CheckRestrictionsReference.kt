/*
 * Exposes BaseChatInputViewModel.checkRestrictions as a suspend function value and returns its
 * result unchanged, typed as Any?.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel

internal class CheckRestrictionsReference(private val receiver: BaseChatInputViewModel) : suspend (ConversationGraphql) -> Any? {
    override suspend fun invoke(graphql: ConversationGraphql): Any? {
        return receiver.checkRestrictions(graphql)
    }
}
