/*
 * Query result holding one nullable post, printed under the label Data.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class PostQueryData(
    val post: PostItem?
) : Query.Data {
    override fun toString(): String = "Data(post=" + this.post + ")"
}
