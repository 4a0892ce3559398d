/*
 * Immutable, parcelable record of an email body's file id, size, charset, format and inline
 * images; each field is optional and defaults to null.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EmailBody(
    val fileId: String? = null,
    val size: Int? = null,
    val charset: String? = null,
    val emailBodyType: EmailBodyType? = null,
    val inlineImages: List<EmailInlineImage>? = null,
) : SdkModel
