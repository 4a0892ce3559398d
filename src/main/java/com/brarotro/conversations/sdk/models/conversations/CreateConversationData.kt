/*
 * Groups seven defaulted fields. Status and priority are non-null and default to OPEN and NORMAL,
 * while agentId, topic, summary, queueId and formId are nullable and default to null.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreateConversationData(
    val agentId: String? = null,
    val status: ConversationStatus = ConversationStatus.OPEN,
    val priority: Priority = Priority.NORMAL,
    val topic: String? = null,
    val summary: String? = null,
    val queueId: String? = null,
    val formId: String? = null,
) : SdkModel
