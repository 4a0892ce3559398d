/*
 * Adapts a variant index into a java.util.Function from a DynamicScheme to one of the dynamic
 * colors defined by MaterialDynamicColors. Each instance is fixed to one color accessor. It can be
 * chained through the desugared library's default andThen and compose. The switch gives 30
 * possible outcomes: indexes 0 to 28 each reach their own accessor, and all other values share the
 * last one.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Stateless apart from the variant, so one instance can be reused for any number of schemes.
 */
public final class DynamicColorFunction implements Function {
   // Selects which dynamic color is taken from the scheme
   public final int variant;

   public DynamicColorFunction(int variant) {
      this.variant = variant;
   }

   /**
    * Delegates to the desugared default, which applies this function first and then the given one.
    */
   @Override
   public final Function andThen(Function function) {
      return Function$_CC.$default$andThen(this, function);
   }

   @Override
   public final Object apply(Object value) {
      // The input must be a DynamicScheme, or the cast throws ClassCastException before any color
      // is read.
      switch (this.variant) {
         case 0:
            return MaterialDynamicColors.C0((DynamicScheme)value);
         case 1:
            return MaterialDynamicColors.V((DynamicScheme)value);
         case 2:
            return MaterialDynamicColors.a2((DynamicScheme)value);
         case 3:
            return MaterialDynamicColors.r0((DynamicScheme)value);
         case 4:
            return MaterialDynamicColors.p((DynamicScheme)value);
         case 5:
            return MaterialDynamicColors.t1((DynamicScheme)value);
         case 6:
            return MaterialDynamicColors.T1((DynamicScheme)value);
         case 7:
            return MaterialDynamicColors.g0((DynamicScheme)value);
         case 8:
            return MaterialDynamicColors.z0((DynamicScheme)value);
         case 9:
            return MaterialDynamicColors.Y((DynamicScheme)value);
         case 10:
            return MaterialDynamicColors.W0((DynamicScheme)value);
         case 11:
            return MaterialDynamicColors.I((DynamicScheme)value);
         case 12:
            return MaterialDynamicColors.H((DynamicScheme)value);
         case 13:
            return MaterialDynamicColors.w((DynamicScheme)value);
         case 14:
            return MaterialDynamicColors.I1((DynamicScheme)value);
         case 15:
            return MaterialDynamicColors.y1((DynamicScheme)value);
         case 16:
            return MaterialDynamicColors.R0((DynamicScheme)value);
         case 17:
            return MaterialDynamicColors.D0((DynamicScheme)value);
         case 18:
            return MaterialDynamicColors.i1((DynamicScheme)value);
         case 19:
            return MaterialDynamicColors.q((DynamicScheme)value);
         case 20:
            return MaterialDynamicColors.z((DynamicScheme)value);
         case 21:
            return MaterialDynamicColors.M1((DynamicScheme)value);
         case 22:
            return MaterialDynamicColors.o1((DynamicScheme)value);
         case 23:
            return MaterialDynamicColors.l1((DynamicScheme)value);
         case 24:
            return MaterialDynamicColors.M0((DynamicScheme)value);
         case 25:
            return MaterialDynamicColors.j1((DynamicScheme)value);
         case 26:
            return MaterialDynamicColors.k1((DynamicScheme)value);
         case 27:
            return MaterialDynamicColors.A((DynamicScheme)value);
         case 28:
            return MaterialDynamicColors.I0((DynamicScheme)value);
         // Reached by every index outside 0 to 28, including negative ones.
         default:
            return MaterialDynamicColors.N0((DynamicScheme)value);
      }
   }

   /**
    * Delegates to the desugared default, which applies the given function first and then this one.
    */
   public final Function compose(Function function) {
      return Function$_CC.$default$compose(this, function);
   }
}
