/*
 * Static helpers that build Android ColorSpace.Rgb objects and their transfer parameters, and read
 * component ranges; the two init methods do nothing.
 */
package unnamed;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.a_2;

public abstract class ColorSpaceHelper {
   public static void initAdapter() {
   }

   public static void initRegistry() {
   }

   public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
      return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
   }

   /**
    * oetf and eotf fill the constructor's two transfer-operator slots, and min and max bound each
    * component's range.
    */
   public static ColorSpace.Rgb createRgbColorSpaceWithPrimaries(String name, float[] primaries, float[] whitePoint, a_2 oetf, a_2 eotf, float min, float max) {
      return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
   }

   /**
    * Reads the range of component 0 only; other components are never consulted.
    */
   public static float getMaxValue(ColorSpace space) {
      return space.getMaxValue(0);
   }

   /**
    * Like getMaxValue, this looks at component 0 alone.
    */
   public static float getMinValue(ColorSpace space) {
      return space.getMinValue(0);
   }

   public static ColorSpace.Rgb.TransferParameters createTransferParameters(double a, double b, double c, double d, double e, double f, double g) {
      return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
   }
}
