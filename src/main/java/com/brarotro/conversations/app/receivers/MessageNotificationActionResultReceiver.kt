/*
 * Shows the result of a notification action as a long toast. intent() puts the result text into an
 * explicit intent to this receiver under a private extra key, and onReceive displays that text. An
 * intent without the extra shows nothing.
 */
package com.brarotro.conversations.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class MessageNotificationActionResultReceiver : BroadcastReceiver() {

    companion object {
        private const val EXTRAS_ACTION_RESULT =
            "com.brarotro.conversations.app.receivers.MessageNotificationActionResultReceiver.EXTRAS_DIRECT_REPLY_RESULT"

        fun intent(context: Context, result: String): Intent {
            val intent = Intent(context, MessageNotificationActionResultReceiver::class.java)
            intent.putExtra(EXTRAS_ACTION_RESULT, result)
            return intent
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra(EXTRAS_ACTION_RESULT)?.let { result ->
            Toast.makeText(context, result, Toast.LENGTH_LONG).show()
        }
    }
}
