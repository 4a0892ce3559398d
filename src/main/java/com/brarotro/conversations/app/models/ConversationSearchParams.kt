/*
 * A parcelable search request with required query filters, an optional ordering set and a grouping
 * key, both null by default.
 */
package com.brarotro.conversations.app.models

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.conversations.views.QueryFilters
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationSearchParams(
    val orderBy: Set<String>? = null,
    val groupBy: String? = null,
    val filters: QueryFilters,
) : Parcelable
