/*
 * Builds one email item in a column: a padded header, a 1dp divider and a body section that
 * animates in and out with the expanded state. The expanded MutableState is the shared state. The
 * header reads it through a copied header state and writes it back through onExpandedChange, which
 * in turn drives AnimatedVisibility. The body is an EmailAttachmentsSection given the same
 * selectedAttachments list and permission state this class receives, so downloads started there
 * fill the caller's list.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.permissions.PermissionState
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState

import kotlin.jvm.internal.Ref

internal class EmailItemColumn(
    private val emailState: EmailState,
    private val expanded: MutableState<Boolean>,
    private val onHeaderClick: () -> Unit,
    private val dividerColor: Color,
    private val colors: EmailColors,
    private val backgroundColor: Color,
    private val onLinkClick: (String) -> Unit,
    private val selectedAttachments: MutableList<AttachmentState>,
    private val permissionState: PermissionState,
    private val context: Context,
) {
    @Composable
    fun ColumnScope.renderColumn() {
        val headerModifier = Modifier.padding(16.dp)
        // copy() leaves emailState.headerState itself unchanged. isContentExpanded is re-read from
        // expanded on every recomposition, so the header and the body always reflect the same
        // flag.
        EmailHeader(
            modifier = headerModifier,
            state = emailState.headerState.copy(isContentExpanded = expanded.value),
            onExpandedChange = { expanded.value = it },
            onMoreClick = onHeaderClick
        )
        Divider(color = dividerColor, thickness = 1.dp)
        // When expanded.value turns false, the section is animated out rather than removed at
        // once.
        AnimatedVisibility(visible = expanded.value) {
            // A new section object is built each time this block composes. apply runs
            // renderContent with that object as receiver, while the AnimatedVisibility content
            // lambda supplies the AnimatedVisibilityScope it needs.
            EmailAttachmentsSection(
                emailState = emailState,
                colors = colors,
                backgroundColor = backgroundColor,
                onLinkClick = onLinkClick,
                selectedAttachments = selectedAttachments,
                permissionState = permissionState,
                context = context,
            ).apply { renderContent() }
        }
    }
}
