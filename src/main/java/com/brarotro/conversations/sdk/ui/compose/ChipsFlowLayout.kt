/*
 * Lays out the chips and, while enabled, the text input in a wrapping row that grows up to a fixed
 * height and then scrolls vertically. Every other constructor value is handed through to
 * ChipsRowContent, whose renderChips draws the row's children inside the FlowRow scope; only
 * spacing, verticalSpacing and maxLines shape the container itself. maxLines limits the visible
 * chip rows here, while maxLines2 is passed on as the input's own line limit.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class ChipsFlowLayout(
    private val spacing: Float,
    private val maxLines: Int,
    private val verticalSpacing: Float,
    private val chipsState: ChipsTextFieldState,
    private val onValueChange: (ChipsTextFieldState) -> Unit,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val onSubmit: (chipsState: ChipsTextFieldState) -> Unit,
    private val placeholder: String?,
    private val focusRequester: FocusRequester,
    private val maxLines2: Int,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
) {

    @Composable
    operator fun invoke() {
        // The height cap counts 32dp per row plus spacing between rows: with maxLines = 3 and
        // spacing = 4 it is 4 + 96 + 8 = 108dp, and taller content scrolls. Because padding
        // follows verticalScroll, the 8dp padding scrolls with the content. Horizontal gaps
        // between items come from verticalSpacing and gaps between rows from spacing, so the cap
        // uses only spacing.
        FlowRow(
            modifier = Modifier
                .heightIn(
                    // height for maxLines +4dp +space for every row except last one
                    max = 4.dp + ((maxLines * 32).dp + (spacing * (maxLines - 1)).dp)
                )
                .verticalScroll(rememberScrollState())
                .padding(
                    vertical = 8.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp, Alignment.Top),
            content = {
                with(
                    ChipsRowContent(
                        chipsState = chipsState,
                        onValueChange = onValueChange,
                        showInput = enabled,
                        enabled = enabled,
                        scope = scope,
                        bringIntoViewRequester = bringIntoViewRequester,
                        onSubmit = onSubmit,
                        placeholder = placeholder,
                        focusRequester = focusRequester,
                        maxLines = maxLines2,
                        interactionSource = interactionSource,
                        colors = colors
                    )
                ) {
                    // renderChips is an extension on FlowRowScope, so it can only be called here,
                    // with both the FlowRow scope and the ChipsRowContent receiver from with in
                    // effect; showInput receives the enabled flag, so a disabled field shows chips
                    // alone.
                    renderChips()
                }
            }
        )
    }
}
