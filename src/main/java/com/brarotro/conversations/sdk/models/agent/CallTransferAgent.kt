/*
 * Describes an agent a call can be transferred to: an optional id, display name, AgentStatus
 * availability and assignability flag, all null by default.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CallTransferAgent(
		val id: String? = null,
		val displayName: String? = null,
		val availability: AgentStatus? = null,
		val isAssignableForCall: Boolean? = null
) : SdkModel {

	/**
	 * Lists all four properties in constructor order.
	 */
	override fun toString(): String {
		return "CallTransferAgent(id=$id, displayName=$displayName, availability=$availability, isAssignableForCall=$isAssignableForCall)"
	}
}
