/*
 * Immutable URL-and-id pair for an inline image, constructible only inside this module.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Immutable

@Immutable
data class FroalaInlineImage internal constructor(
    val url: String,
    val id: String,
)
