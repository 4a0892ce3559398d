/*
 * Builds a picker shown as a modal bottom sheet. BottomSheetPicker opens the sheet with the
 * state's sheetState and hands the sheet body to BottomSheetPickerSheetContent.
 * BottomSheetPickerContent draws an optional drag handle, a centred title, a divider and a lazy
 * list of rows, and BottomSheetPickerItem draws each row. A click on a row passes the row's
 * identifier to onRowSelected and then calls onDismiss. The content column is padded by a bottom
 * navigation bar inset that rememberNavigationBarPadding works out for the running API level, and
 * preview functions at the end show each kind of row.
 */
package com.brarotro.conversations.sdk.ui.compose

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButton
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItemDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Bottom sheet like picker.
 *
 * @param state State of the picker.
 * @param colors Colors of the components.
 * @param onDismiss Method invoked once the sheet is closed.
 * @param onRowSelected Method invoked once a new row is selected.
 * @param I Identifier of the rows displayed in the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <I : Any> BottomSheetPicker(
    state: BottomSheetPickerState<I>,
    colors: BottomSheetPickerColors = BottomSheetPickerDefaults.colors(),
    onDismiss: () -> Unit = {},
    onRowSelected: (I) -> Unit = {},
) {
    // The default drag handle is replaced by an empty Spacer, so the sheet itself shows no handle;
    // the content can draw its own handle through showDragHandle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state.sheetState,
        containerColor = colors.background,
        dragHandle = { Spacer(Modifier) },
    ) {
        // The call returns a lambda, which is then run with the sheet's column scope as its
        // receiver, so the picker body is laid out inside ModalBottomSheet's content column.
        BottomSheetPickerSheetContent(state, colors, onDismiss, onRowSelected)(this)
    }
}

/**
 * Bottom sheet like picker as pure UI content without any presentation models.
 *
 * @param title Title of the picker.
 * @param showDragHandle The drag handler is displayed at the top if set to true.
 * @param rows The rows displayed in the sheet.
 * @param isSelectable Are standard rows supposed to be selectable.
 * @param selectedRow Identifier of the selected row when [isSelectable] is set to true.
 * @param colors Colors of the components.
 * @param onDismiss Method invoked once the sheet is closed.
 * @param onRowSelected Method invoked once a new row is selected.
 * @param I Identifier of the rows displayed in the sheet.
 */
@Composable
fun <I : Any> BottomSheetPickerContent(
    title: String = "",
    showDragHandle: Boolean = false,
    rows: List<BottomSheetPickerRow<I>> = emptyList(),
    isSelectable: Boolean = false,
    selectedRow: I? = null,
    colors: BottomSheetPickerColors = BottomSheetPickerDefaults.colors(),
    onDismiss: () -> Unit = {},
    onRowSelected: (I) -> Unit = {},
) {
    // The inset padding comes before clip and background, so the rounded, coloured area ends above
    // the navigation bar and the inset strip below it is not painted with colors.background.
    Column(
        modifier = Modifier
            .windowInsetsPadding(rememberNavigationBarPadding())
            .clip(BottomSheetDefaults.ExpandedShape)
            .background(colors.background),
    ) {
        // The handle is drawn only on request; showDragHandle defaults to false.
        if (showDragHandle) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                BottomSheetDefaults.DragHandle()
            }
        }

        // The title row is always laid out, so the 12dp bottom gap is still there when title is
        // the empty default.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                color = colors.title,
                style = BepoTheme.typography.textLgSemiBold,
            )
        }

        HorizontalDivider(thickness = 1.dp, color = colors.divider)

        LazyColumn {
            // Each row's identifier is its list key, so identifiers must be unique across rows,
            // because LazyColumn rejects duplicate keys.
            items(
                count = rows.size,
                key = { rows[it].identifier },
            ) { index ->
                val row = rows[index]
                // A row is marked selected only when its identifier equals selectedRow, so a null
                // selectedRow marks none. Every click reports the identifier first and then
                // dismisses, even when isSelectable is false.
                BottomSheetPickerItem(
                    row = row,
                    isSelectable = isSelectable,
                    selected = selectedRow == row.identifier,
                    colors = colors,
                    onClick = { identifier ->
                        onRowSelected(identifier)
                        onDismiss()
                    },
                )
            }
        }
    }
}

