/*
 * End-icon delegate whose clearListeners acts only when kind is 0: it sets field o of the shared
 * layout to null and removes the long-click and click handlers from the layout's
 * CheckableImageButton g.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.b_2;

public final class ClearEndIconDelegate
extends TextInputEndIconDelegate {
    public final int kind;

    public ClearEndIconDelegate(b_2 endLayout, int n) {
        super(endLayout);
        this.kind = n;
    }

    @Override
    public void clearListeners() {
        // Any kind other than 0, for example 1, returns here and leaves the layout untouched.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: 
        }
        b_2 layout = this.endLayout;
        layout.o = null;
        CheckableImageButton checkableImageButton = layout.g;
        checkableImageButton.setOnLongClickListener(null);
        ViewCompatHelper.setIconClickable(checkableImageButton, null);
    }
}
