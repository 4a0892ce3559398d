/*
 * Draws a circular avatar showing the text of name.initials(), with an optional status dot over
 * its bottom-end corner, and two previews. Colours come from BepoInitialsColors and text style
 * from BepoTheme. The circle takes its size from the caller's modifier.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.utils.initials

@Composable
internal fun BepoInitials(
    name: String,
    modifier: Modifier = Modifier,
    colors: BepoInitialsColors = BepoInitialsDefaults.colors(),
    state: BepoStatusDotState? = null,
) {
    // The caller's modifier sizes and places this outer box, and the avatar is centred inside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Holds the circle and the dot in one box so both BottomEnd alignments use the same
        // bounds; the dot is drawn second, so it sits on top.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // fillMaxSize takes the space the outer box allows, defaultMinSize gives 32dp when
            // nothing constrains it, and aspectRatio(1f) keeps it square so CircleShape is a true
            // circle; clip sits between border and background so the fill is cut to the circle.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .defaultMinSize(minWidth = 32.dp, minHeight = 32.dp)
                    .aspectRatio(1f)
                    .border(
                        width = 1.dp,
                        color = colors.border,
                        shape = CircleShape,
                    )
                    .clip(CircleShape)
                    .align(Alignment.BottomEnd)
                    .background(colors.background),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = name.initials(),
                    color = colors.text,
                    style = BepoTheme.typography.textSmRegular,
                    textAlign = TextAlign.Center,
                )
            }
            // With a null state only the circle is drawn.
            if (state != null) {
                BepoStatusDot(
                    state = state,
                    modifier = Modifier.align(Alignment.BottomEnd),
                )
            }
        }
    }
}

@Preview
@Composable
fun BepoInitialsPreview() {
    BepoInitials(
        name = "Test User",
        modifier = Modifier
            .padding(8.dp)
            .size(BepoInitialsDefaults.size),
        state = BepoStatusDotDefaults.state(
            color = Color.Green,
        ),
    )
}

@Preview
@Composable
fun BepoCustomSizeInitialsPreview() {
    // size(100.dp) comes before padding(8.dp), so the circle gets 100 - 2 * 8 = 84dp, unlike the
    // first preview where padding sits outside the default size.
    BepoInitials(
        name = "Test User",
        modifier = Modifier
            .size(100.dp)
            .padding(8.dp),
        state = BepoStatusDotDefaults.state(
            color = Color.Green,
            size = 15.dp,
            paddingValues = PaddingValues(
                end = 7.dp,
                bottom = 7.dp,
            ),
        ),
    )
}
