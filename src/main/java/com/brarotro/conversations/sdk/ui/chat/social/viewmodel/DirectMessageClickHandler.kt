/*
 * Decides what happens when a user taps to direct-message the author of a social comment: a
 * permission check, then a one-week age check, then a confirmation dialog. Only confirming that
 * dialog starts the redirect, which fetches a URL from the view model in the given lifecycle scope
 * and hands it to the view.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.AtomicPermission
import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.chat.social.paging.createdAt
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

internal object DirectMessageClickHandler {
    fun launchRedirectAction(
        scope: LifecycleCoroutineScope,
        viewModel: SocialChatViewModel,
        comment: SocialComment,
        view: SocialChatView
    ) {
        // The lookup runs in the lifecycle scope, so it is cancelled along with that scope; a null
        // URL leaves the view unchanged.
        scope.launch {
            val url = viewModel.getDirectMessageRedirection(comment)
            if (url != null) {
                view.triggerDirectMessageRedirection(url)
            }
        }
    }

    suspend fun handleClick(
        viewModel: SocialChatViewModel,
        view: SocialChatView,
        comment: SocialComment,
        scope: LifecycleCoroutineScope
    ) {
        // Branches are checked in order and the first match wins; since the permission call is
        // compared with true, a null result counts as not blocked.
        when {
            // Check permission
            viewModel.sdk.auth().isAtomicPermissionEnabled(AtomicPermission.CONVERSATIONS_START_DISABLED.beName) == true -> {
                view.showMessage(view.context.getString(R.string.you_cant_do_the_action_without_permission))
            }

            // Check expiration
            comment.createdAt?.isBefore(OffsetDateTime.now().minusWeeks(1)) == true -> {
                // Example: a comment created eight days ago lands here, one created six days ago
                // gets the confirmation; a comment with no creation time skips this branch.
                showDirectMessageExpirationDialog(view.context)
            }

            // Show confirmation dialog
            else -> {
                showDirectMessageConfirmDialog(view.context) { launchRedirectAction(scope, viewModel, comment, view) }
            }
        }
    }

    private fun showDirectMessageExpirationDialog(context: Context) {
        MaterialAlertDialogBuilder(context, com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
            .setMessage(R.string.no_direct_message_restriction)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * onConfirm runs only from the positive button; cancelling just dismisses the dialog, so no
     * redirect is requested.
     */
    private fun showDirectMessageConfirmDialog(context: Context, onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(context, com.brarotro.conversations.sdk.ui.R.style.CM_AlertDialog)
            .setMessage(R.string.direct_message_confirmation)
            .setPositiveButton(R.string.direct_message) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
