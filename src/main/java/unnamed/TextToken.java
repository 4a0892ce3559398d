package unnamed;

import com.google.common.base.Preconditions;

public abstract class TextToken extends Token2 {
    public final String text;

    /**
     * @param text the token's text
     */
    public TextToken(String text) {
        // Null text throws NullPointerException here, so toString never returns null.
        this.text = Preconditions.checkNotNull(text);
    }

    /**
     * Returns the text.
     */
    @Override public final String toString() {
        return text;
    }
}
