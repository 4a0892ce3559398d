package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.style.TextStyle

// Row content of a date separator in a view holder; the date text comes from the captured separator.
internal fun DateSeparatorViewHolderItemContent(
  style: TextStyle,
  separator: ChatItem.DateSeparator,
): @Composable RowScope.(ChatItem.DateSeparator) -> Unit = {
  val color = style.color?.run { Color(toInt()) } ?: BepoTheme.colors.textTertiary

  Divider(
    modifier = Modifier.weight(1f),
    color = color
  )
  StyledText(
    modifier = Modifier.wrapContentWidth(),
    text = relativeDate(LocalContext.current, separator),
    style = style,
  )
  Divider(
    modifier = Modifier.weight(1f),
    color = color
  )
}
