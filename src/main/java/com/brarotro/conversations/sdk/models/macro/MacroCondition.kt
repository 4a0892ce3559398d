/*
 * Holds one macro condition: its type, operator, value, ordering position and timestamps, all
 * optional with null defaults, so a partial JSON object or parcel still builds an instance.
 */
package com.brarotro.conversations.sdk.models.macro

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class MacroCondition(
  val id: String? = null,
  val condition: ConditionType? = null,
  val operator: ConditionOperator? = null,
  val value: String? = null,
  val conditionOrder: Int? = null,
  val createdAt: OffsetDateTime? = null,
  val updatedAt: OffsetDateTime? = null,
) : SdkModel, Parcelable
