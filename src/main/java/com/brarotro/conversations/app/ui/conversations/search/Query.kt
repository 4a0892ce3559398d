/*
 * Holds one search request: its term, force flag and search type.
 */
package com.brarotro.conversations.app.ui.conversations.search

data class Query(
    val searchTerm: String,
    val force: Boolean,
    val searchType: ConversationsSearchType,
)
