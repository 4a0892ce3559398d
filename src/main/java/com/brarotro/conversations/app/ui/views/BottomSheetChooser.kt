/*
 * Lists selectable rows inside a bottom sheet dialog. setRows must run before select, because it
 * creates the lateinit adapter. A row click travels from the adapter back through the callback
 * built in setRows. That callback emits the identifier into selectedRow and then calls the
 * listener with the dialog stored by createDialog, which is null if createDialog was never called.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarotro.conversations.app.databinding.WidgetBottomSheetChooserBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class BottomSheetChooser<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var onItemSelected: ((identifier: T, dialog: BottomSheetDialog?) -> Unit)? = null
    private lateinit var adapter: BottomSheetChooserAdapter<T>
    private var dialog: BottomSheetDialog? = null

    private val binding: WidgetBottomSheetChooserBinding =
        WidgetBottomSheetChooserBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A replay of 1 keeps the latest selection for collectors that subscribe after the click.
     */
    private val _selectedRow: MutableSharedFlow<T> = MutableSharedFlow(1)

    val selectedRow: Flow<T> = _selectedRow

    fun createDialog(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        // This view becomes the dialog's content, and the show listener opens the sheet fully
        // expanded instead of partly collapsed.
        dialog.setContentView(this)
        dialog.setOnShowListener {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        this.dialog = dialog
        return dialog
    }

    /**
     * Throws UninitializedPropertyAccessException if setRows has not been called yet.
     */
    fun select(identifier: T) = adapter.select(identifier)

    fun setOnItemSelectedListener(listener: ((identifier: T, dialog: BottomSheetDialog?) -> Unit)?) {
        onItemSelected = listener
    }

    fun setRows(rows: List<BottomSheetRow<T>>) {
        // Each call builds a fresh adapter, so any earlier selection is dropped.
        adapter = BottomSheetChooserAdapter(rows) { identifier ->
            _selectedRow.tryEmit(identifier)
            onItemSelected?.invoke(identifier, dialog)
        }
        binding.chooserList.adapter = adapter
    }

    fun setTitle(@StringRes title: Int) {
        binding.chooserTitle.setText(title)
    }

    fun setTitle(title: String) {
        binding.chooserTitle.text = title
    }
}
