/*
 * Models a Facebook template payload as a sealed set of variants, each passing a fixed type tag to
 * the base class; every variant field is nullable and defaults to null, so any may be missing.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.facebook.template.button.FacebookButton
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The type is never read from JSON; each variant sets its own.
 */
sealed class FacebookTemplatePayload(val type: FacebookTemplatePayloadType) : SdkModel {
    /**
     * Button message template payload.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Button(
        val text: String? = null,
        val buttons: List<FacebookButton>? = null
    ) : FacebookTemplatePayload(FacebookTemplatePayloadType.BUTTON)

    /**
     * Generic message template payload.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Generic(val elements: List<FacebookTemplateGenericElement>? = null) :
        FacebookTemplatePayload(FacebookTemplatePayloadType.GENERIC)
}
