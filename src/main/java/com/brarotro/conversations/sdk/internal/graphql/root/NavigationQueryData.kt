/*
 * Holds NavigationQuery's response data; me may be null.
 */
package com.brarotro.conversations.sdk.internal.graphql.root

import com.apollographql.apollo3.api.Query

data class NavigationQueryData(
    val me: Me?,
) : Query.Data
