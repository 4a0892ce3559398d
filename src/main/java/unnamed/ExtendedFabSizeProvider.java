/*
 * Reports size and padding of an ExtendedFloatingActionButton through the MeasurableView
 * interface, with kind 0 giving collapsed values and any other kind giving extended ones. Each
 * getter reads the button at call time, so results follow its current measurement and padding.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabSizeProvider implements MeasurableView {
    public final ExtendedFloatingActionButton fab;
    public final int kind;

    public ExtendedFabSizeProvider(ExtendedFloatingActionButton fab, int kind) {
        this.kind = kind;
        this.fab = fab;
    }

    @Override
    public final int getBaseline() {
        switch(this.kind) {
            case 0:
                return this.fab.getCollapsedPadding();
            default:
                return this.fab.extendedPaddingEnd;
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        switch(this.kind) {
            case 0: {
                ExtendedFloatingActionButton button = this.fab;
                return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
            }
            default:
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both dimensions.
                return new ViewGroup.LayoutParams(-2, -2);
        }
    }

    @Override
    public final int getVisibility() {
        switch(this.kind) {
            case 0:
                return this.fab.getCollapsedPadding();
            default:
                return this.fab.extendedPaddingStart;
        }
    }

    @Override
    public final int getHeight() {
        switch(this.kind) {
            case 0:
                return this.fab.getCollapsedSize();
            default:
                return this.fab.getMeasuredHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch(this.kind) {
            case 0:
                return this.fab.getCollapsedSize();
            default:
                ExtendedFloatingActionButton button = this.fab;
                int measuredWidth = button.getMeasuredWidth();
                // Swaps collapsed side padding for the extended paddings: measured 200, collapsed
                // padding 16, start 20, end 24 gives 200 - 32 + 20 + 24 = 212.
                return measuredWidth - button.getCollapsedPadding() * 2 + button.extendedPaddingStart + button.extendedPaddingEnd;
        }
    }
}
