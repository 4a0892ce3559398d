/*
 * Provides a stateless predicate object that callers can pass anywhere a sender filter function is
 * expected.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.utils.canInitiateConversation
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.sdk.models.contacts.SenderCommon

object DisabledSenderValidityFilter : (SenderCommon) -> Boolean {

    override fun invoke(
        sender: SenderCommon
    ): Boolean {
        // True only when channel, number and label are all non-null and the channel is enabled and
        // can initiate a conversation; because the safe calls are compared with true, a null
        // channel gives false.
        return sender.channel != null && sender.number != null && sender.label != null && sender.channel?.isEnabled() == true && sender.channel?.canInitiateConversation() == true
    }
}
