/*
 * Shows place search results as a one-line suggestion list; each assignment to data builds a new
 * cursor and swaps it in.
 */
package com.brarotro.conversations.sdk.views.chat.input.location

import android.app.SearchManager
import android.content.Context
import android.database.MatrixCursor
import android.provider.BaseColumns
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import com.brarotro.conversations.sdk.models.location.Place

internal class LocationCursorAdapter(context: Context) : SimpleCursorAdapter(
    context,
    android.R.layout.simple_list_item_1, null,
    arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1),
    intArrayOf(android.R.id.text1),
    CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
) {
    /**
     * CursorAdapter needs the _ID column; the text column matches the constructor's from array, so
     * its value fills text1.
     */
    private val columns =
        arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1)
    var data: List<Place?> = emptyList()
        set(value) {
            // An empty result still shows one placeholder row
            field = value.ifEmpty { listOf(null) }
            val cursor = MatrixCursor(columns)
            // Row ids are list positions, e.g. three places give 0, 1, 2; the null placeholder row
            // reads No results.
            field.forEachIndexed { i, place ->
                cursor.addRow(arrayOf(i, place?.displayName ?: "No results"))
            }
            changeCursor(cursor)
        }
}
