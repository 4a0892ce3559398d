/*
 * Requests tags through the API communicator's tag service, filtered by scope, tag ids, a from–to
 * range and an optional cursor. It returns the Retrofit response without inspecting its status.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal suspend fun TagsManagerImpl.fetchTags(
    scopeId: String,
    scope: String,
    tagIds: List<String>,
    from: Long,
    to: Long,
    nextCursor: String?
): retrofit2.Response<ListTagsResponse> {
    // The cast requires communicator to be an ApiCommunicator.
    return (communicator as ApiCommunicator).tagService
        .getTags(scopeId = scopeId, scope = scope, tagIds = tagIds, from = from, to = to, nextCursor = nextCursor)
}
