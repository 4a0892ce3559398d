package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

/**
 * Data of a note.
 *
 * @property content The content of the note.
 * @property agentId The id of the agent of the note.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class NoteData(
    /** The content of the note. */
    val content: String,
    /** The id of the agent of the note. */
    val agentId: String? = null,
    val type: Int? = null
) : SdkModel, Parcelable {

    /**
     * Constructs a [NoteData] instance representing a note containing text and an attachment.
     * The note content is in JSON format and holds the provided [text] and [attachmentId]; its type is 12.
     *
     * @param agentId The id of the agent of the note.
     * @param text The text content of the note.
     * @param attachmentId The ID of the attachment associated with the note.
     */
    constructor(agentId: String? = null, text: String = "", attachmentId: String) : this(
        content = """{"text":${JSONObject.quote(text)},"attachments":[{"id":${JSONObject.quote(attachmentId)}}]}""",
        agentId = agentId,
        type = 12
    )
}
