/*
 * Carries a single total conversation count, which is null unless supplied.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationsCountGraphql(
    val totalCount: Int? = null,
) : SdkModel
