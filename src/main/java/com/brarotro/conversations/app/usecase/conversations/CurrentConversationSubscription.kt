/*
 * Declares a Flow of a conversation's current state by id, plus a call that updates a cached
 * customer profile, which may be null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import kotlinx.coroutines.flow.Flow

interface CurrentConversationSubscription {
    operator fun invoke(conversationId: String): Flow<CurrentConversation>
    fun updateCustomerProfileCache(customerProfile: CustomerProfile?)
}
