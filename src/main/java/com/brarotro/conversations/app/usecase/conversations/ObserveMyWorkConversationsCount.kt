package com.brarotro.conversations.app.usecase.conversations

import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes a flow of the current "my work" conversations count.
 */
interface ObserveMyWorkConversationsCount {
    /**
     * A null value means no count is known yet.
     */
    operator fun invoke(): StateFlow<Int?>
}
