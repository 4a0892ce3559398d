/*
 * Parcelable, Moshi-serializable record describing one feature: id, feature string, namespace,
 * active and used flags, an OffsetDateTime update time and a GroupStrategy, all nullable,
 * defaulting to null.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@Parcelize
@JsonClass(generateAdapter = true)
data class FeatureMetadata(
    val id: Long? = null,
    val feature: String? = null,
    val namespace: String? = null,
    val isActive: Boolean? = null,
    val isUsed: Boolean? = null,
    val updatedAt: OffsetDateTime? = null,
    val groupStrategy: GroupStrategy? = null
) : SdkModel
