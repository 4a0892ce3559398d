/*
 * Turns a list of places into a two-column MatrixCursor and hands it to the SimpleCursorAdapter
 * base, which binds the suggestion-text column to a one-line list item. Each assignment to data
 * builds a fresh cursor and swaps it in.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.database.MatrixCursor
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import com.brarotro.conversations.sdk.models.location.Place

/**
 * Used to display search query result as suggestions in search field.
 */
internal class LocationCursorAdapter(context: Context) :
    SimpleCursorAdapter(
        context,
        android.R.layout.simple_list_item_1,
        null,
        arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1),
        intArrayOf(android.R.id.text1),
        CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER,
    ) {

    /**
     * CursorAdapter needs an "_id" column, and the row index fills it.
     */
    private val cursorColNames = arrayOf("_id", SearchManager.SUGGEST_COLUMN_TEXT_1)

    var data: List<Place?> = emptyList()
        set(value) {
            field = if (value.isEmpty()) listOf(null) else value // An empty result shows a single "No results" row

            @SuppressLint("Recycle")
            val cursor = MatrixCursor(cursorColNames)
            field.forEachIndexed { i, place ->
                val text = place?.displayName ?: "No results"
                cursor.addRow(arrayOf(i, text))
            }
            // changeCursor closes the previous cursor, which is why the new cursor is not closed
            // here.
            changeCursor(cursor)
        }
}
