/*
 * A java.util.function.Function that maps a DynamicScheme to a value from MaterialDynamicColors.
 * Its index chooses one of eleven lookups, each made against the stored colors instance. andThen
 * and compose are delegated to the j$ Function$_CC default helpers, so chaining works through the
 * java.util.function interface.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
    public final int index;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction2(MaterialDynamicColors materialDynamicColors, int i) {
        this.index = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Indexes 0 to 9 each call a different static helper and pass the stored instance. Any
        // other index, negative included, falls to highestSurface.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.q1(this.colors, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.v1(this.colors, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.h(this.colors, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.J1(this.colors, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.A0(this.colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.f1(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.s0(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.a(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.f(this.colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.y0(this.colors, (DynamicScheme) obj);
            default:
                // This is the only branch that calls an instance method on colors rather than a
                // static helper that receives it.
                return this.colors.highestSurface((DynamicScheme) obj);
        }
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.index;
        // Returns a new function that applies this one first and then the argument.
        return Function$_CC.$default$andThen(this, function);
    }

    public final Function compose(Function function) {
        int i = this.index;
        return Function$_CC.$default$compose(this, function);
    }
}
