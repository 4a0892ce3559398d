/*
 * Paging source that loads templates from TemplatesManager and drops those whose content type is
 * not supported. For WhatsApp it fetches the sender's templates in one request and returns them as
 * a single page, optionally keeping only registered ones for that sender. For other channels it
 * requests numbered pages of loadSize. Refresh starts at page 0, and an empty filtered result on
 * that page, or from WhatsApp, is reported as NoTemplatesException instead of an empty page.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarotro.conversations.sdk.exceptions.NoTemplatesException
import com.brarotro.conversations.sdk.managers.TemplatesManager
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.models.template.TemplateContent

internal class TemplateDataSource(
    private val templatesManager: TemplatesManager,
    private val channel: MessageChannel? = null,
    private val onlyRegistered: Boolean = false,
    private val sender: String,
) : PagingSource<Int, Template>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Template> {
        val currentPage = params.key
        val loadSize = params.loadSize
        // A null key yields an empty page with no previous or next key, so paging stops there.
        return if (currentPage == null) {
            LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null,
            )
        } else {
            try {
                // send request
                if (channel == MessageChannel.WHATSAPP) {
                    // WhatsApp templates come in a single, unpaged result
                    val whatsAppResponse = templatesManager.getWhatsAppTemplates(senderNumber = sender)
                    // The WhatsApp response has no page parameters, so the whole result is
                    // filtered at once.
                    val whatsAppFiltered = applyFiltering(
                        templates = whatsAppResponse?.templates.orEmpty(),
                        channel = channel,
                        onlyRegistered = onlyRegistered,
                        sender = sender,
                    )
                    return if (whatsAppFiltered.isEmpty()) {
                        LoadResult.Error(NoTemplatesException())
                    } else {
                        LoadResult.Page(
                            data = whatsAppFiltered,
                            prevKey = null,
                            nextKey = null,
                        )
                    }
                }
                // Reached only for channels other than WhatsApp, because the WhatsApp branch
                // returns.
                val response = templatesManager.getTemplates(
                    channel = channel,
                    limit = loadSize.toLong(),
                    page = currentPage.toLong()
                )

                // parse response
                val rawList = response?.templates.orEmpty()
                val filtered = applyFiltering(
                    templates = rawList,
                    channel = channel,
                    onlyRegistered = onlyRegistered,
                    sender = sender,
                )

                // no supported templates on the first page is reported as an error
                if (currentPage == 0 && filtered.isEmpty()) {
                    // Only page 0 turns an empty result into an error; an empty later page is
                    // returned as a normal page.
                    LoadResult.Error(NoTemplatesException())
                } else {
                    // nextKey depends on the unfiltered count, so a full page keeps paging even if
                    // filtering removed items. For example, 20 raw items for loadSize 20 give
                    // nextKey currentPage + 1. prevKey is null on page 0.
                    LoadResult.Page(
                        data = filtered,
                        prevKey = if (currentPage - 1 < 0) null else currentPage - 1,
                        nextKey = if (rawList.size == loadSize) currentPage + 1 else null
                    )
                }
            } catch (e: Throwable) {
                // Any failure, including one from the WhatsApp branch, becomes an error result
                // instead of being thrown to the pager.
                return LoadResult.Error(e)
            }
        }
    }

    /**
     * Refresh always restarts from page 0, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, Template>): Int = 0

    companion object {
        /**
         * Applies the content type check first and the WhatsApp registration filter second; for
         * other channels only the first step applies.
         */
        fun applyFiltering(
            templates: List<Template>,
            channel: MessageChannel?,
            onlyRegistered: Boolean,
            sender: String,
        ): List<Template> {
            val tempTemplates = templates.filter { it.content.isSupportedTemplateContentType() }
            return if (channel == MessageChannel.WHATSAPP) {
                applyFilteringWhatsApp(tempTemplates, onlyRegistered = onlyRegistered, sender = sender)
            } else {
                tempTemplates
            }
        }

        /**
         * With onlyRegistered set, keeps templates whose external flag is true and whose metadata
         * sender equals sender; otherwise the list is returned unchanged.
         */
        private fun applyFilteringWhatsApp(templates: List<Template>, onlyRegistered: Boolean, sender: String): List<Template> {
            return if (onlyRegistered) {
                templates
                    .filter { it.external == true }
                    .filter { it.metadata?.sender == sender }
            } else {
                templates
            }
        }

        /**
         * Null content yields false, because every comparison then sees a null type.
         */
        private fun TemplateContent?.isSupportedTemplateContentType(): Boolean =
            this?.type == ContentType.TEXT || this?.type == ContentType.TEMPLATE || this?.type == ContentType.LOCATION ||
                    this?.type == ContentType.IMAGE || this?.type == ContentType.AUDIO || this?.type == ContentType.VIDEO ||
                    this?.type == ContentType.DOCUMENT
    }
}
