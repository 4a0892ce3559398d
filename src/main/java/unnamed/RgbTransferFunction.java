/*
 * Adapts an Rgb color space into a DoubleFunction: each invoke hands the color space and the input
 * to one of two static Rgb helpers and returns their result. kind 0 selects Rgb.b and any other
 * value selects Rgb.a; the choice is fixed at construction.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
    public final int kind;

    public final Rgb colorSpace;

    public RgbTransferFunction(final Rgb colorSpace, final int kind) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double invoke(final double n) {
        switch (this.kind) {
            case 0: {
                return Rgb.b(this.colorSpace, n);
            }
            default: {
                return Rgb.a(this.colorSpace, n);
            }
        }
    }
}
