/*
 * Holds an agent's custom status name, system status name and AgentStatus group, each defaulting
 * to null, with a Moshi adapter generated for it.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class CustomAgentStatus(
    public val statusName: String? = null,
    public val systemStatusName: String? = null,
    public val statusGroup: AgentStatus? = null,
) : SdkModel
