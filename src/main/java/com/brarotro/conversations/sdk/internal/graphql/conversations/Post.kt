/*
 * The post linked to a main comment: the GraphQL type name plus post fields read through
 * SocialPostFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialPostFragment

data class Post(
  val __typename: String,
  val socialPostFragment: SocialPostFragment,
)
