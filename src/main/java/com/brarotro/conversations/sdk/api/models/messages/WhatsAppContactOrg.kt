/*
 * Company holder; @JvmOverloads also gives Java a no-argument constructor.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhatsAppContactOrg
@JvmOverloads constructor(
    val company: String? = null,
)
