/*
 * Fetches a page of templates, optionally filtered by channel, from the template service. It then
 * rebuilds the page as a Templates model, converting each entry and keeping the service's
 * pagination as is.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.converters.TemplateConverter
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Templates

internal class TemplatesFetchLambda(
    private val owner: TemplatesManagerImpl,
    private val channel: MessageChannel?,
    private val limit: Long,
    private val page: Long,
    private val orderBy: String?
) {

    suspend operator fun invoke(): Templates {
        // Inside with, templates and pagination resolve as members of the service response.
        with((owner.communicator as ApiCommunicator).templateService.getTemplates(channel, limit, page, orderBy)) {
            return Templates(
                (owner.converter as TemplateConverter).run {
                    // A null templates list stays null rather than becoming empty, and run makes
                    // toTemplate resolve on the converter.
                    templates?.map { toTemplate(it) }
                },
                pagination
            )
        }
    }
}
