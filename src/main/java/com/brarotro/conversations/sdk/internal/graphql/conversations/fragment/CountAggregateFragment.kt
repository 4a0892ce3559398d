/*
 * Holds a fragment's comments count as Apollo fragment data.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class CountAggregateFragment(
    val commentsCount: CommentsCount2,
) : Fragment.Data
