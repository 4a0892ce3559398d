/*
 * Lists tags through one paged GET; every query, including conversationId and name, is non-null
 * and so always sent.
 */
package com.brarotro.conversations.sdk.api.services

import com.brarotro.conversations.sdk.models.tag.Tags
import retrofit2.http.GET
import retrofit2.http.Query

internal interface TagService {
    @GET("/ccaas/1/tags")
    suspend fun getTags(
        @Query("conversationId") conversationId: String,
        @Query("name") name: String,
        @Query("limit") limit: Long,
        @Query("page") page: Long,
        @Query("orderBy") orderBy: String,
    ): Tags
}
