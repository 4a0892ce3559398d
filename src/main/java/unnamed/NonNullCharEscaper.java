/*
 * Escaper that changes nothing. A string comes back as given once null is rejected, and returning
 * null for a character tells CharEscaper that it needs no replacement.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.escape.CharEscaper;

public final class NonNullCharEscaper extends CharEscaper {
    @Override // com.google.common.escape.CharEscaper
    public final String escape(String string) {
        return Preconditions.checkNotNull(string);
    }

    @Override // com.google.common.escape.CharEscaper
    public final char[] escape(char c) {
        return null;
    }
}
