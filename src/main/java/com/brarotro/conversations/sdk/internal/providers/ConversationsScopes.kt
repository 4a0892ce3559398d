package com.brarotro.conversations.sdk.internal.providers

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Coroutine scopes used by SDK internals.
 */
internal class ConversationsScopes : ProviderListener {

    /**
     * General coroutine scope of the SDK
     */
    override var mobileScope = CoroutineScope(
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

    /**
     * Told each time the session scope is cancelled.
     */
    override val listeners = mutableListOf<ScopeCancelListener>()

    /**
     * Cancels the session scope, installs a fresh one and tells the listeners.
     */
    fun reset() {
        sessionScope.cancel()
        sessionScope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default + CoroutineName("ConversationsMobileSessionScope")
        )
        listeners.forEach { it.onSdkScopeCancel() }
    }
}
