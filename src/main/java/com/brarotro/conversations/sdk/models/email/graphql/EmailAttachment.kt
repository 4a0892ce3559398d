/*
 * Describes one attachment by file name, file id, content type, integer size and cfUrl, each null
 * by default, so any subset can be supplied.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmailAttachment(
    val fileName: String? = null,
    val fileId: String? = null,
    val contentType: String? = null,
    val size: Int? = null,
    val cfUrl: String? = null,
) : SdkModel
