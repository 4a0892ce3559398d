/*
 * Value key that pairs a Qualified with a primary flag, with equality and hashing over both fields
 * so it can key hash-based collections.
 */
package unnamed;

import com.google.firebase.components.Qualified;

public final class ComponentKey {
    public final boolean primary;
    public final Qualified qualified;

    public ComponentKey(Qualified qualified, boolean primary) {
        this.qualified = qualified;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ComponentKey)) {
            return false;
        }
        ComponentKey componentKey = (ComponentKey) obj;
        // A key for the same Qualified but with the opposite flag is a different key.
        if (!componentKey.qualified.equals(this.qualified) || componentKey.primary != this.primary) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The qualified hash is mixed with 1000003 before the XOR, so flipping the flag changes
        // the result.
        return ((this.qualified.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.primary).hashCode();
    }
}
