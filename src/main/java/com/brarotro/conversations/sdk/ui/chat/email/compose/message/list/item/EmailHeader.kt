/*
 * Renders the header of one email message as a Compose column: a sender row with caller-supplied
 * leading and trailing slots, the received date, a locally toggled panel of additional details,
 * and a subject row. EmailHeader fills the slots with a sender avatar and a more button, and
 * passes everything else to EmailHeaderContent. Two expand states coexist. The details panel is
 * remembered inside the composable, while content expansion lives in EmailHeaderState and is only
 * reported through onExpandedChange for the caller to apply. Colours come from the one
 * EmailHeaderColors value passed down to every helper.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButtonDefaults
import androidx.compose.ui.unit.sp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.compose.immutable
import com.brarotro.conversations.sdk.utils.DateTimeFormats

import java.time.OffsetDateTime

@Composable
internal fun Addresses(title: String, holder: ImmutableHolder<Set<String>>?, colors: EmailHeaderColors) {
    // Returns before composing anything when holder is null or its set is empty, so no empty
    // padded row appears. This check is also what keeps the holder!! below from throwing.
    if (holder?.value.isNullOrEmpty()) return

    // Caps the row at 250dp and lets it scroll vertically, so a long recipient list wraps and
    // scrolls instead of pushing the rest of the header down.
    FlowRow(
        modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()
            .heightIn(max = 250.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // Rendering is delegated to AddressesRow's renderAddresses, called with that row object as
        // receiver inside the FlowRow content.
        with(AddressesRow(label = title, colors = colors, addresses = holder!!)) { renderAddresses() }
    }
}

@Composable
fun EmailHeader(
    modifier: Modifier,
    state: EmailHeaderState,
    colors: EmailHeaderColors = EmailHeaderDefaults.colors(),
    onExpandedChange: ((Boolean) -> Unit)? = null,
    onMoreClick: () -> Unit = {}
) {
    // onExpandedChange is forwarded unchanged, so passing null here also removes the subject-row
    // chevron.
    EmailHeaderContent(
        modifier = modifier,
        state = state,
        leading = { SenderAvatar(headerState = state).render() },
        trailing = { HeaderMoreButton(colors, onMoreClick) },
        colors = colors,
        onExpandedChange = onExpandedChange
    )
}

@Suppress("LongMethod")
@Composable
fun EmailHeaderContent(
    modifier: Modifier,
    state: EmailHeaderState,
    leading: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    colors: EmailHeaderColors = EmailHeaderDefaults.colors(),
    onExpandedChange: ((Boolean) -> Unit)? = null
) {
    // The details-panel flag is local UI state that starts collapsed. It is not part of
    // EmailHeaderState and resets whenever this composable leaves composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            leading()
            Text(
                text = state.senderName?.takeIf { it.isNotBlank() } ?: state.sender?.let { "<$it>" } ?: "",
                modifier = Modifier
                    .weight(1f),
                color = colors.title,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BepoTheme.typography.textLgRegular
            )
            trailing()
        }
        // ReceivedDate composes nothing when createdAt is null, so its top padding disappears with
        // it.
        ReceivedDate(
            modifier = Modifier.padding(top = 8.dp),
            holder = state.createdAt?.immutable(),
            colors = colors
        )
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.additional_information),
                color = colors.description,
                style = BepoTheme.typography.textSmRegular
            )
            // Each click flips the local flag. The chevron turns 180 degrees while the panel is
            // open, so one drawable serves both directions.
            IconButton(
                onClick = { expanded = !expanded },
                modifier = Modifier
                    .size(16.dp)
                    .rotate(if (expanded) 180f else 0f)
            ) {
                HeaderChevron(colors)
            }
        }
        // While expanded, shows the detailed header view built from the same state and colours,
        // animated in and out.
        AnimatedVisibility(
            visible = expanded,
        ) {
            EmailHeaderContent(
                headerState = state,
                colors = colors
            ).render()
        }

        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "${stringResource(id = R.string.subject)}:",
                color = colors.description,
                style = BepoTheme.typography.textSmRegular
            )
            Text(
                text = state.subject.orEmpty(),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
                color = colors.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = BepoTheme.typography.textSmRegular
            )
            // This chevron is shown only when a callback exists. It requests the opposite of
            // state.isContentExpanded but does not change state itself. The icon's rotation
            // therefore updates only after the caller supplies a new state.
            if (onExpandedChange != null) {
                IconButton(
                    onClick = { onExpandedChange(!state.isContentExpanded) },
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (state.isContentExpanded) 180f else 0f)
                ) {
                    HeaderChevron(colors)
                }
            }
        }
    }
}

/**
 * No onExpandedChange is passed here, so isContentExpanded = true has no visible effect and the
 * subject-row chevron is absent.
 */
@Preview(showBackground = true)
@Composable
fun EmailHeaderPreview() {
    EmailHeader(
        modifier = Modifier.padding(16.dp),
        state = EmailHeaderState(
            sender = "harry.potter@hoghwarts.com",
            senderName = "Harry Potter",
            subject = "Hoghwarts Invitation Letter",
            createdAt = OffsetDateTime.parse("2023-08-29T10:03:56.105580+01:00"),
            isContentExpanded = true
        ),
    )
}

@Composable
fun ReceivedDate(modifier: Modifier, holder: ImmutableHolder<OffsetDateTime>?, colors: EmailHeaderColors) {
    // A null holder composes nothing. Otherwise the timestamp is formatted with the shared
    // DATE_TIME formatter and clipped to one line.
    if (holder != null) {
        Text(
            text = holder.value.format(DateTimeFormats.DATE_TIME.formatter),
            modifier = modifier,
            color = colors.description,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BepoTheme.typography.textSmRegular
        )
    }
}

/**
 * The header's chevron, tinted with the header icon colour (the Kotlin form of the compiled slots
 * EmailHeaderChevronIcon / EmailHeaderTrailingChevron).
 */
@Composable
private fun HeaderChevron(colors: EmailHeaderColors) {
    // contentDescription is null, so accessibility services treat the chevron as decorative. Its
    // direction comes from the rotation callers apply.
    Icon(
        painter = painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_chevron),
        contentDescription = null,
        tint = colors.icon,
    )
}

/**
 * The 24dp "more" button of the header (the Kotlin form of the compiled slot EmailHeaderMoreButton).
 */
@Composable
private fun HeaderMoreButton(colors: EmailHeaderColors, onMoreClick: () -> Unit) {
    // The icon takes the header icon colour, and the click goes straight to onMoreClick with no
    // state change here.
    BepoButton.Icon(
        com.brarotro.conversations.common.R.drawable.cm_ic_baseline_more_vert_24,
        modifier = Modifier.size(24.dp),
        colors = BepoButtonDefaults.iconButtonColors(color = colors.icon),
        onClick = onMoreClick,
    )
}
