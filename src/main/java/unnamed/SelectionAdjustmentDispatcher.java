package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

/**
 * Extension class that will execute predefined {@link SelectionAdjustment} function based on received mode parameter.
 * Each mode is responsible for invoking one of functions in {@link SelectionAdjustment.Companion}
 */
public final class SelectionAdjustmentDispatcher implements SelectionAdjustment {

  /**
   * The mode is fixed at construction, so an instance always applies the same adjustment.
   */
  public final int mode;

  public SelectionAdjustmentDispatcher(int mode) {
    this.mode = mode;
  }

  @Override
  public final Selection adjust(SelectionLayout selectionLayout) {
    // Modes 0 to 3 each map to a fixed companion function. Any other mode, including negatives,
    // falls through to c.
    switch (mode) {
      case 0: 
        return SelectionAdjustment.Companion.d(selectionLayout);
      case 1: 
        return SelectionAdjustment.Companion.e(selectionLayout);
      case 2: 
        return SelectionAdjustment.Companion.a(selectionLayout);
      case 3: 
        return SelectionAdjustment.Companion.b(selectionLayout);
      default: 
        return SelectionAdjustment.Companion.c(selectionLayout);
    }
  }
}
