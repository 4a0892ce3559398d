/*
 * Composable that lays out an information icon and a localized text from a string resource in one
 * vertically centered row. Both icon and text use the theme's info icon color.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
fun InfoLabel(
    @StringRes textId: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 4dp padding sits inside any sizing or padding the
    // caller set.
    Row(
        modifier = modifier.then(Modifier.padding(4.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with a null contentDescription, so accessibility services read
        // only the text.
        Icon(
            painter = painterResource(R.drawable.cm_sdk_ui_ic_information),
            contentDescription = null,
            tint = BepoTheme.colors.iconInfo
        )
        // The 16dp start padding keeps the text clear of the icon.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(textId),
            style = BepoTheme.typography.textSmRegular,
            color = BepoTheme.colors.iconInfo,
        )
    }
}
