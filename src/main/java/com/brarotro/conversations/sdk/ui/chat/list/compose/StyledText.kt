/*
 * Renders text with the SDK's own TextStyle by turning each optional field into a Compose Text
 * parameter. A null field stays unspecified or null, so Text falls back to its defaults.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.brarotro.conversations.sdk.ui.style.TextStyle
import com.brarotro.conversations.sdk.ui.utils.pxToSp

@SuppressLint("NewApi")
@Composable
fun StyledText(
  text: String,
  modifier: Modifier = Modifier,
  style: com.brarotro.conversations.sdk.ui.style.TextStyle,
  align: TextAlign? = null
) {
  val color = style.color?.run { Color(toInt()) } ?: Color.Unspecified
  // Style size is in pixels and goes through pxToSp before becoming sp.
  val size = style.size?.run { pxToSp(toInt()).sp } ?: TextUnit.Unspecified
  val typefaceStyle = style.style
  // With no typeface style, fontStyle stays null; otherwise the italic flag picks Italic or
  // Normal.
  val fontStyle = typefaceStyle?.run {
    when {
      isItalic -> FontStyle.Italic
      else -> FontStyle.Normal
    }
  }
  // Weight is read only on API 28 and above, and this version check is what the NewApi suppression
  // relies on; older devices get null.
  val fontWeight = typefaceStyle?.run {
    when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> FontWeight(weight)
      else -> null
    }
  }

  Text(
    text = text,
    modifier = modifier,
    color = color,
    fontSize = size,
    fontStyle = fontStyle,
    fontWeight = fontWeight,
    textAlign = align
  )
}
