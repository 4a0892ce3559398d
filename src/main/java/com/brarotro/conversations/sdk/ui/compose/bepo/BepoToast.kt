/*
 * Renders a themed toast made of an icon tinted by the toast type, a message and optional action
 * and dismiss slots. BepoToast wraps BepoToastContent in a padded, bordered and shadowed Surface,
 * and BepoToastContent lays out the inner content. When there is exactly one slot it sits inline
 * at the end of the message row, and when there are two they move to a second row beneath it. The
 * message's measured line count is fed back into state, so the vertical padding can change after
 * the first layout pass.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Lays out the toast body and keeps or drops the top and bottom padding of contentPadding
 * depending on the slot arrangement and the measured line count. Start and end padding always
 * apply and follow the current layout direction.
 */
@Composable
fun BepoToastContent(
    message: String,
    type: ToastType,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    actionSlot: @Composable (() -> Unit)? = null,
    dismissSlot: @Composable (() -> Unit)? = null,
) = with(BepoTheme) {
    // TODO: Find better way to determine correct padding depending on content
    var lineCount by remember { mutableIntStateOf(if (message.isNotEmpty()) 1 else 0) }
    // True when both slots or neither are given, so the slot count is not exactly one. Only this
    // case and a multi-line message keep vertical padding.
    val validSlotCount = (actionSlot != null && dismissSlot != null) || (actionSlot == null && dismissSlot == null)
    // Vertical padding is only dropped for a single-line message with exactly one slot
    val topPadding = if (lineCount > 1 || validSlotCount) contentPadding.calculateTopPadding() else 0.dp
    val bottomPadding = if (lineCount > 1 || validSlotCount) contentPadding.calculateBottomPadding() else 0.dp

    // Children are spaced 8dp apart, which separates the message row from the second slot row when
    // both slots are present.
    Column(
        modifier = Modifier.padding(
            start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
            top = topPadding,
            end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
            bottom = bottomPadding
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is a fixed 20dp and is tinted with type.color(), the same colour BepoToast uses
        // for its border.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(type.startIcon),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(type.color())
            )
            // weight(1f) gives the text the width left over after the icon and any inline slot, so
            // a long message wraps instead of pushing the slot out of view.
            Text(
                text = message,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                onTextLayout = { layoutResult -> lineCount = layoutResult.lineCount },
                style = typography.textMdRegular,
            )
            // An inline slot is drawn only when it is the sole slot. Both slots together are
            // handled by the row below instead.
            if (actionSlot != null && dismissSlot == null) {
                actionSlot()
            }
            if (actionSlot == null && dismissSlot != null) {
                dismissSlot()
            }
        }
        // With both slots present they go on their own row under the message, action first and
        // then dismiss, 8dp apart.
        if (actionSlot != null && dismissSlot != null) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                actionSlot()
                dismissSlot()
            }
        }
    }
}


/**
 * Draws a toast card and forwards the message, type and slots to BepoToastContent. contentPadding
 * is not passed, so the content uses its 0dp default.
 */
@Composable
fun BepoToast(
    message: String,
    type: ToastType,
    modifier: Modifier = Modifier,
    shape: Shape = BepoTheme.shapes.material.small,
    backgroundColor: Color = BepoTheme.colors.backgroundPrimary,
    contentColor: Color = BepoTheme.colors.textPrimary,
    elevation: Dp = 6.dp,
    actionSlot: @Composable (() -> Unit)? = null,
    dismissSlot: @Composable (() -> Unit)? = null,
) {
    // Modifier order matters here: the 12dp padding is applied outside the border, so the border
    // and shadow are drawn inset from the toast's full bounds. Shape, background and content
    // colour are passed positionally to Surface.
    Surface(
        modifier.padding(12.dp)
            .border(BorderStroke(1.dp, type.color()), shape).shadow(elevation),
        shape,
        backgroundColor,
        contentColor,
    ) {
        BepoToastContent(
            message,
            type,
            actionSlot = actionSlot,
            dismissSlot = dismissSlot
        )
    }
}

/**
 * The previews cover no slots, a single action with short and long messages, and both slots with
 * short and long messages. This exercises both slot layouts and the line-count padding rule.
 */
@Preview(showBackground = true)
@Composable
private fun BepoToastPreview() {
    BepoToast("Message", ToastType.Danger, backgroundColor = Color.White,
        contentColor = Color.Black)
}

@Preview(showBackground = true)
@Composable
private fun BepoToastPreviewSingleAction() {
    BepoToast("Message", ToastType.Success, backgroundColor = Color.White,
        contentColor = Color.Black,
        actionSlot = { BepoButton.Tertiary(text = "Action") { } })
}

@Preview(showBackground = true)
@Composable
private fun BepoToastPreviewSingleActionLongMessage() {
    BepoToast("Message very long because something is not", ToastType.Success, backgroundColor = Color.White,
        contentColor = Color.Black,
        actionSlot = { BepoButton.Tertiary(text = "Action") { } })
}

@Preview(showBackground = true)
@Composable
private fun BepoToastPreviewTwoActions() {
    BepoToast("Message", ToastType.Info, backgroundColor = Color.White,
        contentColor = Color.Black,
        actionSlot = { BepoButton.Tertiary(text = "Action") { } },
        dismissSlot = {
            BepoButton.Secondary(text = "Dismiss") { }
        })
}

/**
 * This three-sentence message wraps across several lines, so lineCount rises above 1.
 */
@Preview(showBackground = true)
@Composable
private fun BepoToastPreviewTwoActionsLongMessage() {
    BepoToast("Message very long because something is not working as expected. " +
            "Message very long because something is not working as expected. " +
            "Message very long because something is not working as expected.",
        ToastType.Info, backgroundColor = Color.White,
        contentColor = Color.Black,
        actionSlot = { BepoButton.Tertiary(text = "Action") { } },
        dismissSlot = {
            BepoButton.Secondary(text = "Dismiss") { }
        })
}
