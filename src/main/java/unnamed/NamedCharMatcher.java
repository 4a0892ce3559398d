/*
 * Char matcher that passes the given matcher to its base and prints as the supplied name.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class NamedCharMatcher extends PrecomputedCharMatcher {
    public final String name;

    public NamedCharMatcher(CharMatcher originalMatcher, String name) {
      super(originalMatcher);
      this.name = name;
    }

    @Override
    public final String toString() {
      return this.name;
    }
}
