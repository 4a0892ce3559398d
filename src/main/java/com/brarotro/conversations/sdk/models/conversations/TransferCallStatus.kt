/*
 * Two constants; TransferCallResult.status holds one of them or null.
 */
package com.brarotro.conversations.sdk.models.conversations

/**
 * Outcome of a call transfer as the voice API reports it.
 */
enum class TransferCallStatus {
    SUCCESS,
    ERROR,
}
