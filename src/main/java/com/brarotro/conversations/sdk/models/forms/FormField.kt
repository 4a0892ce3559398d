/*
 * A Parcelable form entry, mapped to JSON, that pairs a field specification with a required flag
 * and its conditions. Every property is nullable and defaults to null.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true) data class FormField(
        val field : FormFieldSpecification? = null,
        val isRequired : Boolean? = null,
        val conditions : List<FormCondition>? = null) : SdkModel
