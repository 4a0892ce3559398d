/*
 * Draws a full-width rule broken by a localized new-message label. By default it uses the theme's
 * danger icon color and small regular text. The label and both dividers share one color, and the
 * label sits centered between two equally weighted dividers.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
fun NewMessageSeparatorItem(
    color: Color = BepoTheme.colors.iconDanger,
    style: TextStyle = BepoTheme.typography.textSmRegular
) {
  // Vertical centering lines the thin dividers up with the middle of the label, and spacedBy keeps
  // a 16 dp gap between neighbouring children.
  Row(
      modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
  ) {
    // Each divider has weight 1, so the two split evenly whatever width the label leaves, which
    // keeps the label centered.
    Divider(
        modifier = Modifier.weight(1f),
        color = color
    )
    Text(
        modifier = Modifier.wrapContentWidth(),
        text = stringResource(id = R.string.new_message),
        style = style,
        color = color,
    )
    Divider(
        modifier = Modifier.weight(1f),
        color = color
    )
  }
}

@Composable
@Preview
private fun NewMessageSeparatorPreview() {
  NewMessageSeparatorItem()
}
