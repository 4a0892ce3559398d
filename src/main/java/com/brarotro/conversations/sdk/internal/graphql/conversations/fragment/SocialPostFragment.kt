/*
 * Holds a social post as response data: its id, external and internal creation and update details,
 * inbound flag, optional link and message, channel configuration, attachments and comment count.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class SocialPostFragment(
    val id: String,
    val externalId: String,
    val externalCreated: String,
    val externalCreatedBy: String?,
    val externalUpdated: String?,
    val externalUpdatedBy: String?,
    val created: String,
    val createdBy: String,
    val updated: String?,
    val updatedBy: String?,
    val isInbound: Boolean,
    val link: String?,
    val message: String?,
    val configuration: ChannelConfiguration,
    val attachments: List<Attachment2>,
    val commentsCount: CommentsCount
) : Fragment.Data
