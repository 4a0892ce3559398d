/*
 * Lets one class serve as the composable lambda for two conversation handling pieces, and renders
 * one of them according to the kind passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingScreenKt;

import kotlin.jvm.functions.Function2;

public final class ConversationHandlingComposable implements Function2 {
   public final int kind;
   public final ConversationHandlingContract.State state;
   public final int changed;

   public ConversationHandlingComposable(ConversationHandlingContract.State state, int changed, int kind) {
      this.kind = kind;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      // Kind 0 renders the content and any other kind renders the section. The composer and flag
      // arguments arrive boxed and are cast before they are forwarded with the stored state and
      // changed value.
      switch(kind) {
      case 0:
         return ConversationHandlingScreenKt.handlingStateContent(this.state, this.changed, composer, flags);
      default:
         return ConversationHandlingScreenKt.handlingStateSection(this.state, this.changed, composer, flags);
      }
   }
}
