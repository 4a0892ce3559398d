/*
 * Packs thirteen different four-argument calls into one one-argument function type. Three values
 * are captured at construction, the fourth arrives through invoke, and the selector decides which
 * target receives them. Every branch passes the captured values in field order with the argument
 * last, and returns the target's result unchanged. Any selector outside 0 to 11 reaches the
 * attachment download branch. A mismatch between selector and captured values shows up only when
 * invoke runs, as an exception from the first cast that fails.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.permissions.PermissionState
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.brarotro.conversations.app.ui.compose.composables.queue.addQueueItems
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerColors
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerContentLambda
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesKt
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailAttachmentsSection
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.onEmailItemAction
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.buildEmailSuggestions
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.AddAttachmentCoroutine
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfigUpdate
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldDropdown
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.SenderPickerState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.onSenderPickerExpandedChanged
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt

/**
 * Shared one-argument function that forwards its three captured values and the
 * argument to the target chosen by [selector].
 */
class DispatchingFunction(
    val arg1: Any?,
    val arg2: Any?,
    val extra: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Each target type is non-null, so a null argument fails every branch's cast. Casts to generic
     * types such as List<AttachmentState> or Function1 check only the raw class at run time, so a
     * wrongly typed element or lambda parameter fails later, inside the target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? =
        when (selector) {
            // Selectors 0 and 7 share one layout of conversation, view model, config update and
            // view state, and differ only in whether the update is the Normal or the Social
            // subtype.
            0 -> ChatInputViewModel.applyConfigUpdate(
                arg1 as ConversationGraphql,
                arg2 as ChatInputViewModel,
                extra as ChatInputConfigUpdate.Normal,
                p as ChatInputViewState,
            )
            1 -> ConversationSetupFragment.withChatInputConfig(
                arg1 as MessageChannel,
                arg2 as String,
                extra as String,
                p as ChatInputConfig,
            )
            // The Ref objects are Kotlin's boxes for captured mutable locals, so whatever the
            // target writes into them is seen by the code that built this instance.
            2 -> onEmailItemAction(
                arg1 as Ref.ObjectRef<Any?>,
                arg2 as String,
                extra as Ref.BooleanRef,
                p as String,
            )
            // The argument is a Throwable, while the lifecycle owner, snackbar host state and
            // context are fixed when the instance is built.
            3 -> EmailMessagesKt.showErrorSnackbar(
                arg1 as LifecycleOwner,
                arg2 as BepoSnackbarHostState,
                extra as Context,
                p as Throwable,
            )
            // Selectors 4, 5 and 11 take a LazyListScope as the argument, so these instances must
            // be invoked with a lazy list's scope rather than with a data value.
            4 -> buildEmailSuggestions(
                arg1 as ImmutableHolder,
                arg2 as SearchEmailsContract.State,
                extra as Function1<Any?, Unit>,
                p as LazyListScope,
            )
            5 -> addQueueItems(
                arg1 as LazyPagingItems<Any>,
                arg2 as Function1<Any?, Unit>,
                extra as Queue,
                p as LazyListScope,
            )
            6 -> onSenderPickerExpandedChanged(
                arg1 as SenderPickerState,
                arg2 as Function1<Any?, Unit>,
                extra as MutableState<Boolean>,
                p as Boolean,
            )
            7 -> SocialChatInputViewModel.updateConfigState(
                arg1 as ConversationGraphql,
                arg2 as SocialChatInputViewModel,
                extra as ChatInputConfigUpdate.Social,
                p as ChatInputViewState,
            )
            // Only the types are visible here: a cancellation token source, a deferred and a task
            // completion source are captured, and the argument is a Throwable.
            8 -> TasksKt.a(
                arg1 as CancellationTokenSource,
                arg2 as Deferred<Any>,
                extra as TaskCompletionSource<Any>,
                p as Throwable,
            )
            // The shared email state is the argument, and the target's return value becomes the
            // result of this invoke.
            9 -> AddAttachmentCoroutine.withLoadingAttachment(
                arg1 as EmailMessageSharedViewModel,
                arg2 as AttachmentState,
                extra as EmailMessageSharedContract.Action.AddAttachment,
                p as EmailMessageSharedContract.State,
            )
            // Both MutableState holders are passed by reference, so any update the target makes to
            // them is visible to every reader of those states.
            10 -> DestinationTextFieldDropdown.onTextChanged(
                arg1 as Function1<String, Unit>,
                arg2 as MutableState<String>,
                extra as MutableState<String?>,
                p as String,
            )
            11 -> EmailComposerContentLambda.attachmentItems(
                arg1 as List<AttachmentState>,
                arg2 as EmailComposerColors,
                extra as Function1<String, Unit>,
                p as LazyListScope,
            )
            else -> EmailAttachmentsSection.onDownloadSingle(
                arg1 as Ref.ObjectRef<MutableSet<String?>?>,
                arg2 as PermissionState,
                extra as Context,
                p as AttachmentState,
            )
        }

}
