/*
 * Activity base that implements both interfaces fragments reach through their host. Links open
 * through an ACTION_VIEW intent. Messages appear as snackbars in the layout's coordinatorLayout
 * view. showMessage builds and shows the snackbar, then returns a handle whose dismiss closes that
 * same snackbar.
 */
package com.brarotro.conversations.app.ui.base

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.utils.applyIf
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder

abstract class BaseMessageActivity : BaseActivity(), MessageFactory, LinkOpener {
    override fun openLink(url: String) {
        // If starting the intent fails for any reason, for example because nothing handles the
        // URL, the user sees an error message instead of a crash.
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(i)
        } catch (e: Throwable) {
            showMessage(getString(com.brarotro.conversations.common.R.string.unable_to_open_browser))
        }
    }

    override fun showMessage(
        msg: String,
        anchor: View?,
        duration: Int,
        actionMsg: String?,
        action: () -> Unit,
    ): MessageFactory.MessageView {
        val snackbar = createSnackbar(
            msg = msg,
            anchor = anchor,
            duration = duration,
            actionMsg = actionMsg,
            action = action,
        )
        snackbar.show()
        return MessageFactory.MessageView {
            snackbar.dismiss()
        }
    }

    private fun createSnackbar(
        msg: String,
        anchor: View?,
        duration: Int,
        actionMsg: String?,
        action: () -> Unit,
    ): Snackbar {
        // The layout must contain R.id.coordinatorLayout, or the !! throws. An indefinite snackbar
        // with no action message gets an OK button so it can be closed. If an action message is
        // given, it is attached with the caller's action.
        return SnackbarBuilder
            .builder(findViewById<View>(R.id.coordinatorLayout)!!, msg, duration)
            .setAnchor(anchor)
            .setSingleLine(false)
            .applyIf({ duration == Snackbar.LENGTH_INDEFINITE && actionMsg == null }) {
                it.addOkButton()
            }
            .applyIf({ actionMsg != null }) {
                it.setAction(actionMsg ?: "", action)
            }
            .build()
    }
}
