/*
 * Wraps an email composer event as a no-argument function. The variant fixed at construction picks
 * the handler that receives the event on every invoke.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.SaveDraftLambda;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.SendEmailCoroutine;

import kotlin.jvm.functions.Function0;

public final class ComposerEventFunction implements Function0 {
   // Selects which handler receives the event
   public final int variant;
   public final EmailComposerContract.Event event;

   public ComposerEventFunction(EmailComposerContract.Event event, int variant) {
      this.variant = variant;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // Variant 0 goes to SaveDraftLambda and 1 to SendEmailCoroutine.handleEvent. Every other
      // value goes to handleEventAlternative.
      switch (this.variant) {
         case 0:
            return SaveDraftLambda.handleEvent(this.event);
         case 1:
            return SendEmailCoroutine.handleEvent(this.event);
         default:
            return SendEmailCoroutine.handleEventAlternative(this.event);
      }
   }
}
