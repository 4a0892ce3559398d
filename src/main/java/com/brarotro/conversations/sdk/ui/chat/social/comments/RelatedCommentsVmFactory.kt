/*
 * Supplies the related-comments view model from one shared object. Callers must set args before
 * ViewModelProvider calls create, and may clear them afterward. Because args is global mutable
 * state, the args set most recently apply to every create call.
 */
package com.brarotro.conversations.sdk.ui.chat.social.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object RelatedCommentsVmFactory : ViewModelProvider.Factory {

    var args: RelatedCommentsVmFactoryArgs? = null

    fun clear() {
        args = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All required dependencies are checked before the class check, so missing args raise
        // IllegalArgumentException even for an unknown class. Only conversation may be null.
        val socialManager = args?.socialManager ?: throw IllegalArgumentException("Social manager not set!")
        val agentsManager = args?.agentsManager ?: throw IllegalArgumentException("Agents manager not set!")
        val chatListStyle = args?.chatListStyle ?: throw IllegalArgumentException("Chat list style not set!")
        val relatedCommentsViewStyle = args?.relatedCommentsViewStyle
            ?: throw IllegalArgumentException("Related comments view style not set!")

        // This also matches any supertype of RelatedCommentsViewModel that is requested.
        return if (modelClass.isAssignableFrom(RelatedCommentsViewModel::class.java)) {
            RelatedCommentsViewModel(socialManager, agentsManager, chatListStyle, relatedCommentsViewStyle, args?.conversation)
        } else {
            throw IllegalStateException("Unknown ViewModel class")
        } as T
    }
}
