/*
 * Stores the arguments of one composable call so it can run later as a function of a composer and
 * flags. invoke forwards them to one of ten composable functions, chosen by kind. Five object
 * slots, changed and defaults are set at construction and read again on every invoke. Each case
 * casts the slots to its target's parameter types, so what was stored must match that case. Slot
 * names do not follow the target's parameter order: several cases pass thirdArg first.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.brarotro.conversations.app.ui.compose.composables.PriorityTextFieldKt;
import com.brarotro.conversations.app.ui.compose.composables.assignee.SelectAssigneeScreenKt;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentContract;
import com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.EnrolmentScreenKt;
import com.brarotro.conversations.sdk.models.agent.Agent;
import com.brarotro.conversations.sdk.models.conversations.Priority;
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory;
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailChatKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderState;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.NoteItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewColors;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewType;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContract;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract;
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction;
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerColors;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoChipKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToastKt;
import com.brarotro.conversations.sdk.ui.compose.bepo.ChipType;
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastType;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallAdapter implements Function2 {
   // Selects which composable invoke() calls.
   public final int kind;
   /**
    * The slots are untyped and change meaning per kind. For example, firstArg is a Modifier for
    * kinds 0, 3 and 8 but a state object for kind 5.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   /**
    * changed and defaults are passed through unchanged as the target's last two int arguments
    * before the composer.
    */
   public final int changed;
   public final int defaults;

   /**
    * Fixes kind 8. The first parameter goes into secondArg and the second into firstArg, which is
    * the order case 8 reads them back.
    */
   public ComposableCallAdapter(SearchEmailsContract.State secondArg, Modifier firstArg, String thirdArg, Function1 fourthArg, Function1 fifthArg, int changed, int defaults) {
      this.kind = 8;
      this.secondArg = secondArg;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Takes slots in the order first, third, second, the order in which cases 2 and 3 pass them on.
    * When the last two arguments have Kotlin Function types, this overload is more specific and is
    * chosen over the all-Object constructor.
    */
   public ComposableCallAdapter(Object firstArg, Object thirdArg, Object secondArg, Function fourthArg, Function fifthArg, int changed, int defaults, int kind) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Takes slots in the order third, first, second, the order used by cases 0, 1, 4, 6, 7 and the
    * default case. kind is stored as given and is never checked against the argument types.
    */
   public ComposableCallAdapter(Object thirdArg, Object firstArg, Object secondArg, Object fourthArg, Object fifthArg, int changed, int defaults, int kind) {
      this.kind = kind;
      this.thirdArg = thirdArg;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Fixes kind 5 and stores the slots in the same order case 5 reads them.
    */
   public ComposableCallAdapter(EnrolmentContract.State firstArg, BepoSnackbarHostState secondArg, String thirdArg, Function0 fourthArg, Function1 fifthArg, int changed, int defaults) {
      this.kind = 5;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch (this.kind) {
         case 0:
            return BepoChipKt.recomposeBepoChip((String) this.thirdArg, (Modifier) this.firstArg, (ChipType) this.secondArg, (BorderStroke) this.fourthArg, (ChipColors) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 1:
            return BepoToastKt.invokeToastContent((String) this.thirdArg, (ToastType) this.firstArg, (PaddingValues) this.secondArg, (Function2) this.fourthArg, (Function2) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 2:
            return EmailChatKt.recomposeEmailMessageComposer((EmailChatViewModelFactory) this.firstArg, (String) this.thirdArg, (EmailBottomSheetAction) this.secondArg, (Function0) this.fourthArg, (Function1) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 3:
            return EmailHeaderKt.renderEmailHeader((Modifier) this.firstArg, (EmailHeaderState) this.thirdArg, (EmailHeaderColors) this.secondArg, (Function1) this.fourthArg, (Function0) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 4:
            return EmailMessagePreviewScreenKt.invokeEmailMessagePreviewContent((EmailMessageSharedContract.State) this.thirdArg, (BepoSnackbarHostState) this.firstArg, (EmailMessagePreviewType) this.secondArg, (Function0) this.fourthArg, (EmailMessagePreviewColors) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 5:
            return EnrolmentScreenKt.recomposeEnrolmentContent((EnrolmentContract.State) this.firstArg, (BepoSnackbarHostState) this.secondArg, (String) this.thirdArg, (Function0) this.fourthArg, (Function1) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 6:
            return NoteItemKt.updateNoteContentWithText((String) this.thirdArg, (ImmutableHolder) this.firstArg, (NoteColors) this.secondArg, (Function1) this.fourthArg, (Function0) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         // Kind 7 reads secondArg as the one-argument callback and fourthArg as a no-argument
         // function, and puts colors in fifthArg.
         case 7:
            return PriorityTextFieldKt.recomposePriorityBottomSheet((SheetState) this.thirdArg, (Priority) this.firstArg, (Function1) this.secondArg, (Function0) this.fourthArg, (BottomSheetPickerColors) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         case 8:
            return SearchEmailsScreenKt.updateChipsInput((SearchEmailsContract.State) this.secondArg, (Modifier) this.firstArg, (String) this.thirdArg, (Function1) this.fourthArg, (Function1) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
         // Reached by kind 9 and by any value outside 0 to 8; secondArg and fourthArg both hold
         // agents here.
         default:
            return SelectAssigneeScreenKt.recomposeAgentsList((LazyPagingItems) this.thirdArg, (BepoSnackbarHostState) this.firstArg, (Agent) this.secondArg, (Agent) this.fourthArg, (Function1) this.fifthArg, this.changed, this.defaults, (Composer) composer, (Integer) flags);
      }
   }
}
