/*
 * Pairs an optional list of CallTransferAgent entries with optional Pagination; each defaults to
 * null when its key is absent.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CallTransferAgents(
		val agents: List<CallTransferAgent>? = null,
		val pagination: Pagination? = null
) : SdkModel
