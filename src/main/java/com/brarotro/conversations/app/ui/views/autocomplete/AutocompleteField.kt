/*
 * Provides a clickable field that holds an optional autocomplete dialog and publishes the chosen
 * item through a shared flow. A collector of selectedItem gets each item only after the dialog's
 * onItemSelected has run. The replay of one lets a late collector still get the last selection.
 */
package com.brarotro.conversations.app.ui.views.autocomplete

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.ui.views.ClickableField

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

open class AutocompleteField<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ClickableField(context, attrs, defStyleAttr, defStyleRes) {

    val _selectedItem: MutableSharedFlow<T> =
        MutableSharedFlow(replay = 1)
    val selectedItem = _selectedItem.onEach {
        dialog?.onItemSelected()
    }

    var dialog: AutocompleteDialog? = null

    fun dismissDialog() {
        dialog?.cancel()
    }

    fun showEditDialog(adapter: RecyclerView.Adapter<*>) {
        // The hint text is used both as the dialog's first argument and as the format argument of
        // the edit_dialog string.
        val hint = binding.inputField.hint.toString()
        dialog = AutocompleteDialog(
            context,
            hint,
            context.getString(R.string.edit_dialog, hint),
            adapter,
            null,
            null
        )
    }
}
