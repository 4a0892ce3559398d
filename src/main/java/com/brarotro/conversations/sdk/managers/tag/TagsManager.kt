/*
 * Declares a suspending tag search; omitted arguments default to null, except limit 20 and page 0.
 */
package com.brarotro.conversations.sdk.managers.tag

import com.brarotro.conversations.sdk.models.tag.Tags

interface TagsManager {
    suspend fun getTags(conversationId: String? = null,
                        name: String? = null,
                        limit: Long = 20L,
                        page: Long = 0L,
                        orderBy: String? = null
    ): Tags
}
