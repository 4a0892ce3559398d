/*
 * Wraps an optional Aggregate count object as fragment response data.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class ActiveConversationCountFragment(
    val aggregate: Aggregate?
) : Fragment.Data
