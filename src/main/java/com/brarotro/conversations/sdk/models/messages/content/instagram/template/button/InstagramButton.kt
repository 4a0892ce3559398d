package com.brarotro.conversations.sdk.models.messages.content.instagram.template.button

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each subclass fixes its own type tag, so the tag always matches the concrete class and callers
 * can switch on type instead of checking the class.
 */
sealed class InstagramButton(val type: InstagramButtonType) : SdkModel {

    /**
     * `URL` button type
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Url(

        /** The button title */
        val title: String? = null,

        /** The button URL */
        val url: String? = null) : InstagramButton(InstagramButtonType.URL)

    /**
     * `POSTBACK` button type
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Postback(

        /** The button title */
        val title: String? = null,

        /** The button payload */
        val payload: String? = null) : InstagramButton(InstagramButtonType.POSTBACK)
}
