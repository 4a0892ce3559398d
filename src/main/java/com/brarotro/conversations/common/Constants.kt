/*
 * Holds shared string keys, intent action and extra names, cookie names, and other fixed values
 * used across the app.
 */
package com.brarotro.conversations.common

object Constants {
    const val MISSING_SENDER_FOR_QUEUE = "MISSING_SENDER_FOR_QUEUE"

    const val CONVERSATIONS = "conversations"
    const val CONVERSATIONS_DOWNLOAD_FOLDER = "Conversations"

    const val COOKIE = "Cookie"
    const val IB_AUTH_COOKIE = "IbAuthCookie"

    const val CONVERSATION_ID = "conversationId"

    /**
     * The action and extra names are prefixed with this object's qualified name, so they are
     * unlikely to clash with intent strings from other apps.
     */
    const val LOGOUT_INTENT = "com.brarotro.conversations.common.Constants.LOGOUT_INTENT"
    const val INCOMING_CALL_INTENT = "com.brarotro.conversations.common.Constants.INCOMING_CALL_INTENT"
    const val INCOMING_CALL_FINISHED_INTENT = "com.brarotro.conversations.common.Constants.INCOMING_CALL_FINISHED_INTENT"
    const val TOKEN_EXPIRED_EXTRA = "com.brarotro.conversations.common.Constants.TOKEN_EXPIRED_EXTRA"

    const val INCOMING_CALL_NAME_EXTRA = "com.brarotro.conversations.common.Constants.INCOMING_CALL_NAME_EXTRA"
    const val INCOMING_CALL_DESC_EXTRA = "com.brarotro.conversations.common.Constants.INCOMING_CALL_DESC_EXTRA"

    // URL-encoded space used in TOTP codes
    const val TOTP_SPACE_CODE = "%20"

    object ApiError {
        const val DESTINATION_BLOCKED_MESSAGE = "Destination is blocklisted."
    }

    /**
     * The value is a bare Long with no unit stated here.
     */
    const val TYPED_QUERY_DEBOUNCE_INTERVAL = 300L
}
