/*
 * End-of-input parser token: reset sets both positions back to -1, and it prints as an empty
 * string.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public final class EofToken extends ParserToken {
    public EofToken() {
        type = Token$TokenType.EOF;
    }

    @Override
    public final void reset() {
        startPos = -1;
        endPos = -1;
    }

    @Override
    public final String toString() {
        return "";
    }
}
