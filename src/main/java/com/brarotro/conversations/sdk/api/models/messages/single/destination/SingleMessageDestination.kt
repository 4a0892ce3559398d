/*
 * Sealed base of the destination classes; each subclass overrides type.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

sealed class SingleMessageDestination {
    abstract val type: SingleMessageDestinationType
}
