/*
 * Offers seven date-range choices, including CUSTOM_RANGE, as a parcelable SDK model enum.
 */
package com.brarotro.conversations.sdk.models.conversations

import com.brarotro.conversations.sdk.models.SdkModel

import kotlinx.parcelize.Parcelize

@Parcelize
public enum class DateRange : SdkModel {
  LAST_7_DAYS,
  LAST_30_DAYS,
  THIS_WEEK,
  LAST_WEEK,
  THIS_MONTH,
  LAST_MONTH,
  CUSTOM_RANGE,
  ;
}
