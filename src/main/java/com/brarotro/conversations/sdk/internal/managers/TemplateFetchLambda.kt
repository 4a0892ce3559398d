/*
 * Loads one template by id from the template service and converts the response with the owner's
 * converter.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.converters.TemplateConverter
import com.brarotro.conversations.sdk.models.template.Template

internal class TemplateFetchLambda(
    private val owner: TemplatesManagerImpl,
    private val templateId: String
) {

    suspend operator fun invoke(): Template? {
        // Both casts throw ClassCastException for other implementations, and let hands the service
        // result to toTemplate with no null check.
        return (owner.communicator as ApiCommunicator).templateService.getTemplate(templateId)
            .let { dto -> (owner.converter as TemplateConverter).toTemplate(dto) }
    }
}
