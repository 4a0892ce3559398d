/*
 * Enumerates the three call link type values as a parcelable SdkModel.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CallLinkType : SdkModel {
    EXPIRATION, ONE_TIME, TIME_FRAME
}
