/*
 * Holds a note's id, its conversation and agent ids, its text and its timestamps, and any of these
 * may be null.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class NoteFragment(
  val id: String?,
  val conversationId: String?,
  val agentId: String?,
  val content: String?,
  val createdAt: String?,
  val updatedAt: String?
) : Fragment.Data
