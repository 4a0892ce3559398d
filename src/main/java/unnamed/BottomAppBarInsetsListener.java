/*
 * Copies system window insets into a BottomAppBar's stored insets, one edge at a time, for each
 * edge whose padding flag is set. When the stored left or right inset changes, the bar's layout is
 * refreshed. A change in the bottom inset is stored but does not by itself trigger that refresh.
 * The insets are returned unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;

public final class BottomAppBarInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarInsetsListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        if (bottomAppBar.paddingBottomSystemWindowInsets) {
            bottomAppBar.bottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
        }
        boolean z = false;
        boolean z2 = bottomAppBar.paddingLeftSystemWindowInsets;
        if (z2) {
            // The comparison runs before the assignment on the next line, so z records a real
            // change; assigning first would always give false.
            z = bottomAppBar.leftInset != windowInsetsCompat.getSystemWindowInsetLeft();
            bottomAppBar.leftInset = windowInsetsCompat.getSystemWindowInsetLeft();
        }
        boolean z3 = bottomAppBar.paddingRightSystemWindowInsets;
        boolean z4 = false;
        if (z3) {
            z4 = bottomAppBar.rightInset != windowInsetsCompat.getSystemWindowInsetRight();
            bottomAppBar.rightInset = windowInsetsCompat.getSystemWindowInsetRight();
        }
        // Only a left or right change counts. Running animations are cancelled before the cutout
        // state, FAB translation and action menu position are recalculated.
        if (z || z4) {
            bottomAppBar.cancelAnimations();
            bottomAppBar.setCutoutStateAndTranslateFab();
            bottomAppBar.setActionMenuViewPosition();
        }
        return windowInsetsCompat;
    }
}
