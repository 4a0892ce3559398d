/*
 * Draws a helper message as one row: a tinted icon, then text, both colored by the chosen
 * BepoHelperTextType. The type supplies the drawable and a composable color lambda. That lambda is
 * called once for the icon tint and once for the text, so both show the same theme color. Every
 * typography argument goes straight to Text, on top of the theme's textMdRegular style.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Arguments after iconSize mirror Text's own. An Unspecified or null value defers to the matching
 * field of style.
 */
@Composable
public fun BepoHelperText(
    text: String,
    modifier: Modifier = Modifier,
    type: BepoHelperTextType = BepoHelperTextType.Info,
    iconSize: Dp = 20.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = BepoTheme.typography.textMdRegular
) {
    // The icon is centered against the whole text block, so with several lines it sits at the
    // middle of the block, not beside the first line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before size, so the 4dp gap is added outside the icon. The default 20dp
        // icon therefore takes 24dp of width. The tint paints the drawable in the type's color.
        Image(
            painter = painterResource(type.startIcon),
            contentDescription = "",
            modifier =
                Modifier
                    .padding(end = 4.dp)
                    .size(iconSize),
            colorFilter = ColorFilter.tint(type.color()),
        )

        // This color overrides any color set in style, which keeps the text matched to the icon
        // tint.
        Text(
            text = text,
            color = type.color(),
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style,
        )
    }
}

@Preview(showBackground = true)
@Composable
public fun BepoHelperTextPreview() {
    BepoTheme {
    }
}
