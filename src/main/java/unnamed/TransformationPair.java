/*
 * Pairs a FloatingActionButton with a TransformationCallback. Equality and hashing use only the
 * callback, so in a hash set, two pairs with the same callback count as duplicates whatever their
 * button.
 */
package unnamed;

import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TransformationPair {
    public final FloatingActionButton floatingActionButton;
    public final TransformationCallback callback;

    public TransformationPair(FloatingActionButton floatingActionButton, TransformationCallback callback) {
        this.floatingActionButton = floatingActionButton;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransformationPair)) {
            return false;
        }
        // The button is ignored; only the callbacks are compared, using the callback's own equals.
        return ((TransformationPair) obj).callback.equals(this.callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
