/*
 * Builds the composer's default color set from BepoTheme, where each slot can be overridden by a
 * named argument.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentColors
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentDefaults
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

object EmailComposerDefaults {

    /**
     * Argument names differ from the fields they fill: icon feeds bottomActionsColor,
     * inputFieldBorderFocused the history divider, inputFieldTrailingContentContainer the history
     * header text and addIcon the history content text, while header colors always come from
     * EmailHeaderDefaults and cannot be passed in.
     */
    @Composable
    fun colors(
        icon: Color = BepoTheme.colors.icon,
        chips: AttachmentColors = AttachmentDefaults.colors(),
        labels: Color = BepoTheme.colors.textPrimary,
        inputFieldBorderFocused: Color = BepoTheme.colors.borderPrimary,
        inputFieldTrailingContentContainer: Color = BepoTheme.colors.textSecondary,
        addIcon: Color = BepoTheme.colors.iconInfo
    ) = EmailComposerColors(
        bottomActionsColor = icon,
        attachmentColors = chips,
        textColor = labels,
        emailHeaderColors = EmailHeaderDefaults.colors(),
        historyDividerColor = inputFieldBorderFocused,
        historyHeaderTextColor = inputFieldTrailingContentContainer,
        historyContentTextColor = addIcon
    )
}
