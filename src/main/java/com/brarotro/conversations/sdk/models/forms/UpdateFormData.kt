/*
 * Holds a list of form field updates as a parcelable model that Moshi can turn into JSON.
 */
package com.brarotro.conversations.sdk.models.forms

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class UpdateFormData(
  val fields: List<UpdateFormFieldData>
): SdkModel
