// Stand-in for the maker's Mobile Messaging SDK (org.brarotro.mobile.messaging), which no registry
// serves: only the members the project calls.
package org.brarotro.mobile.messaging.cloud.firebase

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.brarotro.mobile.messaging.Message
import org.json.JSONObject

/**
 * Entry points through which an app's own Firebase service hands pushes to Mobile Messaging.
 */
object MobileMessagingFirebaseService {
    const val ACTION_MESSAGE_RECEIVED = "org.brarotro.mobile.messaging.MESSAGE_RECEIVED"
    private const val PREFS_NAME = "org.brarotro.mobile.messaging"
    private const val KEY_CLOUD_TOKEN = "cloud_token"

    /** Keeps the Firebase token the installation is reached by. */
    @JvmStatic
    fun onNewToken(context: Context, token: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_CLOUD_TOKEN, token).apply()
    }

    /**
     * Takes the push when it is a Mobile Messaging message (its data carries a messageId): the
     * message is broadcast to the app as MESSAGE_RECEIVED and true is returned. Any other push is
     * left to the caller (false).
     */
    @JvmStatic
    fun onMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        val messageId = data["messageId"] ?: return false
        val message = Message(
            messageId = messageId,
            title = data["title"] ?: remoteMessage.notification?.title,
            body = data["body"] ?: remoteMessage.notification?.body,
            browserUrl = data["browserUrl"],
            customPayload = data["customPayload"]?.let { runCatching { JSONObject(it) }.getOrNull() },
            sentTimestamp = remoteMessage.sentTime
        )
        context.sendBroadcast(
            Intent(ACTION_MESSAGE_RECEIVED)
                .setPackage(context.packageName)
                .putExtras(message.toBundle())
        )
        return true
    }
}
