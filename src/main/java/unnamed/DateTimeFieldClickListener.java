/*
 * Forwards a click, with the clicked view and the stored callback, to one of two DateTimeField
 * static helpers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.sdk.ui.views.DateTimeField;

import kotlin.jvm.functions.Function1;

public final class DateTimeFieldClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 viewListener;

    public DateTimeFieldClickListener(Function1 function1, int i) {
        this.kind = i;
        this.viewListener = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 reaches the time callback; every other value, not just 1, takes the default
        // view-listener path.
        switch (this.kind) {
            case 0:
                DateTimeField.invokeTimeCallback(this.viewListener, view);
                return;
            default:
                DateTimeField.invokeViewListener(this.viewListener, view);
                return;
        }
    }
}
