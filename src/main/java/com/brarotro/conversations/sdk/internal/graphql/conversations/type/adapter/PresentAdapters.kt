/*
 * Offers a static shortcut that builds the present, nullable object adapter around
 * StringComparisonExpressionAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringComparisonExp

abstract class PresentAdapters {

    companion object {

        /**
         * JvmStatic lets Java call this on the class itself, and buffered is passed straight to
         * obj(), defaulting to false.
         */
        @JvmStatic
        fun presentNullable(adapter: StringComparisonExpressionAdapter, buffered: Boolean = false): PresentAdapter<StringComparisonExp?> =
            adapter.obj(buffered).nullable().present()
    }
}
