/*
 * A java.util.function.Function that maps a DynamicScheme to the result of one of thirty
 * MaterialDynamicColors static accessors, picked by the kind fixed at construction. andThen and
 * compose pass through to the default helpers in Function$_CC, so composition behaves the same for
 * every kind.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    /**
     * Used by apply: 0 through 28 each select a different accessor, and any other value selects
     * P0.
     */
    public final int kind;

    public SchemeColorFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches make the same call, so kind has no effect; the returned function applies this
     * one first and then the given one to its result.
     */
    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return Function$_CC.$default$andThen(this, function);
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument must be a DynamicScheme or the cast throws before any accessor runs. For
        // example, kind 3 returns MaterialDynamicColors.a0(scheme).
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.V1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.t((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.B1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.a0((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.d2((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.d1((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.w0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.F1((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.g((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.u1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.M((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.c0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.K0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.L0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.U((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.a1((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.N1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.p1((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.c((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.O0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.j0((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.H1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.R1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.b((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.l0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Y0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.w1((DynamicScheme) obj);
            // Kinds 29 and above and all negative kinds land here.
            default:
                return MaterialDynamicColors.P0((DynamicScheme) obj);
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return Function$_CC.$default$compose(this, function);
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }
}
