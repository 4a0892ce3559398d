/*
 * A CharMatcher wrapper whose precomputed call returns this same object, so asking it to
 * precompute again does no further work.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public class PrecomputedCharMatcher extends CharMatcherBase {
   public PrecomputedCharMatcher(CharMatcher matcher) {
      super(matcher);
   }

   @Override
   public final CharMatcher precomputed() {
      return this;
   }
}
