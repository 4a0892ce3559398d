package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.models.template.TemplatesResponse
import com.brarotro.conversations.sdk.internal.converters.TemplateConverter
import com.brarotro.conversations.sdk.models.template.Templates

/**
 * Loads the WhatsApp templates of a conversation, wraps the list into a
 * [TemplatesResponse] and maps each entry to a template via the converter,
 * returning them together with the response's pagination.
 */
internal class WhatsAppTemplatesLambda(
    private val manager: TemplatesManagerImpl,
    private val senderNumber: String,
) {
    suspend operator fun invoke(): Templates {
        val templateService = (manager.communicator as ApiCommunicator).templateService
        // The raw list is wrapped so the result can be read through TemplatesResponse; pagination
        // comes from that wrapper, not from the service call.
        val response = TemplatesResponse(templateService.getWhatsAppTemplates(senderNumber))
        val templateConverter = manager.converter as TemplateConverter
        // A null template list stays null instead of becoming empty, so callers must tell "none
        // returned" apart from an empty list.
        return Templates(
            templates = response.templates?.map { details ->
                templateConverter.toTemplate(details)
            },
            pagination = response.pagination,
        )
    }
}
