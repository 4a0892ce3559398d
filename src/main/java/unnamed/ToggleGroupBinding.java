/*
 * Holds a MaterialButtonToggleGroup as a ToggleGroupListener, and declares no methods of its own.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupBinding implements ToggleGroupListener {
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupBinding(MaterialButtonToggleGroup toggleGroup) {
        this.toggleGroup = toggleGroup;
    }
}
