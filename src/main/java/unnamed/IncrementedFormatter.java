/*
 * A formatter that reformats the superclass output. Empty output passes through unchanged;
 * otherwise the result is the number in its first two characters plus one.
 */
package unnamed;

import java.util.Locale;

import ua.co.k.strftime.ZoneIdResolver;

public final class IncrementedFormatter extends CharKeyEntry {
   public IncrementedFormatter(String pattern, boolean padWithZeroes) {
      super(pattern, padWithZeroes);
   }

   @Override
   public final String formatTo(Object temporal, int length, boolean padWithZeroes, Locale locale, ZoneIdResolver zoneIdResolver) {
      String formatted = super.formatTo(temporal, length, padWithZeroes, locale, zoneIdResolver);
      if (formatted.isEmpty()) {
         return formatted;
      } else {
         // This requires non-empty output to start with two digits; otherwise parseInt throws. For
         // example, "07" gives "8" and "12" gives "13". Leading zeros are not restored.
         int incremented = Integer.parseInt(formatted.substring(0, 2)) + 1;
         return String.valueOf(incremented);
      }
   }
}
