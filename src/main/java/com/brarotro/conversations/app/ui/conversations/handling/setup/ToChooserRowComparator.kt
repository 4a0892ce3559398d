/*
 * Orders bottom-sheet rows by comparing their text values in natural order through compareValues.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.ui.views.BottomSheetRow

internal class ToChooserRowComparator : Comparator<BottomSheetRow> {

    override fun compare(o1: BottomSheetRow, o2: BottomSheetRow): Int {
        return compareValues(o1.text, o2.text)
    }
}
