/*
 * Lays out the navigation drawer as a padded column: a header, a scrollable list holding the My
 * Work row, and a footer, with clicks from the row and the footer both going to the one onNavigate
 * callback.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun NavDrawerContentColumn(
    state: NavDrawerContract.State,
    onNavigate: (NavDrawerView) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header()
        // Weight 1f gives the list the height left between header and footer, so the footer stays
        // at the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 8.dp),
        ) {
            item {
                NavDrawerMyWorkItem(state, onNavigate = onNavigate)
            }
        }
        Footer(onNavigate = onNavigate)
    }
}
