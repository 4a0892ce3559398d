/*
 * A format token that keeps a list of items and writes them with a SwitchingConsumer in mode 6.
 * appendTo writes the items into the caller's builder, and toString writes them inside
 * "TextToken{...}".
 */
package unnamed;

import j$.lang.Iterable$_EL;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ua.co.k.strftime.ZoneIdResolver;

public final class TextToken2 implements FormatToken {
   public List tokens;

   public TextToken2() {
   }

   public TextToken2(ArrayList tokens) {
      this.tokens = new ArrayList<>();
      // This inserts 37 at the front of the caller's own list, so the caller sees the change. That
      // same list, not a copy, becomes the stored tokens.
      tokens.add(0, Integer.valueOf(37));
      this.tokens = tokens;
   }

   @Override
   public final void appendTo(Object temporal, StringBuilder builder, boolean padWithZeroes, Locale locale, ZoneIdResolver resolver) {
      // The temporal value, padding flag, locale and resolver are ignored, so the output depends
      // only on the stored items.
      Iterable$_EL.forEach(this.tokens, new SwitchingConsumer(builder, 6));
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TextToken{");
      Iterable$_EL.forEach(this.tokens, new SwitchingConsumer(builder, 6));
      return builder.append('}').toString();
   }
}
