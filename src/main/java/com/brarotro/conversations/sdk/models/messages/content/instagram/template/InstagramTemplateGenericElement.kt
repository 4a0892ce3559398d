/*
 * Parcelable, JSON-mapped model of one element in a generic Instagram template. It holds text, an
 * image URL, an optional InstagramDefaultAction and a list of InstagramButton. Every field is
 * nullable and defaults to null.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.instagram.template.button.InstagramButton
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class InstagramTemplateGenericElement(
    public val title: String? = null,
    public val subtitle: String? = null,
    public val imageUrl: String? = null,
    public val defaultAction: InstagramDefaultAction? = null,
    public val buttons: List<InstagramButton>? = null
) : SdkModel
