/*
 * Contract for formatters: a length, a tag, and text-to-TextMatch formatting.
 */
package unnamed;

public abstract class AbstractTextFormatter {
    public abstract int getLength();

    public abstract String getTag();

    public abstract TextMatch format(CharSequence text);
}
