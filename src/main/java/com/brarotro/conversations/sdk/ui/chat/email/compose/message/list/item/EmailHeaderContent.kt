/*
 * Lays out the from, to, cc and bcc address groups of an email header in a top-aligned column.
 * Each group gets a localized label, its addresses as an immutable holder (or null when the header
 * lacks them) and the shared header colors.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.immutable

internal class EmailHeaderContent(
    private val headerState: EmailHeaderState,
    private val colors: EmailHeaderColors,
) {
    @Composable
    fun render() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The single sender is wrapped in a one-element set so it fits the same set-based call
            // as the recipient lists. A null sender passes null.
            Addresses(
                stringResource(id = R.string.from),
                headerState.sender?.let { setOf(it) }?.immutable(),
                colors,
            )
            Addresses(
                stringResource(id = R.string.to),
                headerState.to?.immutable(),
                colors,
            )
            // The cc and bcc labels are capitalized for the current locale, so a stored "cc" shows
            // as "Cc". The from and to labels are used exactly as stored.
            Addresses(
                stringResource(id = R.string.cc).capitalize(Locale.current),
                headerState.cc?.immutable(),
                colors,
            )
            // Follows the same pattern as cc: a null bcc set passes null.
            Addresses(
                stringResource(id = R.string.bcc).capitalize(Locale.current),
                headerState.bcc?.immutable(),
                colors,
            )
        }
    }
}
