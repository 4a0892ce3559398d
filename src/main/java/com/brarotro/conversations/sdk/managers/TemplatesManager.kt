package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.models.template.Templates

/**
 * Interface defining operations related to message templates management.
 */
interface TemplatesManager {

    /**
     * Fetches a list of templates based on the given parameters.
     *
     * @param channel The [MessageChannel] to filter the templates, can be `null`.
     * @param limit The number of templates to return per page.
     * @param page The page number to fetch in the result set.
     * @param orderBy The sorting order of the results.
     * @return A [Templates] object containing the list of templates, or `null` if the operation fails.
     */
    suspend fun getTemplates(
        channel: MessageChannel? = null,
        limit: Long,
        page: Long,
        orderBy: String? = null,
    ): Templates?

    /**
     * Fetches the WhatsApp templates for the given sender number.
     *
     * @param senderNumber The sender number whose WhatsApp templates are retrieved.
     * @return A [Templates] object containing the WhatsApp templates, or `null` if the operation fails.
     */
    suspend fun getWhatsAppTemplates(senderNumber: String): Templates?

    /**
     * Fetches a specific template based on the given ID.
     *
     * @param id The unique identifier of the template to retrieve.
     * @return A [Template] object representing the template, or `null` if the operation fails.
     */
    suspend fun getTemplate(id: String): Template?
}
