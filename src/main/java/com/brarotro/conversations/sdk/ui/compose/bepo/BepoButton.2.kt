package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * The grey preview background differs from the theme background painted by the Row, so the button
 * edges and transparent areas are visible against both.
 */
@Preview(showBackground = true, backgroundColor = 0xFFA6A5A2)
@Composable
private fun ButtonPrimaryPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each button takes weight 1f so all four variants share the width equally, with 8.dp
            // between them from spacedBy.
            BepoPrimaryButton(onClick = {}, text = "Button", modifier = Modifier.weight(1f))
            // Cancel, Overlay and Error are shown beside the default Normal type to compare every
            // ButtonType color side by side.
            BepoPrimaryButton(onClick = {}, text = "Button", type = ButtonType.Cancel, modifier = Modifier.weight(1f))
            BepoPrimaryButton(onClick = {}, text = "Button", type = ButtonType.Overlay, modifier = Modifier.weight(1f))
            BepoPrimaryButton(onClick = {}, text = "Button", type = ButtonType.Error, modifier = Modifier.weight(1f))
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFA6A5A2)
@Composable
private fun ButtonSecondaryPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Same four types as the primary preview, here showing the type applied to the text
            // color over the secondary background.
            BepoSecondaryButton(onClick = {}, text = "Button", modifier = Modifier.weight(1f))
            BepoSecondaryButton(onClick = {}, text = "Button", type = ButtonType.Cancel, modifier = Modifier.weight(1f))
            BepoSecondaryButton(onClick = {}, text = "Button", type = ButtonType.Overlay, modifier = Modifier.weight(1f))
            BepoSecondaryButton(onClick = {}, text = "Button", type = ButtonType.Error, modifier = Modifier.weight(1f))
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFA6A5A2)
@Composable
private fun ButtonTertiaryPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Tertiary buttons are transparent, so the Row background is what they appear against.
            BepoTertiaryButton(onClick = {}, text = "Button", modifier = Modifier.weight(1f))
            BepoTertiaryButton(onClick = {}, text = "Button", type = ButtonType.Cancel, modifier = Modifier.weight(1f))
            BepoTertiaryButton(onClick = {}, text = "Button", type = ButtonType.Overlay, modifier = Modifier.weight(1f))
            BepoTertiaryButton(onClick = {}, text = "Button", type = ButtonType.Error, modifier = Modifier.weight(1f))
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun ButtonIconPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // contentDescription is null here only for the preview; the icon still needs the
            // drawable resource to exist.
            BepoIconButton(
                onClick = {},
                painter = painterResource(R.drawable.bepo_ic_send),
                modifier = Modifier.weight(1f),
                contentDescription = null,
            )
            // No Cancel variant is previewed for icon buttons; Overlay and Error show type-driven
            // tints versus the default theme icon color.
            BepoIconButton(
                onClick = {},
                painter = painterResource(R.drawable.bepo_ic_send),
                type = ButtonType.Overlay,
                modifier = Modifier.weight(1f),
                contentDescription = null,
            )
            BepoIconButton(
                onClick = {},
                painter = painterResource(R.drawable.bepo_ic_send),
                type = ButtonType.Error,
                modifier = Modifier.weight(1f),
                contentDescription = null,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NavButtonsPreview() {
    BepoTheme {
        Row(
            modifier = Modifier.fillMaxWidth().background(BepoTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Nav icons take a tooltip text separate from contentDescription; both Back and Close
            // are laid out at opposite ends by SpaceBetween.
            BepoNavIcon(
                painter = painterResource(R.drawable.bepo_ic_arrow_back),
                onClick = {},
                tooltipText = "Back",
                contentDescription = null,
            )
            BepoNavIcon(
                painter = painterResource(R.drawable.bepo_ic_close),
                onClick = {},
                tooltipText = "Close",
                contentDescription = null,
            )
        }
    }
}
