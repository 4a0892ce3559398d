/*
 * A one-argument Kotlin function bound to a Context. Kind 0 maps a Sender to a sender chooser row
 * through ConversationSetupViewModel, and any other kind applies the orientation lock effect to a
 * DisposableEffectScope.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import com.brarotro.conversations.app.ui.compose.utils.LockScreenOrientationKt;
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupViewModel;
import com.brarotro.conversations.sdk.models.contacts.Sender;

import kotlin.jvm.functions.Function1;

public final class ContextFunction implements Function1 {
   public final int kind;
   public final Context context;

   public ContextFunction(Context context, int i) {
      this.kind = i;
      this.context = context;
   }

   @Override
   public final Object invoke(Object obj) {
      // The argument type follows from kind, so passing anything but a Sender for 0, or a
      // DisposableEffectScope otherwise, fails the cast.
      switch (this.kind) {
         case 0:
            return ConversationSetupViewModel.toSenderChooserRow(this.context, (Sender)obj);
         default:
            return LockScreenOrientationKt.lockScreenOrientationEffect(this.context, (DisposableEffectScope)obj);
      }
   }
}
