/*
 * Function2 that captures two colour longs and two ints, and on each invoke passes them with its
 * Composer and Integer arguments to EdgeToEdgeKt.invokeEnableEdgeToEdge, returning that result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.utils.EdgeToEdgeKt;

import kotlin.jvm.functions.Function2;

public final class EdgeToEdgeComposable
implements Function2 {
    public final long lightColor;
    public final long darkColor;
    public final int themeIndex;
    public final int variant;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Arguments are cast without checks, so anything other than a Composer and an Integer
        // raises ClassCastException.
        return EdgeToEdgeKt.invokeEnableEdgeToEdge(this.lightColor, this.darkColor, this.themeIndex, this.variant, (Composer)object, (Integer)object2);
    }

    /**
     * The two ints come first here and become themeIndex and variant, unlike the field order.
     */
    public EdgeToEdgeComposable(int n, int n2, long l, long l2) {
        this.lightColor = l;
        this.darkColor = l2;
        this.themeIndex = n;
        this.variant = n2;
    }
}
