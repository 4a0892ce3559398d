package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Sealed class representing different types of Instagram template payloads.
 */
sealed class InstagramTemplatePayload(
    val type: InstagramTemplatePayloadType,
) : SdkModel {

    /**
     * Generic template payload that wraps multiple elements.
     *
     * @param elements List of template elements.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Generic(
        val elements: List<InstagramTemplateGenericElement>? = null,
    ) : InstagramTemplatePayload(InstagramTemplatePayloadType.GENERIC),
        Parcelable
}
