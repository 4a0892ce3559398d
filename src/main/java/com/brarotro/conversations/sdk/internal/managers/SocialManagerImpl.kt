package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.converters.SocialConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ChildCommentsSubscription
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.models.social.SocialCommentData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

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
     * @param page current page
     * @param pagesize size of the page
     *
     * @return page of social comments
     */
    override suspend fun childCommentsQuery(
        conversationId: String,
        page: Int,
        pagesize: Int
    ) = withDispatcher(
        FetchConversationsLambda(
            this,
            conversationId,
            page,
            pagesize
        )
    )

    /**
     * Subscribe for the child comments on social posts.
     *
     * @param conversationId id of the parent conversation
     * @param pageSize size of the page
     *
     * @return flow of new child comments
     */
    override fun childCommentsSubscription(
        conversationId: String,
        pageSize: Int
    ) = flowWithErrorHandling {
        // The subscription is wrapped in flowWithErrorHandling, so errors are handled in one place
        // rather than by each collector.
        subscribeToChildComments(
            conversationId,
            pageSize
        )
    }

    /**
     * Every emission is converted with the same pageSize that was used to subscribe, so the
     * converter and the query agree on page bounds.
     */
    private fun subscribeToChildComments(conversationId: String, pageSize: Int) =
        (communicator as ApiCommunicator).conversationsGraphqlClient.subscribe(
            ChildCommentsSubscription(conversationId, pageSize)
        ).map { data ->
            socialConverter.convert(data, pageSize)
        }

    /**
     * Create a social comment via post.
     *
     * @param data social comment data. See [SocialCommentData].
     *
     * @return created social comment
     */
    override suspend fun createSocialComment(data: SocialCommentData) =
        withDispatcher(
            SendSocialCommentAction(
                this,
                data
            )
        )

    /**
     * Fetch comment via conversation id.
     *
     * @param conversationId id of the conversation that includes the comment
     *
     * @return social comment
     */
    override suspend fun mainCommentQuery(conversationId: String) =
        withDispatcher(
            FetchCommentLambda(
                this,
                conversationId
            )
        )

    /**
     * Fetch comments related to a social post.
     *
     * @param conversationId id of the conversation that includes the comment
     * @param page current page
     * @param pagesize size of the page
     *
     * @return social comments
     */
    override suspend fun relatedCommentsQuery(
        conversationId: String,
        searchFilter: String?,
        page: Int,
        pagesize: Int
    ) = withDispatcher(
        SearchConversationsBlock(
            searchFilter,
            conversationId,
            page,
            pagesize,
            this
        )
    )

    /**
     * Fetch social post via conversation id.
     *
     * @param conversationId conversation id in which the post belongs to
     *
     * @return social post
     */
    override suspend fun socialPostQuery(conversationId: String) =
        withDispatcher(
            FetchConversationCoroutine(
                this,
                conversationId
            )
        )

    /**
     * Update social comment via id. Internal comments cannot be edited.
     *
     * @param socialCommentId id of the social comment
     * @param data social comment data. See [SocialCommentData].
     *
     * @return updated social comment
     */
    override suspend fun updateSocialComment(socialCommentId: String, data: SocialCommentData) =
        if (data.internal)
            /**
             * Internal comments are rejected before any request is made, so an edit to an internal
             * comment never reaches the server. This check is the only part of the method that
             * runs outside the dispatcher.
             */
            throw IllegalArgumentException("Internal comment cannot be edited!")
        else
            withDispatcher {
                (communicator as ApiCommunicator).socialService.updateSocialComment(socialCommentId, data)
            }
}
