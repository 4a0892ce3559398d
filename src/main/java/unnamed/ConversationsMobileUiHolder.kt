/*
 * Volatile, so an instance stored on one thread is seen by readers on any other thread. It stays
 * null until one is stored.
 */
package unnamed

import com.brarotro.conversations.sdk.ui.ConversationsMobileUi

/**
 * The shared UI SDK instance that ConversationsMobileUi.Builder reuses once it has built one.
 */
object ConversationsMobileUiHolder {
    @Volatile
    var instance: ConversationsMobileUi? = null
}
