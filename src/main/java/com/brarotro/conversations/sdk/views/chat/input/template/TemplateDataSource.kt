/*
 * Serves message templates to a Paging list as one page. load fetches up to 999 templates for the
 * channel in a single call and keeps only supported content types. On WhatsApp it also filters by
 * the external flag and, if needed, by sender. An empty first page is reported as
 * NoTemplatesException.
 */
package com.brarotro.conversations.sdk.views.chat.input.template

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.sdk.exceptions.NoTemplatesException
import com.brarotro.conversations.sdk.managers.templates.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template

class TemplateDataSource(private val templatesManager: TemplatesManager, private val channel: MessageChannel? = null, private val onlyRegistered: Boolean = false, private val sender: String) :
    PagingSource<Int, Template>() {
    private fun filterTemplates(templateList: List<Template>): List<Template> {
        // A template with null content matches no type and is dropped.
        val filtered = templateList.filter {
            it.content?.type == ContentType.TEXT ||
                    it.content?.type == ContentType.TEMPLATE ||
                    it.content?.type == ContentType.LOCATION ||
                    it.content?.type == ContentType.IMAGE ||
                    it.content?.type == ContentType.AUDIO ||
                    it.content?.type == ContentType.VIDEO ||
                    it.content?.type == ContentType.DOCUMENT
        }
        // With onlyRegistered, only external templates from this sender remain; otherwise only
        // non-external ones remain. A null external is dropped in both cases.
        return if (channel == MessageChannel.WHATSAPP) {
            if (onlyRegistered) {
                filtered.filter { it.external == true }.filter { it.metadata?.sender == sender }
            } else {
                filtered.filter { it.external == false }
            }
        } else {
            filtered
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Template> {
        // A null key yields an empty page with no neighbouring keys.
        val page = params.key ?: return LoadResult.Page(emptyList(), null, null)
        return try {
            // All templates are fetched in a single page
            val response = templatesManager.getTemplates(channel, 999L, 0)
            val templates = filterTemplates(response.templates)
            // Only key 0 treats emptiness as an error.
            if (page == 0 && templates.isEmpty()) {
                LoadResult.Error(NoTemplatesException())
            } else {
                // Null prev and next keys stop any further page loads.
                LoadResult.Page(templates, null, null)
            }
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh always restarts at key 0, so an empty refresh hits the error branch.
     */
    override fun getRefreshKey(state: PagingState<Int, Template>): Int? = 0
}
