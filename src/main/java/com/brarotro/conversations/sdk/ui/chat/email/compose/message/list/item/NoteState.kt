/*
 * Holds the data a note item shows: its author, whether it belongs to the current user, its text,
 * its creation time, and optional attachments and positions.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Immutable

import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageAuthor
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessagePosition

import java.time.OffsetDateTime

/**
 * Content and createdAt may be null. Attachments and messagePositions default to null when they
 * are not given.
 */
@Immutable
data class NoteState(
    val author: ChatMessageAuthor,
    val itsMe: Boolean,
    val content: String?,
    val createdAt: OffsetDateTime?,
    val attachments: List<FileUpload>? = null,
    val messagePositions: Set<ChatMessagePosition>? = null,
)
