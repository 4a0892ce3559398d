/*
 * Builds composable slots that show an error or support message as plain text, and draw nothing
 * when their flag is false.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChipsTextFieldDefaults {

    @Composable
    fun errorText(
        error: String,
        isError: Boolean = true
    ): @Composable () -> Unit {
        return {
            // With isError false, the returned slot is not null but composes nothing.
            if (isError) {
                Text(text = error)
            }
        }
    }

    @Composable
    fun supportText(
        supportText: String,
        isEnabled: Boolean = true
    ): @Composable () -> Unit {
        return {
            if (isEnabled) {
                Text(text = supportText)
            }
        }
    }
}
