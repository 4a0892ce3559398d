package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.messages.FileUpload

/**
 * The structured form of a note's content: its text and the files attached to it. Notes whose
 * content is plain text do not parse into it.
 */
internal data class NoteAttachmentsContent(
    val text: String? = null,
    val attachments: List<FileUpload>? = null,
)
