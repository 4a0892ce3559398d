package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Data class representing a file upload object.
 *
 * @property id file upload identification
 * @property fileName file name
 * @property fileExtension file extension
 * @property fileSize file size
 * @property contentType file's MIME type
 * @property publicLink link to file's content
 * @property thumbLink link for file preview content
 * @property uploadedAt timestamp of file upload completion
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class FileUpload(
    val id: String? = null,
    val fileName: String? = null,
    val fileExtension: String? = null,
    val fileSize: Int? = null,
    val contentType: String? = null,
    val publicLink: String? = null,
    val thumbLink: String? = null,
    val uploadedAt: OffsetDateTime? = null
) : SdkModel
