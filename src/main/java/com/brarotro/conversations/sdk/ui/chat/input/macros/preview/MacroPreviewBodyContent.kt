/*
 * Renders the body of the macro preview from a MacroPreviewContract.State. It shows a progress bar
 * while loading, the macro once one is present, and an empty-content error otherwise. Whatever
 * string Macro hands to onMacroApplied is passed unchanged to onExecuteMacro.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoError
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoErrorDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoErrorImage
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

internal class MacroPreviewBodyContent(
    private val state: MacroPreviewContract.State,
    private val onExecuteMacro: (String) -> Unit,
) {
    @Composable
    fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (state.loading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    trackColor = BepoTheme.colors.borderInteractive,
                )
            } else {
                // Keeps a 4 dp gap in place of the progress bar, the default height of the
                // Material 3 linear indicator, so the content below stays at a similar offset
                // whether or not loading is shown.
                Spacer(modifier = Modifier.height(4.dp))
            }
            // A macro already in state is shown even while loading is true, so the current preview
            // stays visible under the progress bar.
            if (state.macro != null) {
                Macro(
                    macroPreviewState = state,
                    onMacroApplied = onExecuteMacro,
                )
            } else if (!state.loading) {
                // Reached only when there is no macro and loading has finished. weight(1f) lets
                // the error take the rest of the column's height.
                BepoError(
                    modifier = Modifier.Companion.weight(1.0f),
                    title = stringResource(id = R.string.something_went_wrong),
                    image = BepoErrorImage.EmptyContent,
                    message = stringResource(id = R.string.no_macros),
                    colors = BepoErrorDefaults.colors(
                        background = BepoTheme.colors.material.background,
                    ),
                )
            }
        }
    }
}
