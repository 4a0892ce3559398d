/*
 * Tells whether a restricted channel is blocked because its WhatsApp session expired; a null
 * restriction reason yields false, since null never equals WHATSAPP_SESSION_EXPIRED.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel

internal class WhatsAppSessionExpiredCheck : suspend (RestrictedChannel) -> Boolean {
    override suspend fun invoke(p1: RestrictedChannel): Boolean {
        return p1.restrictionReason?.reasonType == ReasonType.WHATSAPP_SESSION_EXPIRED
    }

}
