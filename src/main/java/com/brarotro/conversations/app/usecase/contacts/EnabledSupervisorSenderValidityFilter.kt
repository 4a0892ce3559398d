/*
 * Provides a stateless predicate object that can be passed to collection filters to keep usable
 * senders.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.utils.canInitiateConversation
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.sdk.models.contacts.SenderCommon

object EnabledSupervisorSenderValidityFilter : (SenderCommon) -> Boolean {

    override fun invoke(
        sender: SenderCommon
    ): Boolean {
        // Every condition must hold: non-null channel, number and label, plus an enabled channel
        // that can initiate a conversation; a null channel makes both safe calls fail.
        return sender.channel != null && sender.number != null && sender.label != null && sender.channel?.isEnabled() == true && sender.channel?.canInitiateConversation() == true
    }
}
