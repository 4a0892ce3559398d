/*
 * Adapts a create-conversation action into a one-argument function that takes the current State
 * and returns the view model handler's result. The variant fixed at construction picks the handler
 * for every later call.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel;

import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
   // Selects which view model handler applies the action
   public final int variant;
   public final CreateConversationContract.Action action;

   public ActionFunction(CreateConversationContract.Action action, int variant) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke(Object state) {
      // Variant 0 goes to applyToState and 1 to mergeIntoState. Any other value, including
      // negatives, falls to copyIntoState. Each call casts the argument to State, so a non-State
      // argument throws ClassCastException.
      switch (this.variant) {
         case 0:
            return CreateConversationViewModel.applyToState(this.action, (CreateConversationContract.State)state);
         case 1:
            return CreateConversationViewModel.mergeIntoState(this.action, (CreateConversationContract.State)state);
         default:
            return CreateConversationViewModel.copyIntoState(this.action, (CreateConversationContract.State)state);
      }
   }
}
