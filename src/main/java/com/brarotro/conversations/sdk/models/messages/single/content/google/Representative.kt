/*
 * Describes who speaks for a Google message: an optional display name, an avatar image string and
 * a bot-or-human type, all defaulting to null.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.google

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Representative(
    val displayName: String? = null,
    val avatarImage: String? = null,
    val representativeType: RepresentativeType? = null,
) : SdkModel
