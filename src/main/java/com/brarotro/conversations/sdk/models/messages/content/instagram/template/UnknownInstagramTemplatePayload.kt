package com.brarotro.conversations.sdk.models.messages.content.instagram.template

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Template payload of the unknown type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class UnknownInstagramTemplatePayload : InstagramTemplatePayload(InstagramTemplatePayloadType.UNKNOWN), Parcelable
