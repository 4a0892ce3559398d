package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * @property channel Specific [MessageChannel] of the destination.
 * @property from Sender destination of the device supported for given channel.
 * @property to Specific destination supported for given channel.
 * @property isRestricted Flag value to check if given channel and destination is restricted. Set when a
 * [restrictionReason] is present.
 * @property restrictionReason Reason type and metadata in case when [isRestricted] is true, providing info why
 * given channel and destination is currently not suitable for usage.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RestrictedChannel(
    override val channel: MessageChannel? = null,
    override val from: String? = null,
    override val to: String? = null,
    val restrictionReason: RestrictionReason? = null,
) : Channel {
    /**
     * Derived only from restrictionReason; it is not a constructor property, so it is neither
     * parcelled nor serialized.
     */
    val isRestricted: Boolean
        get() = restrictionReason != null

    /**
     * Instagram messaging is never reported as restricted here, and an expired Instagram session
     * does not count as a restriction on any channel.
     */
    val isRestrictedExtended: Boolean
        get() = if (channel == MessageChannel.INSTAGRAM_MESSAGING) {
            false
        } else {
            restrictionReason?.reasonType != ReasonType.INSTAGRAM_SESSION_EXPIRED && isRestricted
        }
}
