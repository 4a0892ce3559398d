/*
 * Turns one stored double parameter into a single-argument DoubleFunction for Compose color
 * spaces, choosing between two static Rgb functions by kind.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction2 implements DoubleFunction {
    public final int kind;
    public final double parameter;

    public RgbTransferFunction2(double d, int i) {
        this.kind = i;
        this.parameter = d;
    }

    @Override
    public final double invoke(double d) {
        // Kind 0 selects Rgb.l; every other kind value selects Rgb.j.
        switch (this.kind) {
            case 0:
                return Rgb.l(this.parameter, d);
            default:
                return Rgb.j(this.parameter, d);
        }
    }
}
