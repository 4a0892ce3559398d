package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.tag.Tags

/**
 * Interface defining operations related to tag management.
 */
interface TagsManager {

    /**
     * Fetches a list of tags based on the specified criteria.
     *
     * This method retrieves tags associated with a specific conversation,
     * identified by its conversation ID. The relevance of the returned
     * tags can be influenced by the provided name and tag IDs, which
     * serve as filters to narrow down the search results. Additionally,
     * the method supports pagination and sorting to enable flexible data retrieval.
     *
     * @param conversationId The unique identifier of the conversation to be queried for tags.
     * @param name An optional filter for the tag name. If provided, only tags matching this name will be returned.
     * @param tagIds An optional list of specific tag IDs to filter against. If provided, the result will include only those tags.
     * @param limit The maximum number of tags to return in a single request. Default is 20.
     * @param page The page number of the results to retrieve, allowing pagination. Default is 0.
     * @param orderBy An optional parameter to specify the order of the results.
     * @return Returns a [Tags] object containing the list of tags and any related metadata. If an error occurs, null may be returned.
     */
    suspend fun getTags(
        conversationId: String? = null,
        name: String? = null,
        tagIds: List<String>? = null,
        limit: Long = 20,
        page: Long = 0,
        orderBy: String? = null
    ): Tags?
}
