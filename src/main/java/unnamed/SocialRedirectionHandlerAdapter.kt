/*
 * Presents the fragment's handleSocialDirectMsgRedirection as a
 * SocialChatView.DirectMessageRedirectionHandler and forwards each redirection to it unchanged.
 */
package unnamed

import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.SocialDirectMessageRedirection
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class SocialRedirectionHandlerAdapter(val fragment: ConversationChatFragment) :
        SocialChatView.DirectMessageRedirectionHandler,
        FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = fragment::handleSocialDirectMsgRedirection

    /**
     * Adapters compare by their bound method references, which are equal for the same fragment
     * instance; hashCode follows the same reference, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            if (other is SocialChatView.DirectMessageRedirectionHandler && other is FunctionAdapter)
                functionDelegate == other.functionDelegate
            else false

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onDirectMessageRedirection(redirection: SocialDirectMessageRedirection) =
            fragment.handleSocialDirectMsgRedirection(redirection)
}
