/*
 * Parcelable, JSON-mapped model of an Instagram template's default action, holding one optional
 * url.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class InstagramDefaultAction(
    public val url: String? = null
) : SdkModel
