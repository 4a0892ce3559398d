package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

// Row content of a date separator; the date text comes from the captured separator.
internal fun DateSeparatorItemContent(
  color: Color,
  separator: ChatItem.DateSeparator,
  style: TextStyle,
): @Composable RowScope.(ChatItem.DateSeparator) -> Unit = {
  Divider(
    modifier = Modifier.weight(1f),
    color = color,
  )
  Text(
    modifier = Modifier.wrapContentWidth(),
    text = relativeDate(LocalContext.current, separator),
    style = style,
    color = color,
  )
  Divider(
    modifier = Modifier.weight(1f),
    color = color,
  )
}
