/*
 * Sets the page size that SelectTemplateDialog passes to its PagingConfig.
 */
package com.brarotro.conversations.sdk.views.chat.input.template

internal const val TEMPLATE_PER_PAGE = 10
