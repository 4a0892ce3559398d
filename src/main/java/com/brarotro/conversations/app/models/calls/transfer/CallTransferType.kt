/*
 * Lists the three kinds of target a call transfer can go to.
 */
package com.brarotro.conversations.app.models.calls.transfer

/**
 * The kind of target a call was transferred to.
 */
enum class CallTransferType {
    TO_AGENT,
    TO_QUEUE,
    TO_EXT_NUMBER
}
