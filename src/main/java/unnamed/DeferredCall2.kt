/*
 * Captures a target and up to four arguments so the call can run later through invoke(), with
 * caseIndex selecting one of six targets. Every slot is held as Any? and cast back in invoke(), so
 * each slot must hold the type its case reads. The secondary constructors build cases 1 to 3 and
 * store their arguments in a different order than their parameters; cases 0, 4 and 5 come only
 * from the primary constructor.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.accompanist.permissions.PermissionState
import com.brarotro.conversations.app.repositories.ConversationsRepoImpl
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationContract
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.copyTotpCodeToClipboard
import com.brarotro.conversations.app.ui.conversations.handling.setup.AssigneeAutocompleteDialogFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.AvailabilityAction
import com.brarotro.conversations.app.utils.voiceClientType
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.auth.TotpCode
import com.brarotro.conversations.sdk.models.conversations.OutboundCallConversation
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailAttachmentsSection
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailState
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.DirectMessageClickHandler
import com.brarotro.conversations.sdk.ui.chat.social.viewmodel.SocialChatViewModel
import kotlin.jvm.internal.Ref

 class DeferredCall2(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?
) : Function0<Any?> {

    /**
     * Puts conversationId in firstArg and connectedAgent in secondArg; case 1 passes them back in
     * the repository call's own order.
     */
    constructor(
        receiver: ConversationsRepoImpl,
        connectedAgent: String,
        conversationId: String,
        agent: Agent
    ) : this(1, receiver, conversationId, connectedAgent, agent)

    constructor(
        phoneNumber: String?,
        conversation: OutboundCallConversation,
        callApiKey: String,
        callRegion: String
    ) : this(2, conversation, callApiKey, phoneNumber, callRegion)

    /**
     * Stores the event in secondArg and the context in thirdArg, which case 3 swaps back when
     * copying the code.
     */
    constructor(
        manager: ClipboardManager,
        code: TotpCode,
        context: Context,
        event: String
    ) : this(3, manager, code, event, context)

    /**
     * Returns the selected target's result; any index other than 0 to 4 runs the download-all
     * case, and a slot holding the wrong type fails at its cast.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> AssigneeAutocompleteDialogFragment.onAvailabilityDialogConfirmed(receiver as Ref.BooleanRef, firstArg as AssigneeAutocompleteDialogFragment, secondArg as String, thirdArg as AvailabilityAction)
        1 -> ConversationsRepoImpl.createHistorySource(receiver as ConversationsRepoImpl, secondArg as String, firstArg as String, thirdArg as Agent)
        // A null phone number or conversation id becomes an empty string, and the call API key
        // also supplies the voice client type.
        2 -> CreateConversationContract.Event.StartCall(secondArg as String? ?: "", (receiver as OutboundCallConversation).conversationId ?: "", firstArg as String, thirdArg as String, firstArg.voiceClientType())
        3 -> copyTotpCodeToClipboard(receiver as ClipboardManager, firstArg as TotpCode, thirdArg as Context, secondArg as String)
        4 -> DirectMessageClickHandler.launchRedirectAction(receiver as LifecycleCoroutineScope, firstArg as SocialChatViewModel, secondArg as SocialComment, thirdArg as SocialChatView)
        else -> EmailAttachmentsSection.onDownloadAll(receiver as Ref.ObjectRef<*>, firstArg as EmailState, secondArg as PermissionState, thirdArg as Context)
    }
}
