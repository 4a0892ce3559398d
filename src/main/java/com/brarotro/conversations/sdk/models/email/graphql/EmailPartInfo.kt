/*
 * Describes one MIME part of an email: content identifiers and headers, charset, nested
 * EmailContentMetadata and a suspicious-content-type flag, all optional and null by default.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmailPartInfo(
    val contentId: String? = null,
    val contentType: String? = null,
    val contentDisposition: String? = null,
    val charset: String? = null,
    val contentMetadata: EmailContentMetadata? = null,
    val suspiciousContentType: Boolean? = null,
): SdkModel
