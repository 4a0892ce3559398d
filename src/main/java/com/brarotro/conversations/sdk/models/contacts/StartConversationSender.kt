/*
 * Parcelable sender option for starting a conversation, holding channel, number, label and queue
 * ids, each defaulting to null, with a Moshi-generated JSON adapter.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class StartConversationSender(
    override val channel: MessageChannel? = null,
    override val number: String? = null,
    override val label: String? = null,
    val queueIds: Set<String?>? = null,
) : SenderCommon
