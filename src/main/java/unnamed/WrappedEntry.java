/*
 * Map entry that reads its key and value from the wrapped entry on every call, so it reports what
 * that entry currently returns.
 */
package unnamed;

import java.util.Map;

public final class WrappedEntry extends BaseMapEntry {
    public final Map.Entry entry;

    public WrappedEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        return this.entry.getValue();
    }
}
