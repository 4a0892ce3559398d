/*
 * Fetches a page of tags filtered by conversation, name or tag IDs.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.tag.Tags

import retrofit2.http.GET
import retrofit2.http.Query

internal interface TagService {

    /**
     * limit and page are always sent, each tagIds element becomes its own repeated tagIds
     * parameter, and null filters are dropped.
     */
    @GET("/ccaas/1/tags")
    suspend fun getTags(
        @Query("conversationId") conversationId: String?,
        @Query("name") name: String?,
        @Query("tagIds") tagIds: List<String>?,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String?,
    ): Tags

}
