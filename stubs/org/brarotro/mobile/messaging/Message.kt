// Stand-in for the maker's Mobile Messaging SDK (org.brarotro.mobile.messaging), which no registry
// serves: only the members the project calls.
package org.brarotro.mobile.messaging

import android.os.Bundle
import org.json.JSONObject

/**
 * A push message of the Mobile Messaging service. It travels between the push service and the
 * app's receiver as Bundle extras under the keys below.
 */
class Message(
    val messageId: String?,
    val title: String?,
    val body: String?,
    val browserUrl: String?,
    val customPayload: JSONObject?,
    /** When the service sent the message, in epoch milliseconds. */
    val sentTimestamp: Long = 0L
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString(EXTRA_MESSAGE_ID, messageId)
        putString(EXTRA_TITLE, title)
        putString(EXTRA_BODY, body)
        putString(EXTRA_BROWSER_URL, browserUrl)
        putString(EXTRA_CUSTOM_PAYLOAD, customPayload?.toString())
        putLong(EXTRA_SENT_TIMESTAMP, sentTimestamp)
    }

    companion object {
        const val EXTRA_MESSAGE_ID = "org.brarotro.mobile.messaging.message.messageId"
        const val EXTRA_TITLE = "org.brarotro.mobile.messaging.message.title"
        const val EXTRA_BODY = "org.brarotro.mobile.messaging.message.body"
        const val EXTRA_BROWSER_URL = "org.brarotro.mobile.messaging.message.browserUrl"
        const val EXTRA_CUSTOM_PAYLOAD = "org.brarotro.mobile.messaging.message.customPayload"
        const val EXTRA_SENT_TIMESTAMP = "org.brarotro.mobile.messaging.message.sentTimestamp"

        /**
         * Reads a message from broadcast extras; null when there are no extras or no message id.
         * A custom payload that is not a JSON object is left out.
         */
        @JvmStatic
        fun createFrom(bundle: Bundle?): Message? {
            val messageId = bundle?.getString(EXTRA_MESSAGE_ID) ?: return null
            val customPayload = bundle.getString(EXTRA_CUSTOM_PAYLOAD)?.let {
                runCatching { JSONObject(it) }.getOrNull()
            }
            return Message(
                messageId = messageId,
                title = bundle.getString(EXTRA_TITLE),
                body = bundle.getString(EXTRA_BODY),
                browserUrl = bundle.getString(EXTRA_BROWSER_URL),
                customPayload = customPayload,
                sentTimestamp = bundle.getLong(EXTRA_SENT_TIMESTAMP)
            )
        }
    }
}
