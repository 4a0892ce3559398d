package com.brarotro.conversations.sdk.internal.providers

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine scopes used by SDK internals.
 */
internal class ConversationsScopes : ProviderListener {

    /**
     * General coroutine scope of the SDK
     */
    var mobileScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineName("ConversationsMobileScope")
    )

    /**
     * Coroutine scope for session related work
     */
    override var sessionScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineName("ConversationsMobileSessionScope")
    )

    /**
     * Queue for callbacks.
     */
    internal val queue = mutableListOf<() -> Unit>()

}
