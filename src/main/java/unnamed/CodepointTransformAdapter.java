/*
 * Implements CodepointTransformation by dispatching on a mode chosen at construction. Mode 0 casts
 * the target to a State and calls BasicSecureTextFieldKt.a; any other mode casts it to a
 * SecureTextFieldController. In both cases the two arguments are passed through unchanged and the
 * result is returned.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class CodepointTransformAdapter implements CodepointTransformation {
    public final int mode;
    public final Object target;

    /**
     * The target's type must match the mode, or transform throws ClassCastException on its first
     * call.
     */
    public CodepointTransformAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int index, int i) {
        int invoke;
        switch (this.mode) {
            case 0:
                invoke = BasicSecureTextFieldKt.a((State) this.target, index, i);
                return invoke;
            default:
                invoke = SecureTextFieldController.a((SecureTextFieldController) this.target, index, i);
                return invoke;
        }
    }
}
