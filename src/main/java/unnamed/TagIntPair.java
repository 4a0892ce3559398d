/*
 * Immutable name and count pair whose "name:count" text is built on first use and cached.
 */
package unnamed;

public final class TagIntPair {
    public final int count;
    public transient String dispose;
    public final String name;

    public TagIntPair(String str, int i) {
        this.name = str;
        this.count = i;
    }

    @Override
    public final String toString() {
        // Example: name "a" and count 3 give "a:3". Being transient, the cache is left out of Java
        // serialization.
        if (this.dispose == null) {
            this.dispose = String.format("%s:%d", this.name, Integer.valueOf(this.count));
        }
        return this.dispose;
    }
}
