/*
 * Picks the first restriction whose from, to and channel all equal the view model's config; when
 * none matches, it shows an invalid-config alert and returns null.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel

internal fun ChatInputViewModel.RestrictedChannelFinder(
    restrictions: List<RestrictedChannel>
): RestrictedChannel? {
    return restrictions.firstOrNull { restriction ->
        restriction.from == config.from && restriction.to == config.to && restriction.channel == config.channel
    } ?: {
        showInvalidConfigAlert(config)
        null
    }()
}
