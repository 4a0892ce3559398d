package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents the default action that is performed on an element in a Facebook message.
 *
 * @param url The URL where the user is redirected.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class FacebookDefaultAction(public val url: String? = null) : SdkModel
