/*
 * Writes single characters to a delegate Appendable and inserts the separator before each new
 * group of groupSize characters. For example, group size 3 with separator "-" turns abcdefg into
 * abc-def-g.
 */
package unnamed;

import java.io.IOException;

public final class SeparatingAppendable implements Appendable {
    public final int groupSize;
    public final Appendable delegate;
    public final String separator;
    public int remaining;

    public SeparatingAppendable(Appendable appendable, String str, int i) {
        this.groupSize = i;
        this.delegate = appendable;
        this.separator = str;
        this.remaining = i;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence csq, int start, int end) {
        // Only single-char appends are supported; both CharSequence overloads throw.
        throw new UnsupportedOperationException();
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) {
        throw new UnsupportedOperationException();
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        // The separator is written only when another char arrives, so the output never ends with
        // one. With groupSize 0, remaining goes negative after the first char, so a separator is
        // written only before the first char.
        if (this.remaining == 0) {
            this.delegate.append(this.separator);
            this.remaining = this.groupSize;
        }
        this.delegate.append(c);
        this.remaining--;
        return this;
    }
}
