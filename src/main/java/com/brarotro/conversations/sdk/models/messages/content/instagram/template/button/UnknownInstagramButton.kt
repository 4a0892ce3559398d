/*
 * Declares a fieldless fallback button typed UNKNOWN, which is both parcelable and
 * Moshi-serializable.
 */
package com.brarotro.conversations.sdk.models.messages.content.instagram.template.button

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class UnknownInstagramButton : InstagramButton(InstagramButtonType.UNKNOWN)
