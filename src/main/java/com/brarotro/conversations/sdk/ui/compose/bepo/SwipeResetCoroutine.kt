/*
 * Resets a swipe-to-dismiss state only when it is not already Settled; because invoke suspends, it
 * must run inside a coroutine.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

internal class SwipeResetCoroutine(val state: SwipeToDismissBoxState) {
    suspend fun invoke() {
        if (state.currentValue != SwipeToDismissBoxValue.Settled) {
            state.reset()
        }
    }
}
