/*
 * transform and reverse are inverses, so reverse(transform(n)) gives back n; a string lacking the
 * prefix or the suffix reverses to null.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.NameTransformer;

/**
 * Adds a fixed prefix and suffix to names, and strips them again on reverse.
 */
public final class PrefixSuffixTransformer extends NameTransformer {
    public final String prefix;

    public final String suffix;

    public PrefixSuffixTransformer(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public String reverse(String transformed) {
        String prefix = this.prefix;

        // The suffix is tested only on what remains after the prefix is removed. With prefix "get"
        // and suffix "_x", "getName_x" gives "Name" and "Name_x" gives null, and with prefix "ab"
        // and suffix "ba", "aba" gives null because the two cannot overlap.
        if (transformed.startsWith(prefix)) {
            String str = transformed.substring(prefix.length());
            String suffix = this.suffix;

            if (str.endsWith(suffix)) {
                return str.substring(0, str.length() - suffix.length());
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder("[PreAndSuffixTransformer('")
                .append(prefix)
                .append("','")
                .append(suffix)
                .append("')]")
                .toString();
    }

    @Override
    public String transform(String name) {
        // A null name becomes the text null between prefix and suffix through string
        // concatenation.
        return prefix + name + suffix;
    }
}
