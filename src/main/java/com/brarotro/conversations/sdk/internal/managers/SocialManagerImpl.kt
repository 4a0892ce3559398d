package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.SocialConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ChildCommentsSubscription
import com.brarotro.conversations.sdk.internal.graphql.conversations.RelatedCommentsData
import com.brarotro.conversations.sdk.internal.graphql.conversations.RelatedCommentsQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidComparisonExp
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.models.social.SocialCommentData
import com.brarotro.conversations.sdk.models.social.SocialCommentResult
import com.brarotro.conversations.sdk.models.social.SocialPost
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

internal class SocialManagerImpl(
    internal val communicator: CommunicationConfig,
    internal val socialConverter: SocialConverter
) : SocialManager, BaseManager() {

    /**
     * This manager runs its blocking work on the IO dispatcher instead of the default one from
     * BaseManager.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Fetch comments on post by conversation id.
     *
     * @param conversationId id of the conversation that includes the comments
     * @param limit size of the page
     * @param offset offset of the page
     *
     * @return page of social comments
     */
    override suspend fun childCommentsQuery(
        conversationId: String,
        limit: Int,
        offset: Int
    ): List<SocialComment>? = withDispatcher(
        FetchConversationsLambda(
            this,
            conversationId,
            limit,
            offset
        )
    )

    /**
     * Subscribe for the child comments on social posts.
     *
     * @param conversationId id of the parent conversation
     * @param limit size of the page
     *
     * @return flow of new child comments
     */
    override fun childCommentsSubscription(
        conversationId: String,
        limit: Int
    ): Flow<List<SocialComment>> = flowWithErrorHandling {
        // The subscription is wrapped in flowWithErrorHandling, so errors are handled in one place
        // rather than by each collector.
        subscribeToChildComments(
            conversationId,
            limit
        )
    }

    /**
     * Every emission is converted with the same limit that was used to subscribe, so the
     * converter and the query agree on page bounds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun subscribeToChildComments(conversationId: String, limit: Int): Flow<List<SocialComment>> =
        IndexedFlow(
            (communicator as ApiCommunicator).conversationsGraphqlClient.subscriptionsManager
                .subscribe(ChildCommentsSubscription(conversationId, limit)),
            this,
            limit
        ) as Flow<List<SocialComment>>

    /**
     * Create a social comment via post.
     *
     * @param commentData social comment data. See [SocialCommentData].
     *
     * @return created social comment
     */
    override suspend fun createSocialComment(commentData: SocialCommentData): SocialCommentResult? =
        withDispatcher {
            SendSocialCommentAction(
                this,
                commentData
            )()
        }

    /**
     * Fetch comment via conversation id.
     *
     * @param conversationId id of the conversation that includes the comment
     *
     * @return social comment
     */
    override suspend fun mainCommentQuery(conversationId: String): SocialComment? =
        withDispatcher {
            FetchCommentLambda(
                this,
                conversationId
            )()
        }

    /**
     * Fetch comments related to a social post.
     *
     * @param postId id of the post the comments belong to
     * @param parentCommentId id of the parent comment; null leaves the parent unfiltered
     * @param limit size of the page
     * @param offset offset of the page
     *
     * @return social comments
     */
    override suspend fun relatedCommentsQuery(
        postId: String,
        parentCommentId: String?,
        limit: Int,
        offset: Int
    ): List<SocialComment>? = withDispatcher {
        // A null parent id leaves the parent filter empty.
        val parentId = UuidComparisonExp(eq = Optional.presentIfNotNull(parentCommentId))
        handleResponse(
            (communicator as ApiCommunicator).conversationsGraphqlClient
                .query(RelatedCommentsQuery(postId, parentId, limit, offset)),
            { data ->
                (data as RelatedCommentsData).relatedComments.map { socialConverter.toSocialComment(it.socialCommentFragment) }
            }
        ) { emptyList() }
    }

    /**
     * Fetch social post via conversation id.
     *
     * @param postId id of the post
     *
     * @return social post
     */
    override suspend fun socialPostQuery(postId: String): SocialPost? =
        withDispatcher {
            FetchConversationCoroutine(
                this,
                postId
            ).run()
        }

    /**
     * Update social comment via id. Internal comments cannot be edited.
     *
     * @param commentId id of the social comment
     * @param commentData social comment data. See [SocialCommentData].
     *
     * @return updated social comment
     */
    override suspend fun updateSocialComment(commentId: String, commentData: SocialCommentData): SocialCommentResult? =
        if (commentData.internal)
            /**
             * Internal comments are rejected before any request is made, so an edit to an internal
             * comment never reaches the server. This check is the only part of the method that
             * runs outside the dispatcher.
             */
            throw IllegalArgumentException("Internal comment cannot be edited!")
        else
            withDispatcher {
                (communicator as ApiCommunicator).socialService.updateSocialComment(commentId, commentData)
            }
}
