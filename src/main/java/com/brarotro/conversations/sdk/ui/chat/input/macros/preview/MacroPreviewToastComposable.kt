/*
 * Shows a danger-styled BepoToast with the macro_actions_not_meeting_criteria string. It is
 * declared as a LazyItemScope extension, so it can only be emitted from inside a lazy list item.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToast
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastType

internal object MacroPreviewToastComposable {

    @Composable
    fun LazyItemScope.Toast() {
        BepoToast(
            message = stringResource(R.string.macro_actions_not_meeting_criteria),
            type = ToastType.Danger,
        )
    }
}
