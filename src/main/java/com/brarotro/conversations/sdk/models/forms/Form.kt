/*
 * Models a form decoded from JSON by Moshi and passed between Android components as a Parcelable,
 * holding its FormField entries in list order.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so JSON lacking any key still decodes.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Form(
    val id: String? = null,
    val title: String? = null,
    val isEnabled: Boolean? = null,
    val isDefault: Boolean? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val fields: List<FormField>? = null
) : SdkModel
