/*
 * Extends the core SDK with a views manager through Kotlin delegation. Every ConversationsMobile
 * member forwards to base, so core state lives only in base and only views() is written here.
 */
package unnamed

import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.ConversationsMobileUi
import com.brarotro.conversations.sdk.ui.managers.ViewsManager

/**
 * The UI SDK instance: every ConversationsMobile call goes to the core SDK instance base, and
 * views() gives the UI's views manager.
 */
class ConversationsMobileUiImpl(
    private val base: ConversationsMobile,
    private val viewsManager: ViewsManager,
) : ConversationsMobileUi, ConversationsMobile by base {

    override fun views(): ViewsManager = viewsManager
}
