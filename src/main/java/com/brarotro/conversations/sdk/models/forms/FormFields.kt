/*
 * Holds one page of form field specifications and its optional pagination, read and written as
 * JSON and passed as a Parcelable.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FormFields(
    val items: List<FormFieldSpecification>? = null,
    val pagination: Pagination? = null
) : SdkModel
