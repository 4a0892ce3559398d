/*
 * Holds the avatar's default minimum edge, which BepoAvatar applies.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BepoAvatarDefaults {
    val size: Dp = 32.dp
}
