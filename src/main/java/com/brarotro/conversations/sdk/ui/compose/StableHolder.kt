package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Stable

/**
 * Wraps a [value] so that Compose treats the holder as stable.
 */
@Stable
data class StableHolder<T>(val value: T)
