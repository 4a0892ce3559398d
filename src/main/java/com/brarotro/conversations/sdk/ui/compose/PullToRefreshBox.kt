/*
 * Wraps content in a Box that calls onRefresh on a pull-down gesture. It draws a refresh indicator
 * at the top center while refreshing is true.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun PullToRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller owns refreshing, so the indicator stays until the caller passes false.
    val state = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefresh
    )
    Box(modifier = Modifier.pullRefresh(state)) {
        content()
        // Emitted after content so the indicator draws on top of it.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier
                .align(Alignment.TopCenter)
        )
    }
}
