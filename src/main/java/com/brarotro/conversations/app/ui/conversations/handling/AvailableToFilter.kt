/*
 * Keeps available channels whose to value is non-null and has at least one non-whitespace
 * character.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel

internal object AvailableToFilter : Function1<AvailableChannel, Boolean> {

    override fun invoke(channel: AvailableChannel):Boolean {
        return channel.to.isNullOrBlank().not()
    }
}
