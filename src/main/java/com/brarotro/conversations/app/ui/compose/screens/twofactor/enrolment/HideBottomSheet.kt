/*
 * Suspends while the given Material 3 sheet state hides its bottom sheet.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideBottomSheet(sheetState: SheetState) {
    sheetState.hide()
}
