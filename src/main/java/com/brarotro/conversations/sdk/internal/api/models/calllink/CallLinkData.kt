package com.brarotro.conversations.sdk.internal.api.models.calllink

import com.squareup.moshi.JsonClass

/**
 * Call link data
 *
 * @property identity The environment-unique identification of resource that will use call link
 * @property callLinkConfigId Call link configuration id
 * @property customData Custom data associated for this call link
 * @property validityWindow Validity window for call link
 * @property destination Call link destination
 * @constructor Create empty Call link data
 */
@JsonClass(generateAdapter = true)
data class CallLinkData(
    val identity: String? = null,
    val callLinkConfigId: String? = null,
    val customData: Map<String, Any> = emptyMap(),
    val validityWindow: CallLinkValidityWindow? = null,
    val destination: Map<String, String> = mapOf("type" to "CONVERSATIONS"),
)
