/*
 * Click listener that passes a stored callback and label, with the clicked view, to one of two
 * ViewUtils handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.sdk.ui.utils.ViewUtils;

import kotlin.jvm.functions.Function1;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final String label;

    @Override
    public final void onClick(View view) {
        // Only kind 0 takes the label handler. Every other value, including negatives, uses the
        // general click handler.
        switch (this.kind) {
            case 0:
                ViewUtils.handleLabelClick(this.callback, this.label, view);
                return;
            default:
                ViewUtils.handleClick(this.callback, this.label, view);
                return;
        }
    }

    public ClickActionListener2(int kind, String str, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
        this.label = str;
    }
}
