/*
 * Groups capture-free one-argument functions behind one class, with the selector chosen at
 * construction deciding which mapping invoke applies. Most branches cast the argument, forward it
 * to a reducer, formatter, parser or key extractor, and return that result as is. Branches 0, 16
 * and 17 build a copied state inline, and branch 27 returns its argument unchanged. Since nothing
 * is captured, one instance per selector can serve every call. An argument of the wrong type for
 * the selector fails with ClassCastException.
 */
package unnamed

import android.app.DownloadManager
import com.brarotro.conversations.app.repositories.TagRepoImpl
import com.brarotro.conversations.app.ui.compose.composables.queue.SelectQueueContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.ignoreContentAction
import com.brarotro.conversations.app.ui.views.input.TextInputDialogFragment
import com.brarotro.conversations.app.ui.views.input.TextInputResult
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.SetupStateReducer
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.SharedStateCopier
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.SharedStateMapper
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.SharedStateReducer
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.features.resetReplyModeState
import com.brarotro.conversations.sdk.ui.chat.input.features.toReplyMode
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroTextFormatter
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroTextParser
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialInputStateReducer
import com.brarotro.conversations.sdk.ui.chat.input.tag.TagsViewModel
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.InputStateReducer
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.paging.InMemoryChatItemCache
import com.brarotro.conversations.sdk.ui.chat.list.paging.TransactionImpl
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.paging.SocialChatRepositoryImpl
import com.brarotro.conversations.sdk.ui.chat.social.paging.getAgentIds
import com.brarotro.conversations.sdk.ui.chat.social.paging.isOutbound
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.SocialChatViewModelFactory
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.onSenderMenuExpanded
import com.brarotro.conversations.sdk.ui.compose.senderKey
import com.brarotro.conversations.sdk.ui.compose.senderLabel
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import kotlin.Pair

// One-argument lambda without captures; the body is picked by the selector.
class MappingFunction1(@JvmField val selector: Int) : Function1<Any?, Any?> {
    /**
     * Selectors 0 to 28 map to named branches. Every other value, negatives included, goes to
     * SharedStateMapper.mapState, so an unknown selector still needs an
     * EmailMessageSharedContract.State argument.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // Copies the queue state, keeping its first two components and setting the third to false.
        // A state (a, b, true) becomes (a, b, false).
        0 -> (p1 as SelectQueueContract.State).let { it.copy(it.component1(), it.component2(), false) }
        1 -> resetReplyModeState(p1 as ChatInputViewState)
        2 -> senderKey(p1 as SenderPickerItem.Value)
        3 -> senderLabel(p1 as SenderPickerItem.Value)
        // The argument is the Boolean flag itself, not a state object.
        4 -> onSenderMenuExpanded(p1 as Boolean)
        5 -> getAgentIds(p1 as SocialComment)
        6 -> isOutbound(p1 as SocialComment)
        7 -> SocialChatRepositoryImpl.applyTransaction(p1 as InMemoryChatItemCache.Transaction)
        8 -> SocialChatView.configureSnackbar(p1 as SnackbarBuilder)
        // The argument is a Class object rather than an instance of it.
        9 -> SocialChatViewModelFactory.createForClass(p1 as Class<*>)
        10 -> toReplyMode(p1 as ChatInputViewState)
        11 -> TagRepoImpl.selectTagId(p1 as Tag)
        12 -> TagRepoImpl.selectTagName(p1 as Tag)
        // The pair is cast with star projections, so the types of its two elements are checked
        // only inside mapTagPair.
        13 -> TagsViewModel.mapTagPair(p1 as Pair<*, *>)
        14 -> TextInputDialogFragment.onTextResult(p1 as TextInputResult)
        15 -> ignoreContentAction(p1 as TotpCodePreviewContract.Action)
        // Branches 16 and 17 copy the TotpCodePreviewContract state, keeping its first component
        // and setting the second to true or false. A state (c, false) becomes (c, true) here and
        // stays (c, false) in branch 17.
        16 -> (p1 as TotpCodePreviewContract.State).let { it.copy(it.component1(), true) }
        17 -> (p1 as TotpCodePreviewContract.State).let { it.copy(it.component1(), false) }
        18 -> TransactionImpl.itemKey(p1 as ChatItem)
        19 -> SetupStateReducer.reduceOnStart(p1 as EmailMessageSetupContract.State)
        20 -> SetupStateReducer.reduceOnFinish(p1 as EmailMessageSetupContract.State)
        21 -> SharedStateReducer.reduce(p1 as EmailMessageSharedContract.State)
        // Branches 22 and 25 are the only ones taking a plain String: this one parses it and
        // branch 25 formats it.
        22 -> MacroTextParser.parse(p1 as String)
        23 -> SocialInputStateReducer.enableInput(p1 as ChatInputViewState)
        24 -> SocialInputStateReducer.disableInput(p1 as ChatInputViewState)
        25 -> MacroTextFormatter.format(p1 as String)
        26 -> SharedStateCopier.copyState(p1 as EmailMessageSharedContract.State)
        // Identity mapping: the cast checks the argument's type and the same request object is
        // returned unchanged.
        27 -> p1 as DownloadManager.Request
        28 -> InputStateReducer.reduce(p1 as ChatInputViewState)
        else -> SharedStateMapper.mapState(p1 as EmailMessageSharedContract.State)
    }
}
