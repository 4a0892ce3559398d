/*
 * One pages-list entry: either a literal title or a string resource, an optional icon, and the
 * destination it opens.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections

data class Page(
    val title: String? = null,
    @StringRes
    val titleRes: Int? = null,
    @DrawableRes
    val icon: Int? = null,
    val navDestination: NavDirections,
)
