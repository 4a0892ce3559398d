/*
 * MarqueeSpacing with one stored float whose int type chooses the calculation: 0 delegates to a
 * static in BasicMarqueeKt and any other value to one on MarqueeSpacing.Companion, each given the
 * float, density and both widths, returning the gap in pixels.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class MarqueeSpacingImpl implements MarqueeSpacing {
    public final int type;
    public final float value;

    @Override
    public final int calculateSpacing(Density density, int contentWidth, int containerWidth) {
        switch (this.type) {
            case 0: {
                return BasicMarqueeKt.a(this.value, density, contentWidth, containerWidth);
            }
            default: {
                return MarqueeSpacing.Companion.a(this.value, density, contentWidth, containerWidth);
            }
        }
    }

    public MarqueeSpacingImpl(float value, int type) {
        this.type = type;
        this.value = value;
    }
}
