/*
 * Holds a button's optional text, caption, action and url, each defaulting to null.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ButtonModel(
    val text: String? = null,
    val caption: String? = null,
    val action: String? = null,
    val url: String? = null,
)
