/*
 * Preview that stacks the Back and Close navigation buttons at the top start of a column so both
 * render together; each button gets a handler that does nothing, so taps have no effect.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NavButtons() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BepoButton.Nav.Back(onClick = ::doNothing)
        BepoButton.Nav.Close(onClick = ::emptyAction)
    }
}

private fun emptyAction() {}

private fun doNothing(): Unit {}
