/*
 * A view that fills a bottom-sheet dialog with a titled option list and publishes each picked
 * option through a shared flow. init parses the raw option strings into items, flattens them into
 * rows, and hands both to the adapter, whose selection callback emits into the flow. createDialog
 * places this view in a dialog that opens fully expanded.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarotro.conversations.app.databinding.WidgetBottomSheetChooserBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FormDropDownSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: WidgetBottomSheetChooserBinding

    /**
     * With one replay slot and DROP_OLDEST, tryEmit always succeeds, and a collector that
     * subscribes late still receives the latest selection.
     */
    private val _selectedRow = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val selectedRow: SharedFlow<String> = _selectedRow.asSharedFlow()

    fun createDialog(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(this)
        dialog.setOnShowListener {
            // Set once the dialog is shown, so the sheet opens at full height rather than in its
            // default collapsed state.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Initializes the form dropdown with options and selection
     * @param title Dialog title
     * @param options List of options in format "Parent - Child" or just "Parent"
     * @param selected The currently selected option value
     */
    fun init(title: String, options: List<String>, selected: String?) {
        // Attaches the inflated chooser layout to this view; this is the only place binding is
        // assigned.
        binding = WidgetBottomSheetChooserBinding.inflate(LayoutInflater.from(context), this)
        binding.chooserTitle.text = title

        val dropdownItems = FormsDropdownOptionsParser.parseOptions(options)
        val rows = FormsDropdownOptionsParser.createDropdownRows(dropdownItems)

        val dropdownAdapter = FormsDropdownAdapter(
            dropdownItems,
            selected,
            { selectedOption: String -> _selectedRow.tryEmit(selectedOption) }
        )
        dropdownAdapter.submitList(rows)

        binding.chooserList.adapter = dropdownAdapter
    }
}
