/*
 * A payload variant with no fields whose type is always UNKNOWN; it carries no template data.
 */
package com.brarotro.conversations.sdk.models.messages.content.facebook.template

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class UnknownFacebookTemplatePayload : FacebookTemplatePayload(FacebookTemplatePayloadType.UNKNOWN)
