/*
 * Packs thirty call targets behind one Function1, so a single class can serve as many different
 * callbacks. The constructor fixes an id and two captured arguments, and each invoke call supplies
 * the third. The when on id casts the stored Any? values to the types the chosen target expects,
 * so whoever builds the callback must pair each id with matching arguments, or invoke throws
 * ClassCastException. Ids 0 to 28 each select one target, and every other id falls through to
 * unlocking a mutex. Branches that build a new state return it, and the other branches return
 * whatever their target returns, or Unit.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationViewModel
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.Page
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.PagesListContentTypeLambda
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.PagesListItemLambda
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.PagesListKeyLambda
import com.brarotro.conversations.app.ui.compose.utils.invokeOnLifecycleDispose
import com.brarotro.conversations.app.ui.conversations.ConversationViewHolder
import com.brarotro.conversations.app.ui.conversations.chat.ChatState
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment
import com.brarotro.conversations.app.ui.conversations.chat.`ConversationChatFragment$createMultichannelEmailHandler$1`
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatViewModel
import com.brarotro.conversations.app.ui.conversations.handling.details.EditConversationTagsDialog
import com.brarotro.conversations.app.ui.views.CallAlert
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment
import com.brarotro.conversations.app.ui.views.CircleImageButton
import com.brarotro.conversations.app.ui.views.CircleTextButton
import com.brarotro.conversations.app.utils.applyExtras
import com.brarotro.conversations.sdk.models.contacts.BlockableDestination
import com.brarotro.conversations.sdk.models.macro.MacroTag
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.dispatchViewAction
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.onPermissionsResult
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.bindAttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.updateEmailMessages
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewContract
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.populateMacroActions
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldState
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.handleFocusChange
import com.brarotro.conversations.sdk.ui.views.AbsSelectOptionDialogFragment
import com.brarotro.conversations.sdk.ui.views.DateTimeField
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.`HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.sync.MutexImpl
import java.util.concurrent.CompletableFuture

/**
 * Single-argument callback that forwards to one of several handlers, chosen by [id],
 * together with the two captured values [first] and [second].
 */
class FocusChangeCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val id: Int
) : Function1<Any?, Any?> {

    /**
     * The element type in casts such as Array<Page>, List<BlockableDestination> and Array<String>
     * is not checked at runtime. A wrong element type therefore only fails later, where an element
     * is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Nothing checks the range of id. A negative id, or one above 28, does not fail here but
        // runs the mutex-unlock branch, so a new target needs its own id placed before the else.
        return when (id) {
            // Ids 0 and 2 share one shape: a captured fragment and adapter, with the
            // CombinedLoadStates arriving as the argument. They differ only in the fragment class
            // they cast to.
            0 -> AbsSelectOptionDialogFragment.onLoadStatesChanged(
                first as AbsSelectOptionDialogFragment,
                second as RecyclerView.Adapter<*>,
                value as CombinedLoadStates
            )
            // The argument order here differs from most branches: the captured values are the
            // Extras and the NavDirections, and the NavController arrives as the invoke argument.
            1 -> applyExtras(first as Navigator.Extras, second as NavDirections, value as NavController)
            2 -> AutocompleteDialogFragment.onLoadStatesChanged(
                first as AutocompleteDialogFragment,
                second as RecyclerView.Adapter<*>,
                value as CombinedLoadStates
            )
            3 -> CallAlert.applyAttributes(first as CallAlert, second as Context, value as TypedArray)
            4 -> ChatInputView.insertMentions(
                first as Array<ChatMention>,
                second as ChatInputView,
                value as TextInputEditText
            )
            // The value is cast to a non-null Int, so passing null throws instead of reaching
            // updateImage.
            5 -> CircleImageButton.updateImage(first as List<*>, second as ImageView, value as Int)
            6 -> CircleTextButton.applyAttributes(first as CircleTextButton, second as Context, value as TypedArray)
            7 -> `ConversationChatFragment$createMultichannelEmailHandler$1`.onEmailAction(
                first as ConversationChatFragment,
                second as String,
                value as EmailBottomSheetAction
            )
            // The error is captured when the callback is built, and the ChatState arrives as the
            // argument, so the same error is reduced against whatever state is current when the
            // callback runs.
            8 -> ConversationChatViewModel.reduceError(
                first as ConversationChatViewModel,
                second as Throwable,
                value as ChatState
            )
            // Fills a LazyListScope with pages.size items. The key lambda combines
            // IndexKeyFunction(6) with the page array, the content-type lambda reads the same
            // array, and the item composable wraps the handler captured in second. With three
            // pages, three items are emitted, and each item's key and content type are computed
            // from its index into pages.
            9 -> {
                val scope = value as LazyListScope
                val keyFunction = IndexKeyFunction(6)
                val pages = first as Array<Page>
                scope.items(
                    pages.size,
                    PagesListKeyLambda(keyFunction, pages),
                    PagesListContentTypeLambda(pages),
                    composableLambdaInstance(
                        1600639390,
                        true,
                        PagesListItemLambda(pages, pages, second as Function1<*, *>)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The last expression of the block becomes the result of invoke, so this branch
                // returns Unit like the other branches that run only for their effect.
                Unit
            }
            10 -> ConversationViewHolder.onItemClick(
                first as ConversationViewHolder,
                second as ConversationAdapterItem.Data,
                value as View
            )
            // The action is captured up front, and the state passed to invoke is the one the view
            // model reduces it against.
            11 -> CreateConversationViewModel.reduceAction(
                first as CreateConversationContract.Action,
                second as CreateConversationViewModel,
                value as CreateConversationContract.State
            )
            12 -> CreateConversationViewModel.selectDestination(
                first as CreateConversationViewModel,
                second as SenderPickerItem.Value,
                value as BlockableDestination
            )
            // Reducer that stores freshly loaded destinations. All of them go into destinations,
            // the subset kept by filterValidDestinations for the current sender goes into
            // validDestinations, and the loading flag is cleared, while copy keeps every other
            // field. For example, three loaded destinations of which the filter keeps two give a
            // destinations list of size 3, a validDestinations list of size 2 and
            // isDestinationsLoading false.
            13 -> {
                val state = value as CreateConversationContract.State
                val from = state.from
                val destinations = second as List<BlockableDestination>
                // The sender is read from the state given to invoke rather than from a captured
                // value, so filtering uses the sender that is current when the result is applied.
                val validDestinations = (first as CreateConversationViewModel).filterValidDestinations(destinations, from)
                state.copy(
                    destinations = destinations,
                    validDestinations = validDestinations,
                    isDestinationsLoading = false
                )
            }
            14 -> CreateEmailConversationViewModel.onListChanged(
                first as List<*>,
                second as CreateEmailConversationViewModel,
                value as CreateEmailConversationContract.State
            )
            // Reducer driven by a set of addresses. isToBlocked is true only when the string in
            // second is in the set held in first. The cc and bcc chips are both remapped through
            // ChipSelectionFunction1 with that same set, using 1 for cc and 2 for bcc. With the
            // set {"a", "b"}, a second value of "a" gives isToBlocked true and "c" gives false.
            // Fields other than cc, bcc and isToBlocked keep their values.
            15 -> {
                val state = value as CreateEmailConversationContract.State
                val addresses = first as Set<*>
                val contains = addresses.contains(second as String)
                state.copy(
                    cc = state.cc.mapChips(ChipSelectionFunction1(addresses, 1)),
                    bcc = state.bcc.mapChips(ChipSelectionFunction1(addresses, 2)),
                    isToBlocked = contains
                )
            }
            16 -> DateTimeField.onTimeConfirmed(first as MaterialTimePicker, second as DateTimeField, value as View)
            17 -> handleFocusChange(first as DestinationTextFieldState, second as MutableState<*>, value as Boolean)
            18 -> EditConversationTagsDialog.onTagChanged(
                first as EditConversationTagsDialog,
                second as String,
                value as String
            )
            19 -> dispatchViewAction(
                first as EmailMessageSharedViewModel,
                second as EmailComposerViewModel,
                value as ViewAction
            )
            20 -> onPermissionsResult(
                first as ManagedActivityResultLauncher<*, *>,
                second as Array<String>,
                value as Map<*, *>
            )
            // The value is cast to a non-null Boolean, so a null argument throws at the cast
            // rather than reaching bindAttachmentState.
            21 -> bindAttachmentState(first as Ref.ObjectRef<*>, second as Context, value as Boolean)
            22 -> EmailMessageSharedViewModel.updateAttachment(
                first as AttachmentState,
                second as EmailMessageSharedViewModel,
                value as EmailMessageSharedContract.State
            )
            23 -> updateEmailMessages(first as Context, second as EmailMessagesContract.State, value as Boolean)
            // The value is cast to a nullable Throwable, so null passes through to the target
            // unchanged; id 25 does the same.
            24 -> FutureKt.b(first as CompletableFuture<Any?>, second as Deferred<Any?>, value as Throwable?)
            25 -> HandlerContext.b(
                first as HandlerContext,
                second as `HandlerContext$scheduleResumeAfterDelay$$inlined$Runnable$1`,
                value as Throwable?
            )
            26 -> invokeOnLifecycleDispose(first as LifecycleOwner, second as State<*>, value as DisposableEffectScope)
            27 -> populateMacroActions(first as MacroPreviewContract.State, second as List<*>, value as LazyListScope)
            28 -> MacrosDialogFragment.onTagValueChanged(first as MacrosDialogFragment, second as MacroTag, value as String)
            else -> {
                // Releases the mutex on behalf of the owner held by the continuation.
                val owner = (second as LockOwnerContinuation).owner
                (first as MutexImpl).unlock(owner)
                // Whatever unlock returns is dropped, and this branch yields Unit as the result of
                // invoke.
                Unit
            }
        }
    }
}
