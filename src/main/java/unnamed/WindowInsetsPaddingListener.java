/*
 * Moves a view below the system bars when insets are applied: the top system-bar inset is added to
 * a fixed top padding and, optionally, to a fixed height.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public WindowInsetsPaddingListener(int i, View view, int i2) {
        this.heightOffset = i;
        this.view = view;
        this.paddingTop = i2;
    }

    public final int heightOffset;
    public final View view;
    public final int paddingTop;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int top = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        View view2 = this.view;
        // A negative heightOffset leaves the height alone; with a 24 px inset and offset 56 the
        // height becomes 80.
        if (this.heightOffset >= 0) {
            view2.getLayoutParams().height = top + this.heightOffset;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        // Padding is recomputed from the stored base, not the current padding, so repeated
        // dispatches do not stack: inset 24 with paddingTop 8 gives 32 every time.
        view2.setPadding(view2.getPaddingLeft(), top + this.paddingTop, view2.getPaddingRight(), view2.getPaddingBottom());
        // The insets are passed on unconsumed.
        return windowInsets;
    }
}
