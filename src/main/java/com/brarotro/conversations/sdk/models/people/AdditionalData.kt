/*
 * Holds optional personal details, each defaulting to null; @JsonClass lets Moshi find
 * AdditionalDataJsonAdapter, and @Parcelize supplies its Parcel writing.
 */
package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class AdditionalData(
  public val firstName: String? = null,
  public val lastName: String? = null,
  public val birthDate: String? = null,
  public val gender: String? = null,
  public val middleName: String? = null,
  public val email: String? = null,
) : SdkModel
