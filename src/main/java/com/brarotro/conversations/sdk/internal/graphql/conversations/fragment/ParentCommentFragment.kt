/*
 * Fragment data whose single field is an optional Parent value.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class ParentCommentFragment(
  val parent: Parent?
) : Fragment.Data
