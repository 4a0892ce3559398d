package com.brarotro.conversations.sdk.ui.chat.input.template

/**
 * Page size requested from the templates manager when paging templates.
 */
private const val TEMPLATE_PER_PAGE = 2000
