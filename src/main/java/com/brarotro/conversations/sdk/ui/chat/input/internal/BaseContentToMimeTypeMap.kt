/*
 * Maps each ContentType to the list of MIME type strings it accepts. Every list is open, so a
 * subclass can replace one category's list and still use the lookup in getMimeTypes.
 */
package com.brarotro.conversations.sdk.ui.chat.input.internal

import com.brarotro.conversations.sdk.models.messages.ContentType

abstract class BaseContentToMimeTypeMap {

    open val imageContentType: List<String> = listOf("image/jpeg", "image/png")

    open val videoContentType: List<String> = listOf("application/mp4", "video/mp4")

    open val documentContentType: List<String> = listOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    )

    /**
     * The default list is the same as documentContentType, so DOCUMENT and FILE resolve to the
     * same MIME types unless a subclass overrides one of them.
     */
    open val fileContentType: List<String> = listOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    )

    /**
     * Matching elsewhere uses List.contains, which compares strings exactly, so "audio/AMR" and
     * "audio/amr" are listed as separate entries.
     */
    open val audioContentType: List<String> =
        listOf("audio/aac", "audio/mp4", "audio/amr", "audio/AMR", "audio/mpeg", "audio/ogg")

    /**
     * Any ContentType not named here, such as LOCATION or UNKNOWN, gets an empty list, so callers
     * that flatten the results get no MIME types for it.
     */
    fun getMimeTypes(contentType: ContentType): List<String> = when (contentType) {
        ContentType.IMAGE -> imageContentType
        ContentType.VIDEO -> videoContentType
        ContentType.AUDIO -> audioContentType
        ContentType.DOCUMENT -> documentContentType
        ContentType.FILE -> fileContentType
        else -> emptyList()
    }
}
