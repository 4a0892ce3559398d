/*
 * Direction, ascending or descending, in which paged items are ordered.
 */
package com.brarotro.conversations.sdk.ui.chat.list.paging

enum class PagingItemsOrdering {
    ASC,
    DESC
}
