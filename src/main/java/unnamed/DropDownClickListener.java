/*
 * Click listener that carries one of two argument sets in untyped fields, and each constructor
 * fixes kind to match the set it stores. On click the fields are cast back to the types that
 * constructor took. They are then passed, with the view, to either ConversationDetailsFragment's
 * disposition handler or FormsViewHolder's row handler. The field names do not describe their
 * contents; what each field holds depends on kind.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.databinding.RowExpandableItemBinding;
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsFragment;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.DropdownRow;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewHolder;
import com.brarotro.conversations.sdk.models.forms.FormDisposition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DropDownClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the DropdownRow for kind 1 or the ConversationDetailsFragment for kind 0.
     */
    public final Object action;
    public final Object text;
    public final Object duration;
    public final Object target;
    public final Object extra;
    /**
     * Sets kind 1. The binding goes to extra and the Function1 goes to target, and onClick casts
     * them back from those same fields.
     */
    public DropDownClickListener(DropdownRow dropdownRow, Function0 function0, Function0 function02, RowExpandableItemBinding rowExpandableItemBinding, Function1 function1) {
        this.kind=1;
        this.action = dropdownRow;
        this.text = function0;
        this.duration = function02;
        this.extra = rowExpandableItemBinding;
        this.target = function1;
    }
    /**
     * Sets kind 0. onClick casts the fields back in this same order, so swapping any assignment
     * here would make the casts throw ClassCastException.
     */
    public DropDownClickListener(ConversationDetailsFragment c, FormFieldData f, String s, FormDisposition d, String s2) {
        this.kind=0;
        this.action = c;
        this.text = f;
        this.duration = s;
        this.target = d;
        this.extra = s2;
    }

    @Override
    public final void onClick(View view) {
        RowExpandableItemBinding rowExpandableItemBinding;
        Function0 function0;
        Function0 function02;
        switch (this.kind) {
            case 0:
                ConversationDetailsFragment.onDispositionSelected((ConversationDetailsFragment) this.action, (FormFieldData) this.text, (String) this.duration, (FormDisposition) this.target, (String) this.extra, view);
                return;
            default:
                DropdownRow dropdownRow = (DropdownRow) this.action;
                function0 = (Function0) this.text;
                function02 = (Function0) this.duration;
                rowExpandableItemBinding = (RowExpandableItemBinding) this.extra;
                Function1 function1 = (Function1) this.target;
                FormsViewHolder.onRowClicked(dropdownRow, function0, function02, rowExpandableItemBinding, function1, view);
                return;
        }
    }
}
