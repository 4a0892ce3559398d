package com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

/**
 * Its invoke ignores both arguments and has no effect.
 */
internal class BepoChipContentLambda {

    // Both values are ignored; this does nothing.
    suspend operator fun invoke(unit: Unit, conversation: ConversationGraphql) {
    }
}
