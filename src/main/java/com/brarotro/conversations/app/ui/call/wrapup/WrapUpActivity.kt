/*
 * Hosts the call wrap-up screen: it inflates the layout with view binding and shows each message
 * as a dialog that cannot be cancelled. The companion builds the start intent, which carries the
 * conversation id and the transfer flag as extras.
 */
package com.brarotro.conversations.app.ui.call.wrapup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brarotro.conversations.app.databinding.ActivityWrapUpBinding
import com.brarotro.conversations.app.ui.base.MessageFactory
import com.brarotro.conversations.common.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WrapUpActivity : Hilt_WrapUpActivity(), MessageFactory {

    private lateinit var binding: ActivityWrapUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWrapUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // start with the latest call intent
        finish()
        // Finishing and restarting rebuilds the screen from the new intent's extras instead of
        // keeping the old state.
        startActivity(intent)
    }

    override fun showMessage(
        msg: String,
        anchor: View?,
        duration: Int,
        actionMsg: String?,
        action: () -> Unit
    ): MessageFactory.MessageView {
        // Back presses and outside taps cannot close the dialog. The positive button always
        // finishes the activity, and a second button that runs action is added only when actionMsg
        // is not null.
        val dialog = AlertDialog.Builder(this)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(R.string.finish) { _, _ -> finish() }
            .apply {
                actionMsg?.let { setNegativeButton(it) { _, _ -> action() } }
            }
            .show()
        // Lets the caller close the dialog without finishing the activity.
        return MessageFactory.MessageView {
            dialog.dismiss()
        }
    }

    companion object {

        const val EXTRAS_CONVERSATION_ID = "com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity.EXTRAS_CONVERSATION_ID"
        const val EXTRAS_IS_TRANSFER = "com.brarotro.conversations.app.ui.call.wrapup.WrapUpActivity.EXTRAS_IS_TRANSFER"

        fun startIntent(
            context: Context,
            conversationId: String,
            isTransfer: Boolean = false
        ): Intent {
            // Both extras are always set, and the transfer flag is false unless the caller passes
            // true.
            return Intent(context, WrapUpActivity::class.java).apply {
                putExtra(EXTRAS_CONVERSATION_ID, conversationId)
                putExtra(EXTRAS_IS_TRANSFER, isTransfer)
            }
        }
    }
}
