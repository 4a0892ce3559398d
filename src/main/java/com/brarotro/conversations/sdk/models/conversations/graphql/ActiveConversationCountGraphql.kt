/*
 * Holds one nullable count, null by default, so an absent value stays distinct from zero.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveConversationCountGraphql(
    val totalCount: Int? = null,
) : SdkModel
