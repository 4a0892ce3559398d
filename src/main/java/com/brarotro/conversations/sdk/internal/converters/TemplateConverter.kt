/*
 * Turns a TemplateResponse into the SDK Template model, copying most fields as they are and
 * decoding the raw content string according to contentType. Text and template content are wrapped
 * as they are. Image, audio, video, document and location content is parsed from JSON through
 * parseTemplateContent, using the Moshi instance from BaseConverter. Content that is unsupported
 * or fails to parse ends as TemplateContent.Unknown.
 */
package com.brarotro.conversations.sdk.internal.converters

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.models.template.TemplateResponse
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.squareup.moshi.Moshi

internal class TemplateConverter(moshi: Moshi) : BaseConverter(moshi), Encoder {

    /**
     * When Moshi returns null, as it does for the JSON literal null, the result is an Unknown
     * built from the first argument. Each caller here passes the raw content string as that
     * argument.
     */
    private fun parseTemplateContent(contentType: String, clazz: Class<out TemplateContent>, rawJson: String): TemplateContent =
        moshi.adapter(clazz).fromJson(rawJson) ?: TemplateContent.Unknown(contentType)

    fun toTemplate(response: TemplateResponse): Template = response.run {
        Template(
            id = id,
            name = name,
            language = language,
            channel = channel,
            contentType = contentType,
            external = external,
            content = content?.let { templateContent ->
                val typeEnum = contentType
                // Malformed JSON makes the Moshi adapter throw. runCatching logs the error and
                // yields null, and the elvis below turns that into an Unknown holding the original
                // content, so a bad payload never breaks the whole template. A null content takes
                // the same elvis path.
                runCatching {
                    when (typeEnum) {
                        ContentType.TEXT -> TemplateContent.Text(templateContent)
                        ContentType.TEMPLATE -> TemplateContent.Template(templateContent)
                        ContentType.IMAGE -> parseTemplateContent(templateContent, TemplateContent.Image::class.java, rawJson = templateContent)
                        ContentType.AUDIO -> parseTemplateContent(templateContent, TemplateContent.Audio::class.java, rawJson = templateContent)
                        ContentType.VIDEO -> parseTemplateContent(templateContent, TemplateContent.Video::class.java, rawJson = templateContent)
                        ContentType.DOCUMENT -> parseTemplateContent(templateContent, TemplateContent.Document::class.java, rawJson = templateContent)
                        ContentType.LOCATION -> parseTemplateContent(templateContent, TemplateContent.Location::class.java, rawJson = templateContent)
                        else -> TemplateContent.Unknown(templateContent)
                    }
                }.onFailure {
                    LogHelper.withTag(TemplateConverter::class.java.simpleName)
                        .error("Parsing templateContent failed, returns raw value.", it)
                }.getOrNull()
            } ?: TemplateContent.Unknown(content),
            createdAt = createdAt,
            updatedAt = updatedAt,
            metadata = metadata,
            tags = tags
        )
    }
}
