/*
 * Enumerates the call states that the JSON adapters read and write in the "status" field.
 */
package com.brarotro.conversations.sdk.models.messages.content.calls

enum class CallStatus {
    STARTED,
    ESTABLISHED,
    FINISHED,
    TRANSFERRED,
    INITIALIZED,
    PENDING,
}
