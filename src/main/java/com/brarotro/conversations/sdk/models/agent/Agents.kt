/*
 * Pairs a list of agents with pagination info; both are optional, default to null, and @Parcelize
 * makes it Parcelable.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Agents(
    val agents: List<Agent>? = null,
    val pagination: Pagination? = null,
) : SdkModel
