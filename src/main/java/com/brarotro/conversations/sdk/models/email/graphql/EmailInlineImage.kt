/*
 * An image embedded in an email, parcelable and Moshi-decodable, where every property is optional
 * and null by default.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EmailInlineImage(
    val fileName: String? = null,
    val fileId: String? = null,
    val contentType: String? = null,
    val size: Int? = null,
    val cfUrl: String? = null,
): SdkModel
