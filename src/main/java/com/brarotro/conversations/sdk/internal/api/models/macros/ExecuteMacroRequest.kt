/*
 * Request body that names the conversation a macro runs against.
 */
package com.brarotro.conversations.sdk.internal.api.models.macros

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExecuteMacroRequest(
    val conversationId: String
)
