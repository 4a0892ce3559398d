/*
 * Handles a click in the autocomplete popup list. It writes the chosen item into the text view,
 * forwards the click to the text view's own item click listener if one is set, then dismisses the
 * popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {
    public final MaterialAutoCompleteTextView textView;

    public AutoCompleteItemClickListener(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        this.textView = materialAutoCompleteTextView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
        // A negative position means no list row was given, so the item comes from the popup's
        // current selection instead of the adapter.
        materialAutoCompleteTextView.updateText(position < 0 ? materialAutoCompleteTextView.modalListPopup.getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(position));
        AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
        if (onItemClickListener != null) {
            // When the view or position is missing, the view, position and id all come from the
            // popup's selection, so the forwarded listener gets matching arguments.
            if (view == null || position < 0) {
                view = materialAutoCompleteTextView.modalListPopup.getSelectedView();
                position = materialAutoCompleteTextView.modalListPopup.getSelectedItemPosition();
                id = materialAutoCompleteTextView.modalListPopup.getSelectedItemId();
            }
            onItemClickListener.onItemClick(materialAutoCompleteTextView.modalListPopup.getListView(), view, position, id);
        }
        materialAutoCompleteTextView.modalListPopup.dismiss();
    }
}
