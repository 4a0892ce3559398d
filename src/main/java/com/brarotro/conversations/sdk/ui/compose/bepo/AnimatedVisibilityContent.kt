/*
 * Holds a composable lambda and runs it from inside an AnimatedVisibilityScope without using that
 * scope.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityContent(val content: @Composable () -> Unit) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        content()
    }
}
