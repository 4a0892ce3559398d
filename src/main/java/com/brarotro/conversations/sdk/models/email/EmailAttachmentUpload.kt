package com.brarotro.conversations.sdk.models.email

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Holds information about email attachments. File url represents remote uploaded file.
 *
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EmailAttachmentUpload(
    /**
     * Id for attached file.
     */
    val fileId: String? = null,

    /**
     * File name
     */
    val fileName: String? = null,

    /**
     * Content type of the attached file.
     */
    val contentType: String? = null,

    /**
     * File url
     */
    val url: String? = null,

    /**
     * Size of the file
     */
    val size: Long? = null,
) : SdkModel
