/*
 * Enumerates the two call link routing values as a parcelable SdkModel.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CallLinkRouting : SdkModel {
    DEFAULT, TO_AGENT_WHO_SHARED_LINK
}
