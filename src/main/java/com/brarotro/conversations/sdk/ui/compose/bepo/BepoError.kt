/*
 * Draws an error or empty-state panel as a centred column: an illustration, a title, an optional
 * message and an optional action button. The panel background, the text colours and the button
 * colours come from one BepoErrorColors value, by default BepoErrorDefaults.colors(). Text styles
 * come from BepoTheme.typography.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * The default modifier fills both width and height. A caller who passes their own modifier
 * replaces it, so the panel then takes whatever size that modifier gives.
 */
@Composable
internal fun BepoError(
    title: String,
    image: BepoErrorImage,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
    message: String? = null,
    buttonText: String? = null,
    onActionClick: (() -> Unit)? = null,
    colors: BepoErrorColors = BepoErrorDefaults.colors(),
) {
    // The background is added after the caller's modifier, so it paints inside any padding that
    // modifier already applies.
    Column(
        modifier = modifier
            .background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so it has a null content description. It is scaled to the
        // column width less 32dp on each side, and its height follows the drawable's aspect ratio.
        Image(
            painter = painterResource(id = image.resId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 32.dp),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            modifier = Modifier.padding(top = 32.dp),
            text = title,
            color = colors.title,
            style = BepoTheme.typography.headingMdSemiBold,
        )

        // A null message drops both the text and its 32dp gap, so the button then sits 24dp below
        // the title.
        if (message != null) {
            Text(
                modifier = Modifier.padding(top = 32.dp),
                text = message,
                color = colors.message,
                style = BepoTheme.typography.textMdRegular,
            )
        }

        // The action button is shown only when both its label and its handler are given
        if (buttonText != null && onActionClick != null) {
            BepoButton.Tertiary(
                modifier = Modifier.padding(top = 24.dp),
                text = buttonText,
                onClick = onActionClick,
                colors = colors.actionButtonColors,
            )
        }
    }
}

/**
 * The preview supplies every optional argument, so all four elements render.
 */
@Preview(showBackground = true)
@Composable
fun ChatListErrorPreview() {
    BepoError(
        title = "Title",
        image = BepoErrorImage.Error,
        message = "Message",
        buttonText = "Retry",
        onActionClick = {},
    )
}
