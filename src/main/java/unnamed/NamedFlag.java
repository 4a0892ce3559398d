/*
 * Immutable pair of a name string and a boolean, both fixed at construction.
 */
package unnamed;

public final class NamedFlag {
    public final String name;
    public final boolean enabled;

    public NamedFlag(String string, boolean bl) {
        this.name = string;
        this.enabled = bl;
    }
}
