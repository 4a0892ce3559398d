/*
 * Holds one social comment as parsed from a GraphQL fragment: ids, external and local creation and
 * update stamps as strings, flags, message, attachments and channel configuration. Non-null
 * properties are those the adapter insists on.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class SocialCommentFragment(
  val id: String,
  val parentId: String?,
  val conversationId: String?,
  val postId: String?,
  val externalId: String,
  val externalCreated: String,
  val externalCreatedBy: String?,
  val externalUpdated: String?,
  val externalUpdatedBy: String?,
  val created: String,
  val createdBy: String,
  val updated: String?,
  val updatedBy: String?,
  val closed: String?,
  val isInternal: Boolean?,
  val isInbound: Boolean,
  val message: String?,
  val attachments: List<Attachment>,
  val configuration: Configuration2,
) : Fragment.Data
