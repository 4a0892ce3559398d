/*
 * Suspends for one frame, then asks for the requester's content to be scrolled into view, and only
 * after that requests focus.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.android.awaitFrame

suspend fun BringIntoViewFocusEffect(
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester
) {
    awaitFrame()

    bringIntoViewRequester.bringIntoView()
    focusRequester.requestFocus()
}
