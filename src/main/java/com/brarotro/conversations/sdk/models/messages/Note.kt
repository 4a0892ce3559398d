/*
 * Describes a note on a conversation, with its agent, text content, timestamps and file
 * attachments, and is mapped to JSON by Moshi and passable through Android parcels.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Note(
    val id: String? = null,
    val conversationId: String? = null,
    val agentId: String? = null,
    val content: String? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val attachments: List<FileUpload>? = null
) : SdkModel, Parcelable
