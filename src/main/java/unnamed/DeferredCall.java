/*
 * Captures a target, a string key and an integer index, and on invoke makes one of four calls with
 * them, chosen by kind, returning that call's result. Nothing runs at construction, and each
 * invoke repeats the call.
 */
package unnamed;

import android.content.Context;

import com.brarotro.conversations.sdk.internal.managers.ConversationContext;
import com.brarotro.conversations.sdk.internal.managers.MessagesManagerImpl;
import com.brarotro.conversations.sdk.internal.managers.SocialManagerImpl;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewScreenKt;

import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
   public final int index;
   // Selects which call invoke() makes.
   public final int kind;
   public final String key;
   public final Object target;

   public DeferredCall(Object target, String key, int index, int kind) {
      this.kind = kind;
      this.target = target;
      this.key = key;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // target is cast per kind, so it must be the type the chosen case expects. Kind 3 and any
      // value outside 0 to 2 create the notes flow.
      switch (this.kind) {
         case 0:
            return ConversationContext.subscribeConversationEventsFrom((ConversationContext) this.target, this.key, this.index);
         case 1:
            return SocialManagerImpl.subscribeToChildComments((SocialManagerImpl) this.target, this.key, this.index);
         case 2:
            return EmailMessagePreviewScreenKt.invokeSaveToClipboard((Context) this.target, this.key, this.index);
         default:
            return MessagesManagerImpl.createNotesFlow((MessagesManagerImpl) this.target, this.key, this.index);
      }
   }
}
