/*
 * Renders an email's attachments as a header row above a horizontally scrolling row of Attachment
 * cards. AttachmentsList reads the size of the list held in ImmutableHolder to build the title, to
 * decide whether the header button appears and to set each card's width. It turns each card's
 * click into a call to one of its callbacks, passing that card's AttachmentState. The preview
 * sends five sample states through the same path.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.compose.immutable

/**
 * When callers pass no colors, they come from AttachmentDefaults and BepoTheme. The one
 * AttachmentColors value styles the title and every card, while buttonColors styles only the
 * header button.
 */
@Composable
public fun AttachmentsList(
    attachments: ImmutableHolder<List<AttachmentState>>,
    onDownloadAllClick: () -> Unit,
    onCancelClick: (attachment: AttachmentState) -> Unit,
    onDownloadClick: (attachment: AttachmentState) -> Unit,
    onRetryClick: (attachment: AttachmentState) -> Unit,
    modifier: Modifier = Modifier,
    colors: AttachmentColors = AttachmentDefaults.colors(),
    buttonColors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = BepoTheme.colors.buttonTertiary,
        disabledContentColor = BepoTheme.colors.buttonDisabled,
    ),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The list size is the format argument of the attached_files string, so an empty list
            // still shows the title with a count of zero.
            Text(
                text = stringResource(R.string.attached_files, attachments.value.size),
                color = colors.textTitle,
                style = BepoTheme.typography.textLgRegular,
            )
            // The download-all button appears only with two or more attachments: size 1 shows just
            // the title, while size 5 adds the button. Its height is fixed at 20 dp with zero
            // padding.
            if (attachments.value.size > 1) {
                TextButton(
                    onClick = { onDownloadAllClick() },
                    modifier = Modifier.height(20.dp),
                    colors = buttonColors,
                    contentPadding = PaddingValues(0.dp),
                ) {
                }
            }
        }
        // Each card fills 75% of the row width when there are several attachments, so the next
        // card peeks in, and the full width when there is one. A card's delete action is reported
        // through onCancelClick. Item keys must be distinct, so two states sharing a fileId would
        // clash.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.Start),
        ) {
            // Falls back to the content hash code when fileId is absent.
            items(attachments.value, key = { attachmentState -> attachmentState.fileId ?: attachmentState.hashCode() }) { attachment ->
                Attachment(
                    modifier = Modifier.fillParentMaxWidth(if (attachments.value.size > 1) .75f else 1f),
                    state = attachment,
                    onDownloadClick = { onDownloadClick(attachment) },
                    onDeleteClick = { onCancelClick(attachment) },
                    onRetryClick = { onRetryClick(attachment) },
                    colors = colors,
                )
            }
        }
    }
}

/**
 * Five attachments are enough to show both the download-all button and the 75% card width.
 */
@Preview(showBackground = true)
@Composable
private fun AttachmentsListPreview() {
    AttachmentsList(
        attachments = listOf(
            AttachmentState("File #1", fileId = "3"),
            AttachmentState("File #2", fileId = "2"),
            AttachmentState("File #3", fileId = "1"),
            AttachmentState("File #4", fileId = "9"),
            AttachmentState("File #5", fileId = "10"),
        ).immutable(),
        onDownloadAllClick = {},
        onCancelClick = {},
        onDownloadClick = {},
        onRetryClick = {},
    )
}
