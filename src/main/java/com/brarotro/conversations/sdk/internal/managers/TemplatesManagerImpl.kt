package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.TemplateConverter
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * Implements [TemplatesManager] by wrapping each business method with
 * [BaseManager.withDispatcher].
 *
 * Each method delegates the actual logic to a named lambda class that takes
 * the manager and the method's parameters as constructor params.
 */
internal class TemplatesManagerImpl(

    val communicator: CommunicationConfig,

    val converter: TemplateConverter,

) : BaseManager(), TemplatesManager {

    /**
     * withDispatcher runs the lambda, so the lambda classes hold the logic and this class only
     * routes calls.
     */
    override suspend fun getTemplate(id: String) = withDispatcher { TemplateFetchLambda(this, id)() }

    /**
     * Limit, page and order pass through unchanged; no range checks are made here.
     */
    override suspend fun getTemplates(
        channel: MessageChannel?,
        limit: Long,
        page: Long,
        orderBy: String?,
    ) = withDispatcher { TemplatesFetchLambda(this, channel, limit, page, orderBy)() }

    /**
     * Unlike the other fetches, this one is keyed by the WhatsApp sender number rather than by channel.
     */
    override suspend fun getWhatsAppTemplates(senderNumber: String) = withDispatcher { WhatsAppTemplatesLambda(this, senderNumber)() }
}
