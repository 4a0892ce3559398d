/*
 * Parcelable voice client kinds, each tied to a fixed GraphQL enum index.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.GraphqlEnum
import kotlinx.parcelize.Parcelize

@Parcelize
enum class VoiceClientType(override val graphqlEnumIndex: Int) : GraphqlEnum {
    PSTN(0),
    WEBRTC(1),
}
