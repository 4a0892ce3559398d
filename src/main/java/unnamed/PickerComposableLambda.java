/*
 * Stores the arguments of one of two picker composables and replays them when invoked with a
 * composer and flags. Kind 0 renders a bottom-sheet picker row, and any other kind renders the
 * queue text field. The shared fields change meaning with kind, so each constructor fixes kind to
 * match what it stores.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brarotro.conversations.app.ui.compose.composables.queue.QueueTextFieldKt;
import com.brarotro.conversations.sdk.models.queue.Queue;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerColors;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerKt;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerComposableLambda implements Function2 {
   // Selects which composable invoke() calls.
   public final int kind;
   public final int changed1;
   public final boolean enabled;
   public final Function1 onClick;
   /**
    * row holds a BottomSheetPickerRow for kind 0 and a Queue for kind 1. value holds the picker
    * colors for kind 0 and a Modifier for kind 1.
    */
   public final Object row;
   public final boolean selected;
   public final Object value;
   public final int changed;

   public PickerComposableLambda(boolean selected, Queue row, Modifier value, boolean enabled, Function1 onClick, int changed1, int changed) {
      this.kind = 1;
      this.selected = selected;
      this.row = row;
      this.value = value;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changed1 = changed1;
      this.changed = changed;
   }

   public PickerComposableLambda(BottomSheetPickerRow row, boolean selected, boolean enabled, BottomSheetPickerColors colors, Function1 onClick, int changed1, int changed) {
      this.kind = 0;
      this.row = row;
      this.selected = selected;
      this.enabled = enabled;
      this.value = colors;
      this.onClick = onClick;
      this.changed1 = changed1;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch(this.kind) {
         case 0:
            // changed1 and changed are forwarded as the two int arguments before the composer;
            // flags must be an Integer or the cast throws.
            return BottomSheetPickerKt.renderItem((BottomSheetPickerRow)this.row, this.selected, this.enabled, (BottomSheetPickerColors)this.value, this.onClick, this.changed1, this.changed, (Composer)composer, (Integer)flags);
         default:
            return QueueTextFieldKt.updateQueueTextField(this.selected, (Queue)this.row, (Modifier)this.value, this.enabled, this.onClick, this.changed1, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
