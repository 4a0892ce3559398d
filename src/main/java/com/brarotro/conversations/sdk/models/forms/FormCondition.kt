/*
 * Pairs a condition value with the NestedFormField entries it carries, decoded from JSON by Moshi
 * and parcelable.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FormCondition(
    val id: String? = null,
    val value: String? = null,
    val fields: List<NestedFormField>? = null
) : SdkModel
