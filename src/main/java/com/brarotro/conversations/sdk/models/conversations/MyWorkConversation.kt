/*
 * Describes one conversation as a single immutable record that can be read from JSON and passed
 * between Android components as a Parcelable. Every field is nullable and defaults to null, so a
 * record can be built with any subset of values.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates this class's JSON adapter at compile time. JSON keys that are absent leave their
 * properties at the null default.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class MyWorkConversation(
    public val id: String? = null,
    public val topic: String? = null,
    public val customerName: String? = null,
    public val unseenMessageCount: Int? = null,
    public val status: ConversationStatus? = null,
    public val channel: ConversationChannel? = null,
    public val callbackStatus: ConversationCallbackStatus? = null,
    public val slaBreachAt: OffsetDateTime? = null,
    public val slaMetadata: String? = null,
    public val hasMessageFailed: Boolean? = null,
    public val previewType: MessagePreviewType? = null,
    public val previewContent: String? = null,
    public val conversationUpdatedAt: OffsetDateTime? = null,
    public val lastHumanMessageCreatedAt: OffsetDateTime? = null,
    public val lastCustomerMessageCreatedAt: OffsetDateTime? = null,
    public val assignedAt: OffsetDateTime? = null
) : SdkModel
