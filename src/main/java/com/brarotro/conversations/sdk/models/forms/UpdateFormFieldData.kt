/*
 * Pairs a field id with an untyped value; @RawValue lets Parcelize write that value without a
 * declared type.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdateFormFieldData(
  val fieldId: String,
  val value: @RawValue Any
): SdkModel
