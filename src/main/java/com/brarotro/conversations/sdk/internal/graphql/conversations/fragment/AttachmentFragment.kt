/*
 * Holds one attachment from a GraphQL response: required id, src and type, plus optional post and
 * comment ids.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

public data class AttachmentFragment(
  public val id: String,
  public val src: String,
  public val type: String,
  public val postId: String?,
  public val commentId: String?,
) : Fragment.Data
