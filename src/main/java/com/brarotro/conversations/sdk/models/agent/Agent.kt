/*
 * Holds agent data that Moshi decodes from JSON and that can be passed between Android components
 * as a Parcelable. Every field is nullable and defaults to null, so JSON with missing keys still
 * decodes.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

/**
 * Moshi has no built-in support for OffsetDateTime, so decoding createdAt and updatedAt needs a
 * matching adapter registered on the Moshi instance in use.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class Agent(
    val id: String? = null,
    val role: AgentRole? = null,
    val displayName: String? = null,
    val enabled: Boolean? = null,
    val status: AgentStatus? = null,
    val effectiveStatus: AgentStatus? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val statusName: String? = null,
    val effectiveStatusName: String? = null,
    val systemStatusName: String? = null,
    val userId: String? = null,
    val userProfile: UserProfile? = null,
    val applicationCode: String? = null,
    val accountKey: String? = null,
    val userName: String? = null,
) : SdkModel
