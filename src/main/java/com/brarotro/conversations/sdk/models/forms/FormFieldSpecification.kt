/*
 * A Parcelable definition of a form field, mapped to JSON: its identity, title, type, validation
 * regex, flags, allowed options and operators, and creation and update times. Every property is
 * nullable and defaults to null.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true) data class FormFieldSpecification(
        val id : String? = null,
        val title : String? = null,
        val type : FieldType? = null,
        val regex : String? = null,
        val isEnabled : Boolean? = null,
        val isDefault : Boolean? = null,
        val options : List<String>? = null,
        val createdAt : OffsetDateTime? = null,
        val updatedAt : OffsetDateTime? = null,
        val operators : List<String>? = null) : SdkModel
