/*
 * Wraps a CircleImageButton as a one-argument function whose type code decides how the argument is
 * applied to the button: as a color state list or as a styled attribute array.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.brarotro.conversations.app.ui.views.CircleImageButton;

import kotlin.jvm.functions.Function1;

public final class ButtonStyleApplier implements Function1 {

    public final int type;
    public final CircleImageButton button;

    public ButtonStyleApplier(CircleImageButton circleImageButton, int i) {
        this.type = i;
        this.button = circleImageButton;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 casts the argument to ColorStateList and any other type casts it to TypedArray,
        // so a wrong argument kind throws ClassCastException.
        switch (this.type) {
            case 0:
                return CircleImageButton.applyColors(this.button, (ColorStateList) obj);
            default:
                return CircleImageButton.applyAttributes(this.button, (TypedArray) obj);
        }
    }
}
