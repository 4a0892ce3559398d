/*
 * Builds bottom-sheet pickers: one for conversation statuses and one for sorting options. Each
 * method maps its domain values to BottomSheetRow entries that keep the value itself as the
 * identifier. It then sets the title and rows and marks a selection, so the rows exist before
 * select is called.
 */
package com.brarotro.conversations.app.utils

import android.content.Context
import androidx.annotation.StringRes
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.ui.views.BottomSheetRow
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getStringRes
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat

object ViewUtil {
    /**
     * Each status row takes its label, icon and icon tint from the status itself. When
     * selectedStatus is null, no row is selected.
     */
    fun createConversationStatusesChooser(
        context: Context,
        @StringRes titleRes: Int,
        statuses: List<ConversationStatus>,
        selectedStatus: ConversationStatus?,
    ): BottomSheetChooser<ConversationStatus> {
        val bottomSheet = BottomSheetChooser<ConversationStatus>(context)

        bottomSheet.setTitle(titleRes)
        bottomSheet.setRows(statuses.map { status ->
            BottomSheetRow(
                text = context.getString(status.getStringRes()),
                identifier = status,
                smallIcon = context.getDrawableCompat(status.toDrawable()),
                smallIconTint = context.getColorCompat(status.toColor()),
            )
        })
        if (selectedStatus != null) {
            bottomSheet.select(selectedStatus)
        }

        return bottomSheet
    }

    fun createSortingOptionsChooser(
        context: Context,
        view: NavDrawerView,
        selected: OrderOption? = null
    ): BottomSheetChooser<OrderOption> {
        // Only the options that valuesFor returns for this view become rows, and none of them has
        // an icon.
        val rows = OrderOption.valuesFor(view).map {
            BottomSheetRow(
                text = context.getString(it.title),
                identifier = it,
                smallIcon = null,
            )
        }

        return BottomSheetChooser<OrderOption>(context).apply {
            setTitle(R.string.choose_sorting)
            setRows(rows)
            // Without an explicit selection, findByView supplies the option to preselect for this
            // view.
            select(selected ?: OrderOption.findByView(view))
        }
    }
}
