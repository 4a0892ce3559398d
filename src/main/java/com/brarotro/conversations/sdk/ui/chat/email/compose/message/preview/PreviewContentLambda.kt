/*
 * Builds the body lambda for an email preview screen, which receives the scaffold padding and lays
 * out one vertically scrolling column. The column holds an optional progress bar, a colored header
 * block (From, To, Subject, Date), details that can be expanded, and the address text. The caller
 * owns the expanded MutableState. The chevron button flips it, and both the chevron rotation and
 * AnimatedVisibility read it, so they stay in step across recompositions. Long-pressing the
 * address copies it through saveToClipboard.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.utils.saveToClipboard
import com.brarotro.conversations.sdk.utils.DateTimeFormats

/**
 * Screen content of the email preview: the header with its expandable details,
 * followed by the address, which is copied to the clipboard on long press.
 */
internal fun previewContent(
    state: EmailMessageSharedContract.State,
    colors: EmailMessagePreviewColors,
    context: Context,
    address: String,
    messageData: EmailMessageData,
    expanded: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BepoTheme.colors.backgroundPrimary)
            .padding(padding)
            .verticalScroll(rememberScrollState()),
    ) {

        // The bar shows only while the entry data request is in progress; the header below still
        // renders from whatever messageData currently holds.
        if (state.isEntryMessageDataRequestInProgress) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The header block gets its own background color, set apart from the backgroundPrimary of
        // the outer column.
        Column(modifier = Modifier.background(colors.headerBackgroundColor)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, end = 16.dp),
            ) {
                // weight(1f) lets the From item take all remaining row width, which keeps the
                // chevron pinned at the right end.
                HeaderItem(
                    Modifier.weight(1f),
                    R.string.from,
                    messageData.from,
                    colors,
                )

                // Writing the caller's MutableState triggers recomposition; the icon is then
                // rotated 180 degrees while expanded and 0 degrees while collapsed.
                IconButton(
                    onClick = { expanded.value = !expanded.value },
                    modifier = Modifier
                        .size(20.dp)
                        .rotate(if (expanded.value) 180f else 0f),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.cm_ic_chevron),
                        contentDescription = null,
                        tint = colors.headerTextColor,
                    )
                }
            }

            // Recipients are joined with "; ", so ["a@x", "b@y"] becomes "a@x; b@y"; a null list
            // passes null text to HeaderItem.
            HeaderItem(
                labelRes = R.string.to,
                text = messageData.to?.joinToString("; "),
                colors = colors,
            )
            HeaderItem(
                labelRes = R.string.subject,
                text = messageData.subject,
                colors = colors,
            )
            // createdAt is formatted with the DATE_TIME formatter; a null timestamp stays null.
            HeaderItem(
                labelRes = R.string.date,
                text = messageData.createdAt?.format(DateTimeFormats.DATE_TIME.formatter),
                colors = colors,
            )

            // HeadersContent yields a composable that is invoked here with the AnimatedVisibility
            // scope, so it appears and disappears with the expanded flag.
            AnimatedVisibility(expanded.value) {
                HeadersContent(messageData, colors).invoke(this)
            }

            Spacer(
                modifier = Modifier.height(16.dp),
            )
        }

        // combinedClickable needs an onClick, so an empty one is given and only long press acts.
        // Because the clickable comes before padding, the touch area includes the 16dp padding.
        Text(
            modifier = Modifier
                .combinedClickable(
                    onLongClick = { context.saveToClipboard(address, R.string.email) },
                    onClick = {},
                )
                .padding(16.dp),
            text = address,
            style = BepoTheme.typography.textMdRegular,
        )
    }
}
