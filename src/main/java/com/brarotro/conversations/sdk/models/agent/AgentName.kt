/*
 * Small agent reference holding an optional id and display name.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgentName(
    val id: String? = null,
    val displayName: String? = null,
) : SdkModel
