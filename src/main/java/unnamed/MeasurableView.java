package unnamed;

import android.view.ViewGroup;

/**
 * Size and layout properties of a child view.
 */
public interface MeasurableView {
    int getBaseline();

    int getHeight();

    int getWidth();

    ViewGroup.LayoutParams getLayoutParams();

    int getVisibility();
}
