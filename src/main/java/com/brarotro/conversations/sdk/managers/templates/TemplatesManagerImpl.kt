/*
 * Lists templates in two steps inside the inherited wrapSuspend: the communicator's template
 * service fetches them with the caller's filter and paging, then the converter maps that result to
 * Templates.
 */
package com.brarotro.conversations.sdk.managers.templates

import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Templates
import unnamed.Communicator
import unnamed.TemplateConverter

internal class TemplatesManagerImpl(
  private val communicator: Communicator,
  private val converter: TemplateConverter
) : BaseManager(), TemplatesManager {

    override suspend fun getTemplates(
            channel: MessageChannel?,
            limit: Long,
            page: Long,
            orderBy: String?
    ): Templates {
        return wrapSuspend {
            val apiTemplates = communicator.templateService().getTemplates(channel, limit, page, orderBy)
            // Being the block's last expression, the converted value is the lambda's result.
            converter.convert(apiTemplates)
        }
    }

}
