/*
 * Wraps one target object and a kind code in a zero-argument Kotlin function. invoke switches on
 * the kind and casts the target to the type that branch expects. Most branches pass the target to
 * a static helper on that type and return the helper's result. Six branches instead perform a
 * navigation step and return Unit. Both fields are final, so the branch is fixed when the object
 * is built. A target whose runtime type does not fit its kind fails with ClassCastException only
 * when invoke runs, not at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.FragmentKt;

import com.brarotro.conversations.app.managers.ErrorManagerImpl;
import com.brarotro.conversations.app.ui.MainActivity;
import com.brarotro.conversations.app.ui.base.BaseVMFragment;
import com.brarotro.conversations.app.ui.call.BaseCallFragment;
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel;
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment;
import com.brarotro.conversations.app.ui.conversations.IncompleteFormErrorDelegate;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs;
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel;
import com.brarotro.conversations.app.ui.conversations.chat.EmailMessageComposerForActionFragment;
import com.brarotro.conversations.app.ui.conversations.create.CreateConversationFragment;
import com.brarotro.conversations.app.ui.conversations.create.CreateEmailConversationFragment;
import com.brarotro.conversations.app.ui.conversations.handling.ConversationHandlingFragment;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsAutocompleteDialogFragment;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsDropdownAdapter;
import com.brarotro.conversations.app.ui.conversations.handling.related.ConversationsRelatedFragment;
import com.brarotro.conversations.app.ui.conversations.handling.setup.EmailMessageComposerForDataFragment;
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment;
import com.brarotro.conversations.sdk.internal.managers.EnvironmentInitializer;
import com.brarotro.conversations.sdk.ui.chat.ChatView;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesViewModel;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailItemKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailState;
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel;
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModelFactory;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldKt;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldState;
import com.brarotro.conversations.sdk.ui.image.preview.ImagePreviewPageFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestinationStateInitializer implements Function0<Object> {
    /**
     * Stored as Object because each kind casts it to a different type; kind 9 returns it as it is.
     */
    public final Object target;
    public final int kind;

    public DestinationStateInitializer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 have their own branch. Every other value, including 29 and negative
        // values, reaches the default branch, which treats the target as a List.
        switch (this.kind) {
            case 0:
                return AutocompleteDialogFragment.newAdapterDataObserver((AutocompleteDialogFragment) this.target);
            case 1:
                return BaseCallFragment.ownerOf((BaseCallFragment) this.target);
            case 2:
                return BaseCallTransferFragment.retryFailedLoad((BaseCallTransferFragment) this.target);
            case 3:
                return BaseConversationsListFragment.createEmptyListError((BaseConversationsListFragment) this.target);
            case 4:
                return BaseVMFragment.resolveVmStore((BaseVMFragment) this.target);
            case 5:
                return ChatInputView.createPermissionProvider((ChatInputView) this.target);
            case 6:
                return ChatInputViewModel.createConfigFlow((ChatInputViewModel) this.target);
            case 7:
                return ChatView.createPermissionProvider((ChatView) this.target);
            case 8:
                return ComponentActivity.c((ComponentActivity) this.target);
            case 9:
                // Returns the target itself after the cast, so this kind works as a supplier of a
                // factory that was already built; the cast checks only the type.
                return (ChatInputViewModelFactory) this.target;
            case 10:
                return ConversationChatViewModel.rolePermissionsOf((ConversationChatViewModel) this.target);
            case 11:
                // findNavController looks up the controller that hosts the fragment and throws
                // IllegalStateException if the fragment is not inside a NavHost; navigateUp then
                // leaves the current destination.
                FragmentKt.findNavController((ConversationHandlingFragment) this.target).navigateUp();
                // invoke must return a value, so navigation branches return Unit.INSTANCE and give
                // their callers no other result.
                return Unit.INSTANCE;
            case 12:
                return ConversationsRelatedFragment.createConversationAdapter((ConversationsRelatedFragment) this.target);
            case 13:
                FragmentKt.findNavController((CreateConversationFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            case 14:
                // The target here is the fragment's args object rather than an instance of the
                // class whose helper is called.
                return CreateConversationViewModel.toOpenConversationEvent((ConversationChatFragmentArgs) this.target);
            case 15:
                FragmentKt.findNavController((CreateEmailConversationFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            case 16:
                ((NavHostController) this.target).navigateUp();
                return Unit.INSTANCE;
            case 17:
                return DestinationTextFieldKt.createStateFromValue((DestinationTextFieldState) this.target);
            case 18:
                return EmailItemKt.updateEmailState((EmailState) this.target);
            case 19:
                // popBackStack with no arguments removes only the top destination, unlike kind 20,
                // which pops back to a named destination.
                FragmentKt.findNavController((EmailMessageComposerForActionFragment) this.target).popBackStack();
                return Unit.INSTANCE;
            case 20:
                FragmentKt.findNavController((EmailMessageComposerForDataFragment) this.target)
                        .popBackStack(com.brarotro.conversations.app.R.id.conversationSetupFragment, false);
                return Unit.INSTANCE;
            case 21:
                return EmailMessagesViewModel.sendChatLoadedOnce((EmailMessagesViewModel) this.target);
            case 22:
                return ErrorManagerImpl.createEnglishContext((ErrorManagerImpl) this.target);
            case 23:
                return FormsAutocompleteDialogFragment.onFormUnselected((FormsAutocompleteDialogFragment) this.target);
            case 24:
                return FormsDropdownAdapter.clearSelection((FormsDropdownAdapter) this.target);
            case 25:
                return ImagePreviewPageFragment.showPlaceholder((ImagePreviewPageFragment) this.target);
            case 26:
                return IncompleteFormErrorDelegate.invokeOpenForm((IncompleteFormErrorDelegate) this.target);
            case 27:
                return MainActivity.findNavController((MainActivity) this.target);
            case 28:
                // The cast type, NavDrawerView, differs from the class that owns the helper.
                return NavDrawerViewModel.fromNavDrawerView((NavDrawerView) this.target);
            default:
                // A raw List cast does not check element types, so a list with the wrong elements
                // only fails inside the helper.
                return EnvironmentInitializer.flattenEndpoints((List) this.target);
        }
    }
}
