/*
 * Accessibility action that moves a bottom sheet to the state fixed at construction, ignoring the
 * view and arguments.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SetBottomSheetStateCommand implements AccessibilityViewCommand {
    public final BottomSheetBehavior bottomSheetBehavior;
    public final int state;

    public SetBottomSheetStateCommand(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments commandArguments) {
        bottomSheetBehavior.setState(state);
        // Returns true whatever setState did, so the action is always reported as handled.
        return true;
    }
}
