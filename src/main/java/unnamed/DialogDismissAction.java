/*
 * Closes a bottom sheet dialog and then runs a follow-up action, returning Unit as a Kotlin
 * no-argument function.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
   public final BottomSheetDialog dialog;
   public final int kind;
   public final Function0 action;

   @Override
   public final Object invoke() {
      // Both kinds dismiss first and then invoke the action, so the action always runs after the
      // dialog is closed.
      switch(this.kind) {
      case 0:
         this.dialog.dismiss();
         this.action.invoke();
         return Unit.INSTANCE;
      default:
         this.dialog.dismiss();
         this.action.invoke();
         return Unit.INSTANCE;
      }
   }

   public DialogDismissAction(BottomSheetDialog dialog, Function0 action, int kind) {
      this.kind = kind;
      this.dialog = dialog;
      this.action = action;
   }
}
