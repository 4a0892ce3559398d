/*
 * Keeps only senders whose number is non-null and holds at least one non-whitespace character.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.Sender

internal object SenderNumberFilter : Function1<Sender, Boolean> {

    override fun invoke(sender: Sender): Boolean {
        return sender.number.isNullOrBlank().not()
    }
}
