/*
 * Builds the preview's top app bar with the "preview" string resource as its title, a 4 dp shadow,
 * and a close button as the navigation icon.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoTopAppBar

/**
 * onBackClick runs on each tap of that close button.
 */
internal class MacroPreviewTopBarContent(private val onBackClick: () -> Unit) {
    @Composable
    fun invoke() {
        BepoTopAppBar(
            title = stringResource(id = R.string.preview),
            modifier = Modifier.shadow(4.dp),
            navigationIcon = navigationIcon@{
                MacroPreviewCloseButton(onBackClick)
                return@navigationIcon
            },
        )
    }
}
