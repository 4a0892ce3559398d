/*
 * Adds system-bar insets to a navigation rail's padding on each side the rail allows, applies that
 * padding to the view, and passes the insets on.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public final class NavigationRailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView railView;

    public NavigationRailInsetsListener(NavigationRailView view) {
        railView = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        Insets paddingSystemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top, bottom and start are each gated by the rail's own setting; end padding is never
        // changed here.
        if (railView.shouldApplyWindowInsetPadding(railView.paddingTopSystemWindowInsets)) {
            padding.top += paddingSystemWindowInsets.top;
        }
        if (railView.shouldApplyWindowInsetPadding(railView.paddingBottomSystemWindowInsets)) {
            padding.bottom += paddingSystemWindowInsets.bottom;
        }
        if (railView.shouldApplyWindowInsetPadding(railView.paddingStartSystemWindowInsets)) {
            // Start takes the right inset in right-to-left layouts and the left inset otherwise.
            // For example, an RTL layout with a 24px right bar adds 24 to start.
            padding.start += ViewUtils.isLayoutRtl(view) ? paddingSystemWindowInsets.right : paddingSystemWindowInsets.left;
        }
        padding.applyToView(view);
        // The insets are returned unconsumed, so later listeners and child views still receive
        // them.
        return insets;
    }
}
