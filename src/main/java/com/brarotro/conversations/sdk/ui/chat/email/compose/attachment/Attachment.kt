/*
 * Renders an attachment card for the email composer from an AttachmentState: an optional progress
 * bar, a file or danger icon, the file name, a subtitle with the formatted size or the error text,
 * and trailing icon buttons. Attachment only reads the state flags and colors it is given and
 * reports taps through its three callbacks, so the caller owns every state change. EndIcon gives
 * each trailing action the same size and tint handling. The previews cover the loading, normal,
 * error and discard branches.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.attachment

import android.text.format.Formatter
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButtonDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * The flags are checked separately, so isError and isLoading can both be true: the progress bar
 * still shows, while the error border, icon, subtitle and buttons take over the rest of the card.
 */
@Composable
fun Attachment(
    state: AttachmentState,
    modifier: Modifier = Modifier,
    onDownloadClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    colors: AttachmentColors = AttachmentDefaults.colors(),
) {
    Row(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = if (state.isError) colors.error else colors.border,
                shape = RoundedCornerShape(2.dp)
            )
            .background(colors.background)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (state.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp - ProgressIndicatorDefaults.StrokeWidth),
                    color = colors.progressBar,
                    backgroundColor = colors.background,
                )
            } else {
                // Padding on an empty Spacer gives it a height of 16dp, matching the loading
                // branch.
                Spacer(modifier = Modifier.padding(top = 16.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 8.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(
                        if (state.isError) R.drawable.cm_sk_ui_ic_danger_40 else R.drawable.cm_sdk_ui_ic_file_40
                    ),
                    contentDescription = "",
                    tint = if (state.isError) colors.error else colors.startIcon,
                )
                // weight(1f) gives the text column only the width left after the icons, so a long
                // file name is cut with an ellipsis instead of pushing the end buttons off the
                // card.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                ) {
                    Text(
                        text = state.fileName,
                        style = BepoTheme.typography.textMdSemiBold,
                        color = colors.textTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The size comes from Formatter.formatFileSize with the current context, which
                    // picks the unit, and is then inserted into the shared file_size string.
                    Text(
                        text = if (state.isError) state.error else stringResource(
                            id = com.brarotro.conversations.common.R.string.file_size,
                            Formatter.formatFileSize(LocalContext.current, state.fileSize)
                        ),
                        style = BepoTheme.typography.textSmRegular,
                        color = if (state.isError) colors.error else colors.textSubTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // Error wins over the other flags and shows retry then delete. Loading or
                // allowDiscard shows a close icon. Only a finished, non-discardable file offers
                // download. Both trash and close call onDeleteClick.
                if (state.isError) {
                    EndIcon(R.drawable.cm_sdk_ui_ic_recurring, colors.endIcon, onRetryClick)
                    EndIcon(R.drawable.cm_sdk_ui_ic_trash, colors.endIcon, onDeleteClick)
                } else if (state.isLoading || state.allowDiscard) {
                    EndIcon(com.brarotro.conversations.common.R.drawable.cm_ic_close, colors.endIcon, onDeleteClick)
                } else {
                    EndIcon(R.drawable.cm_sdk_ui_ic_event_download_30, colors.endIcon) {
                        onDownloadClick()
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun AttachmentPreviewLoading() {
    Attachment(AttachmentState("contact.doc", fileSize = 2234523L, isLoading = true))
}

@Composable
@Preview
private fun AttachmentPreview() {
    Attachment(
        AttachmentState(
            "contact very long name for testing purpose.doc",
            fileSize = 45624652L
        )
    )
}

@Composable
@Preview
private fun AttachmentPreviewError() {
    // Because isError is set, the subtitle shows "File broken" in place of the 3-byte size.
    Attachment(
        AttachmentState(
            "contact.doc",
            fileSize = 3,
            isError = true,
            error = "File broken"
        )
    )
}

@Composable
@Preview
private fun AttachmentAllowDiscardPreview() {
    // With allowDiscard set and no loading, the close icon replaces the download icon.
    Attachment(AttachmentState("contact.doc", fileSize = 3, allowDiscard = true))
}

/**
 * size(40.dp) followed by padding(8.dp) keeps the touch target at 40dp and leaves 24dp for the
 * icon inside. The default onClick does nothing.
 */
@Composable
private fun EndIcon(
    @DrawableRes icon: Int,
    tint: Color,
    onClick: () -> Unit = {},
) {
    BepoButton.Icon(
        icon,
        modifier = Modifier
            .size(40.dp)
            .padding(8.dp),
        colors = BepoButtonDefaults.iconButtonColors(color = tint),
        onClick = onClick
    )
}
