/*
 * Models three kinds of template button as a sealed hierarchy in which each subtype passes its
 * fixed type tag to the base constructor. All fields are nullable and default to null. Postback
 * and Call both map a JSON "payload" key, but to different properties.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template.button

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * type is set only through the subclass constructors, so a subtype's tag cannot vary per instance.
 */
sealed class FacebookButton(val type: FacebookButtonType) : SdkModel {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Url(
        val title: String? = null,
        val url: String? = null,
    ) : FacebookButton(FacebookButtonType.URL)

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Postback(
        val title: String? = null,
        @Json(name = "payload")
        val postbackMessage: String? = null,
    ) : FacebookButton(FacebookButtonType.POSTBACK)

    /**
     * Uses the same "payload" key as Postback, so the field names alone cannot tell a phone number
     * from a postback string.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Call(
        val title: String? = null,
        @Json(name = "payload")
        val phoneNumber: String? = null,
    ) : FacebookButton(FacebookButtonType.CALL)
}
