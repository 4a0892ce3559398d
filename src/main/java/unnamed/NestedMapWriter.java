package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class NestedMapWriter {
    /**
     * Stack of open frames; the last element is the innermost and receives every put until it is
     * removed.
     */
    public final ArrayList frames = new ArrayList();
    public final Class valueType;
    public final Map target;

    public NestedMapWriter(Class valueType, Map target) {
        this.valueType = valueType;
        this.target = target;
    }

    // Writes into the innermost open frame, or into the target map when no frame is open.
    public final void put(Object key, Object value) {
        if (this.frames.isEmpty()) {
            this.target.put(key, value);
            return;
        }
        ((MapFrame) frames.get(frames.size() - 1)).map.put(key, value);
    }
}
