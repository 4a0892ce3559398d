/*
 * Holds a polymorphic parent's __typename together with two fragments parsed from the same object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

data class Parent(
  val `__typename`: String,
  val socialCommentFragment: SocialCommentFragment,
  val countAggregateFragment: CountAggregateFragment
)
