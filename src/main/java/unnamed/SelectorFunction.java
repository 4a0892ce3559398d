/*
 * Packs many one-argument state transforms into a single Kotlin function class, so each call site
 * chooses its transform by the kind it passes. Chat input states get loading flags, attachment
 * states resolve file ids or ignore clicks, strings are ignored, and macro preview and email setup
 * states switch loading on or off.
 */
package unnamed;

import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.AttachmentFileIdResolver;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.AttachmentItemActions;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.CustomerLoadingUpdates;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailSetupLoadingUpdate;
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewContract;
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewLoadingUpdates;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.LoadingAfterErrorUpdate;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.LoadingStateUpdate;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.NotLoadingAfterErrorUpdate;
import com.brarotro.conversations.sdk.ui.compose.TextChangeActions;
import com.brarotro.conversations.sdk.ui.compose.ValueActions;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several state mappers, chosen by kind.
public final class SelectorFunction implements Function1 {
   /**
    * Fixed at construction. It also decides which type the input is cast to, so an input of the
    * wrong type throws ClassCastException.
    */
   public final int kind;

   public SelectorFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object input) {
      // Kinds 0 to 2 take chat input state, 3 to 5 attachment state, 6 and 9 strings, 7 and 8
      // macro preview state, and 10, 11 and the default email setup state.
      switch(this.kind) {
      case 0:
         return LoadingStateUpdate.withLoading((ChatInputViewState)input);
      case 1:
         return NotLoadingAfterErrorUpdate.withNotLoadingAfterError((ChatInputViewState)input);
      case 2:
         return LoadingAfterErrorUpdate.withLoadingAfterError((ChatInputViewState)input);
      case 3:
         return AttachmentFileIdResolver.resolveFileId((AttachmentState)input);
      case 4:
         return AttachmentItemActions.ignoreAttachmentSelection((AttachmentState)input);
      case 5:
         return AttachmentItemActions.ignoreAttachmentAction((AttachmentState)input);
      case 6:
         return TextChangeActions.ignoreTextChange((String)input);
      case 7:
         return MacroPreviewLoadingUpdates.showLoading((MacroPreviewContract.State)input);
      case 8:
         return MacroPreviewLoadingUpdates.hideLoading((MacroPreviewContract.State)input);
      case 9:
         return ValueActions.ignoreValue((String)input);
      case 10:
         return CustomerLoadingUpdates.withLoadingCustomers((EmailMessageSetupContract.State)input);
      case 11:
         return CustomerLoadingUpdates.withoutLoadingCustomers((EmailMessageSetupContract.State)input);
      // Any kind above 11, or any negative kind, lands here, so kinds 12 and 99 both show email
      // setup loading.
      default:
         return EmailSetupLoadingUpdate.showLoading((EmailMessageSetupContract.State)input);
      }
   }
}
