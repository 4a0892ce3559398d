/*
 * Renders one chat event row in Compose from a ChatItem.Event. EventItemContent works out an
 * optional icon resource, text and time, then places them in a full-width, padded, centred Row by
 * calling a content lambda. The values come from the item's conversation event when it has one,
 * and otherwise from the item's own string and icon resources. EventItem draws the values with
 * Compose text styles and a three-colour set, while EventViewHolderItem passes them to
 * EventViewHolderItemContent along with one colour and the view-system styles.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.conversations.ActorType
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.EventType
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.utils.getIconRes
import com.brarotro.conversations.sdk.ui.utils.text
import com.brarotro.conversations.sdk.utils.DateTimeFormats

import java.time.OffsetDateTime

/**
 * Each of the icon, text and time is drawn only when it is non-null. The icon has a null content
 * description, so accessibility services skip it. The icon, event text and time each take their
 * own colour from colors.
 */
@Composable
internal fun EventItem(
    item: ChatItem.Event,
    colors: EventItemColors = EventItemDefaults.colors(),
    contentStyle: TextStyle = BepoTheme.typography.textSmRegular,
    timeStyle: TextStyle = BepoTheme.typography.textSmRegular
) {
    EventItemContent(item = item) { iconRes, text, time ->
        iconRes?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                tint = colors.icon
            )
        }
        if (text != null) {
            Text(text = text, style = contentStyle, color = colors.event)
        }
        if (time != null) {
            Text(text = time, style = timeStyle, color = colors.time)
        }
    }
}

/**
 * The color tints the icon; the texts take the view-system styles.
 */
@Composable
fun EventViewHolderItem(
    item: ChatItem.Event,
    color: Color = BepoTheme.colors.material.onBackground,
    contentStyle: com.brarotro.conversations.sdk.ui.style.TextStyle = com.brarotro.conversations.sdk.ui.style.TextStyle(),
    timeStyle: com.brarotro.conversations.sdk.ui.style.TextStyle = com.brarotro.conversations.sdk.ui.style.TextStyle()
) {
    // A new EventViewHolderItemContent is built with the colour and both styles each time the
    // lambda runs, and it is then invoked with the three resolved values.
    EventItemContent(item = item) { iconRes, text, time ->
        with(EventViewHolderItemContent(color, contentStyle, timeStyle)) {
            invoke(iconRes, text, time)
        }
    }
}

/**
 * Lays out an event row and hands the resolved icon, text and time to [content].
 */
@Composable
internal fun EventItemContent(
    item: ChatItem.Event,
    content: @Composable RowScope.(iconRes: Int?, text: String?, time: String?) -> Unit
) {
    // Every branch below assigns all three vals exactly once, so any new branch must set each of
    // them.
    val text: String?
    val time: String?
    val iconRes: Int?
    val conversationEvent = item.conversationEvent
    // When a conversation event is present, it wins: the item's textRes and iconRes are ignored.
    if (conversationEvent != null) {
        text = conversationEvent.text(LocalContext.current)
        // In this branch the time is never null. A missing createdAt gives "", so EventItem still
        // composes an empty time Text.
        time = item.createdAt?.format(DateTimeFormats.TIME.formatter) ?: ""
        iconRes = conversationEvent.eventType.getIconRes()
    } else {
        // With no conversation event, a null textRes gives null text, and time is always null, so
        // only the icon can show.
        text = item.textRes?.let { stringResource(id = it) }
        iconRes = item.iconRes
        time = null
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content(
            iconRes,
            text,
            time
        )
    }
}

@Preview
@Composable
private fun EventItemPreview() {
    // This item has no conversation event, so createdAt is never formatted and the preview shows
    // only the icon and the declined-call text.
    EventItem(
        item = ChatItem.Event(
            createdAt = OffsetDateTime.MAX,
            textRes = R.string.call_declined,
            iconRes = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_end_call_30,
            id = ""
        )
    )
}

@Preview
@Composable
private fun EventItemConversationPreview() {
    // This item has a conversation event, so the preview shows its text, its event-type icon and
    // the current time. The status values are passed as graphqlEnumIndex strings.
    EventItem(
        item = ChatItem.Event(
            id = "",
            createdAt = OffsetDateTime.now(),
            conversationEvent = ConversationEvent(
                eventType = EventType.STATUS_CHANGED,
                actorType = ActorType.AGENT,
                actorValue = "John",
                toValue = ConversationStatus.OPEN.graphqlEnumIndex.toString(),
                fromValue = ConversationStatus.CLOSED.graphqlEnumIndex.toString()
            )
        )
    )
}

@Preview
@Composable
private fun EventViewHolderItemPreview() {
    // This is the view-holder version of the icon-and-text preview, also with no time shown.
    EventViewHolderItem(
        item = ChatItem.Event(
            createdAt = OffsetDateTime.MAX,
            textRes = R.string.call_declined,
            iconRes = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_event_end_call_30,
            id = ""
        )
    )
}

@Preview
@Composable
private fun EventViewHolderItemConversationPreview() {
    // This is the view-holder version of the status-change preview, drawn with the default colour
    // and view-system styles.
    EventViewHolderItem(
        item = ChatItem.Event(
            id = "",
            createdAt = OffsetDateTime.now(),
            conversationEvent = ConversationEvent(
                eventType = EventType.STATUS_CHANGED,
                actorType = ActorType.AGENT,
                actorValue = "John",
                toValue = ConversationStatus.OPEN.graphqlEnumIndex.toString(),
                fromValue = ConversationStatus.CLOSED.graphqlEnumIndex.toString()
            )
        )
    )
}
