package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Immutable

/**
 * Wrapper class to allow smart recompositions when passing immutable things around
 * that internally cannot provide stability information on their own
 */

@Immutable
data class ImmutableHolder<out T> (val value: T)
