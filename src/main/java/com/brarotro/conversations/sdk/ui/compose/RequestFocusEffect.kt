/*
 * Requests focus once on entering composition, only if enabled and visible are both true; because
 * the effect is keyed on Unit, later changes to either flag never re-run it.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
fun RequestFocusEffect(
    enabled: Boolean,
    visible: Boolean,
    focusRequester: FocusRequester
) {
    LaunchedEffect(Unit) {
        if (enabled && visible) {
            focusRequester.requestFocus()
        }
    }
}
