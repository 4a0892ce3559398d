/*
 * Holds an agent's display name, role, status and optional details as an immutable value that can
 * be parceled and converted to and from JSON by Moshi; only the first three are required, with
 * enabled defaulting to true and the rest to null.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AgentData(
  val displayName: String,
  val role: AgentRole,
  val status: AgentStatus,
  val enabled: Boolean = true,
  val userId: String? = null,
  val userName: String? = null,
  val statusName: String? = null,
  val effectiveStatusName: String? = null,
  val queuesCount: Int? = null,
  val recordedVoiceNumbers: List<String>? = null,
  val effectiveStatus: AgentStatus? = null,
) : SdkModel
