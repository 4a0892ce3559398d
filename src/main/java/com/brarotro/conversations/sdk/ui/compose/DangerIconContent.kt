/*
 * Supplies a row-scoped composable that draws the danger drawable as an icon, always tinted plain
 * red regardless of theme colours.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.brarotro.conversations.sdk.ui.R

/**
 * Holds no state; bring it into scope with with(DangerIconContent) to call renderIcon from a Row's
 * content.
 */
internal object DangerIconContent {

    @Composable
    fun RowScope.renderIcon() = Icon(
        painter = painterResource(id = R.drawable.cm_sdk_ui_ic_danger),
        contentDescription = "",
        tint = Color.Red,
    )
}
