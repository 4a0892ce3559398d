/*
 * Pairs a FormFieldSpecification with its isRequired flag, both null by default;
 * NestedFormFieldJsonAdapter handles its JSON.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NestedFormField(
    val field: FormFieldSpecification? = null,
    val isRequired: Boolean? = null
) : SdkModel
