/*
 * Composable lambda for the conversation status text field that draws the status icon at 24 dp.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusIconKt;
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusIconComposable implements Function2 {
   public final ConversationStatus status;

   public StatusIconComposable(ConversationStatus status) {
      this.status = status;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The changed bit mask comes boxed as a Number.
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer is skipping, nothing has
      // changed, so the whole group is skipped and no icon is emitted.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace events are recorded only while a trace is running, and each start is matched by
         // an end below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(325188852, changed, -1, "com.brarotro.conversations.app.ui.compose.composables.ConversationStatusTextField.<anonymous>.<anonymous> (ConversationStatusTextField.kt:56)");
         }

         // The stored status is passed with a 24 dp square size modifier.
         ConversationStatusIconKt.ConversationStatusIcon(SizeKt.size_3ABfNKs(Modifier.Companion, 24.0f), this.status, composer, 6, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
