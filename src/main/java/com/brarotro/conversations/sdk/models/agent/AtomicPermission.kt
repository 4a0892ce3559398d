/*
 * Declares a permission constant paired with a slash-separated string in beName.
 */
package com.brarotro.conversations.sdk.models.agent

enum class AtomicPermission(val beName: String) {
    CONVERSATIONS_START_DISABLED("conversations/start/disabled");
}
