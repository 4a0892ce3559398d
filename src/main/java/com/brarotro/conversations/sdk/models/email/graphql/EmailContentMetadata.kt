/*
 * Describes a stored file as a parcelable SdkModel that Moshi can read and write.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Absent JSON keys take the null defaults.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmailContentMetadata (
    val fileId: String? = null,
    val fileName: String ? = null,
    val locationCode: String? = null,
    val collection: String? = null,
    val fileSize: Int? = null
) : SdkModel
