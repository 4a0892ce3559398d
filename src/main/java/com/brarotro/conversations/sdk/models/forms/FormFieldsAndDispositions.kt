/*
 * Carries the field values for one form in one conversation; each property is optional and
 * defaults to null.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FormFieldsAndDispositions(
    val conversationId: String? = null,
    val formId: String? = null,
    val fieldValues: List<FormFieldValue>? = null,
) : SdkModel
