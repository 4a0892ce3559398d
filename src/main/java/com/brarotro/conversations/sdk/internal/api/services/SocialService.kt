/*
 * Creates a social media comment with POST and replaces one by ID with PUT, both sending
 * SocialCommentData.
 */
package com.brarotro.conversations.sdk.internal.api.services

import com.brarotro.conversations.sdk.models.social.SocialCommentData
import com.brarotro.conversations.sdk.models.social.SocialCommentResult

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface SocialService {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root.
     */
    @POST("ccaas/1/socialmedia/comment")
    suspend fun createSocialComment(@Body commentData: SocialCommentData): SocialCommentResult

    @PUT("ccaas/1/socialmedia/comment/{id}")
    suspend fun updateSocialComment(
        @Path("id") commentId: String,
        @Body commentData: SocialCommentData,
    ): SocialCommentResult
}
