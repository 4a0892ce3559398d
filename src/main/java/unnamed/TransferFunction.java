/*
 * Adapts one of four Rgb static functions to DoubleFunction by binding a TransferParameters: kinds
 * 0, 1 and 2 call Rgb.g, e and d, and any other value calls Rgb.i, each with the parameters and
 * the input.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {

    public final int kind;
    public final TransferParameters b;

    /**
     * Takes the parameters first and the kind second.
     */
    public TransferFunction(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.b = transferParameters;
    }

    @Override
    public final double invoke(double v) {
        switch (this.kind) {
            case 0:
                return Rgb.g(this.b, v);
            case 1:
                return Rgb.e(this.b, v);
            case 2:
                return Rgb.d(this.b, v);
            default:
                return Rgb.i(this.b, v);
        }
    }
}
