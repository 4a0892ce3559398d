package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.models.social.SocialCommentData
import com.brarotro.conversations.sdk.models.social.SocialCommentResult
import com.brarotro.conversations.sdk.models.social.SocialPost
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining operations related to social media interactions.
 */
interface SocialManager {

    /**
     * Retrieves the main comment for a given conversation.
     *
     * @param conversationId The ID of the conversation for which the main comment is retrieved.
     * @return A [SocialComment] object representing the main comment, or `null` if not found.
     */
    suspend fun mainCommentQuery(conversationId: String): SocialComment?

    /**
     * Retrieves a post from social media based on its ID.
     *
     * @param postId The ID of the social media post to retrieve.
     * @return A [SocialPost] object representing the social media post, or `null` if not found.
     */
    suspend fun socialPostQuery(postId: String): SocialPost?

    /**
     * Retrieves child comments related to a specific conversation.
     *
     * @param conversationId The ID of the parent conversation from which to fetch child comments.
     * @param limit The maximum number of comments to retrieve.
     * @param offset The offset for pagination.
     * @return A list of [SocialComment] objects representing child comments,
     * or `null` if not found.
     */
    suspend fun childCommentsQuery(conversationId: String, limit: Int, offset: Int): List<SocialComment>?

    /**
     * Subscribes to child comments for a given conversation.
     *
     * @param conversationId The ID of the conversation for which child comments are being subscribed to.
     * @param limit The number of comments to fetch per batch.
     * @return A [Flow] of lists of [SocialComment] objects representing the child comments.
     */
    fun childCommentsSubscription(conversationId: String, limit: Int): Flow<List<SocialComment>>

    /**
     * Retrieves related comments for a given post and optional parent comment.
     *
     * @param postId The ID of the social media post.
     * @param parentCommentId The ID of the parent comment, or `null` if retrieving top-level comments.
     * @param limit The maximum number of related comments to retrieve.
     * @param offset The offset for pagination.
     * @return A list of [SocialComment] objects representing related comments,
     * or `null` if not found.
     */
    suspend fun relatedCommentsQuery(postId: String, parentCommentId: String?, limit: Int, offset: Int): List<SocialComment>?

    /**
     * Creates a new social comment with the provided data.
     *
     * @param commentData The [SocialCommentData] containing the details of the comment to be created.
     * @return A [SocialCommentResult] object representing the created comment result, or `null` if the creation fails.
     */
    suspend fun createSocialComment(commentData: SocialCommentData): SocialCommentResult?

    /**
     * Updates an existing social comment identified by its ID with the provided data.
     *
     * @param commentId The ID of the comment to be updated.
     * @param commentData The [SocialCommentData] containing the new details for the comment.
     * @return A [SocialCommentResult] object representing the updated comment result, or `null` if the update fails.
     */
    suspend fun updateSocialComment(commentId: String, commentData: SocialCommentData): SocialCommentResult?
}
