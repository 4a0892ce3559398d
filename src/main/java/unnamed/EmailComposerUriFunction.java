/*
 * Kotlin Function1 that receives a picked Uri and hands it, together with the stored Context and
 * EmailMessageSharedViewModel, to an email-composer handler chosen by type. Type 0 calls
 * onAttachmentPicked, any other value calls onInlineImagePicked, and the handler's result is
 * returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel;

import kotlin.jvm.functions.Function1;

public final class EmailComposerUriFunction implements Function1 {

   public final Context context;
   public final EmailMessageSharedViewModel viewModel;
   public final int                         type;

   public EmailComposerUriFunction(Context context, EmailMessageSharedViewModel emailMessageSharedViewModel, int i) {
      this.type = i;
      this.context = context;
      this.viewModel = emailMessageSharedViewModel;
   }

   @Override
   public final Object invoke(Object urii) {
      switch(this.type) {
         case 0:
            // The argument must be a Uri; any other object makes this cast throw
            // ClassCastException.
            final Uri uri = (Uri)urii;

            return EmailComposerScreenKt.onAttachmentPicked(context, this.viewModel, uri);
         default:
            final Uri uri2 = (Uri)urii;
            return EmailComposerScreenKt.onInlineImagePicked(context, this.viewModel, uri2);
      }
   }
}
