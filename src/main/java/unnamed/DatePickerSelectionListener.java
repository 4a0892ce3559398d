/*
 * Keeps a MaterialDatePicker's header and confirm button in step with its date selection. An
 * incomplete selection disables confirm; a changed selection refreshes the header text and then
 * enables confirm only if the picker's date selector reports the selection complete.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.OnSelectionChangedListener;

public final class DatePickerSelectionListener extends OnSelectionChangedListener {
    public final MaterialDatePicker picker;

    public DatePickerSelectionListener(MaterialDatePicker materialDatePicker) {
        this.picker = materialDatePicker;
    }

    @Override // com.google.android.material.datepicker.OnSelectionChangedListener
    public final void onIncompleteSelectionChanged() {
        this.picker.confirmButton.setEnabled(false);
    }

    @Override // com.google.android.material.datepicker.OnSelectionChangedListener
    public final void onSelectionChanged(Object obj) {
        MaterialDatePicker materialDatePicker = this.picker;
        materialDatePicker.updateHeader(materialDatePicker.getHeaderText());
        materialDatePicker.confirmButton.setEnabled(materialDatePicker.getDateSelector().isSelectionComplete());
    }
}
