/*
 * Collects the text of an HTML comment token during parsing. The first string appended is held
 * aside in pending and copied into the buffer only once more text arrives. reset clears positions,
 * text and the bogus flag so the same token object can be reused.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public final class CommentToken extends Token {
    public final StringBuilder buffer = new StringBuilder();
    public String pending;
    public boolean bogus = false;

    public CommentToken() {
        type = Token$TokenType.Comment;
    }

    @Override
    public final void reset() {
        startPos = -1;
        endPos = -1;
        Token.clearBuilder(buffer);
        pending = null;
        bogus = false;
    }

    /**
     * Flushes any pending string first to keep character order, e.g. appending "ab" then 'c' gives
     * "abc".
     */
    public final void appendChar(char append) {
        if (pending != null) {
            buffer.append(pending);
            pending = null;
        }
        buffer.append(append);
    }

    public final void appendString(String append) {
        if (pending != null) {
            buffer.append(pending);
            pending = null;
        }
        // A first string is kept aside to avoid copying it into the buffer
        if (buffer.length() == 0) {
            pending = append;
        } else {
            buffer.append(append);
        }
    }

    @Override
    public final String toString() {
        // Whenever pending is set the buffer is empty, so pending alone is the whole text;
        // otherwise the buffer holds it all.
        return "<!--" + (pending == null ? buffer.toString() : pending) + "-->";
    }
}