/** @suppress */
@Composable
internal fun <I : Any> BottomSheetPickerItem(
    row: BottomSheetPickerRow<I>,
    isSelectable: Boolean = false,
    selected: Boolean = false,
    colors: BottomSheetPickerColors = BottomSheetPickerDefaults.colors(),
    onClick: (I) -> Unit = {},
) {
    // The label is chosen in order: literal text, then the string resource, then an empty string.
    // For example, text = "facebook" together with a textRes shows "facebook".
    val text = row.text ?: row.textRes?.let { stringResource(it) } ?: ""

    // A disabled row gets a disabled clickable, so it does not call onClick.
    Row(
        modifier = Modifier.clickable(
            enabled = row.enabled,
            onClick = { onClick(row.identifier) },
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = row.icon
        val image = row.image
        // Icon takes precedence over image, and image over the standard layout. A row with both
        // icon and image shows only the icon, and leadingIcon is drawn only when neither is set.
        if (icon != null) {
            // The icon tint falls back to colors.item when the row gives no iconTint.
            BepoMenuItem.WithIcon(
                title = text,
                iconRes = icon,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                titleStyle = BepoTheme.typography.textLgRegular,
                colors = BepoMenuItemDefaults.colors(colors.item),
                tint = row.iconTint ?: colors.item,
            )
        } else if (image != null) {
            // No tint is passed here, so the image keeps its own colours.
            BepoMenuItem.WithImage(
                title = text,
                imageRes = image,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 4.dp),
                titleStyle = BepoTheme.typography.textLgRegular,
                colors = BepoMenuItemDefaults.colors(colors.item),
            )
        } else {
            // Optional custom leading content followed by the plain text
            row.leadingIcon?.invoke(this)

            // The standard item uses 8dp vertical padding, while the icon and image variants use
            // 4dp.
            BepoMenuItem.Standard(
                title = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                titleStyle = BepoTheme.typography.textLgRegular,
                colors = BepoMenuItemDefaults.colors(colors.item),
            )
        }

        // The radio button shares the row's click handler, so a tap on either one reports and
        // dismisses the same way. It is disabled together with the row.
        if (isSelectable) {
            RadioButton(
                selected = selected,
                onClick = { onClick(row.identifier) },
                enabled = row.enabled,
                colors = colors.radioButton,
            )
        }
    }
}

/**
 * Preview of a non-selectable list with one icon row whose label comes from a string resource.
 */
@Preview(showBackground = true)
@Composable
private fun BottomSheetPickerContentPreview() {
    BottomSheetPickerContent(
        title = "Title",
        rows = listOf(
            BottomSheetPickerRow(
                identifier = "Item 1",
                textRes = R.string.mark_as_unread,
                icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_send_24,
            ),
        ),
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomSheetPickerSelectableContentPreview() {
    // Preview of selectable mode with two rows, where "Item 1" shows a checked radio button and
    // "Item 2" an unchecked one.
    BottomSheetPickerContent(
        title = "Title",
        rows = listOf(
            BottomSheetPickerRow(
                identifier = "Item 1",
                textRes = R.string.mark_as_unread,
                icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_send_24,
            ),
            BottomSheetPickerRow(
                identifier = "Item 2",
                textRes = R.string.mark_as_unread,
                icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_send_24,
            ),
        ),
        isSelectable = true,
        selectedRow = "Item 1",
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomSheetPickerImageItemPreview() {
    // Preview of the image branch, with literal text and no icon.
    BottomSheetPickerItem(
        row = BottomSheetPickerRow(
            identifier = "Item 1",
            image = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_messenger_color_24,
            text = "facebook",
        ),
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomSheetPickerIconItemPreview() {
    // Preview of the icon branch with iconTint overriding the default item colour.
    BottomSheetPickerItem(
        row = BottomSheetPickerRow(
            identifier = "Item 1",
            textRes = R.string.mark_as_unread,
            icon = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_email_send_24,
            iconTint = Color.Blue,
        ),
    )
}

@Preview(showBackground = true)
@Composable
private fun BottomSheetPickerCustomLeadingIconItemPreview() {
    // Preview of the standard branch, where the custom leadingIcon composable is drawn before the
    // text.
    BottomSheetPickerItem(
        row = BottomSheetPickerRow(
            identifier = "Item 1",
            leadingIcon = {
                Box(
                    Modifier
                        .height(24.dp)
                        .width(24.dp)
                        .clip(CircleShape)
                        .alpha(0.3f)
                        .background(Color.Blue)
                )
            },
            text = "Conversations status",
        ),
    )
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
@Composable
private fun rememberNavigationBarPadding(): WindowInsets {
    // On API 30 and above, the platform navigation bar insets are used directly.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowInsets.navigationBars
    } else {
        val context = LocalContext.current
        // Below API 30 the bottom inset is taken from the system navigation bar height resource
        remember {
            // getIdentifier returns 0 when no such dimension exists, and that case gives no bottom
            // padding. The left, top and right insets are always 0.
            val resourceIdLeft = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            WindowInsets(0, 0, 0, if (resourceIdLeft == 0) 0 else context.resources.getDimensionPixelSize(resourceIdLeft))
        }
    }
}
